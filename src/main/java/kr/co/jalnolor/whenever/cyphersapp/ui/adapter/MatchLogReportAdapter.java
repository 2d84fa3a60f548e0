/*
 * Shows a team-versus-team comparison in a ListView, one row per statistic. Each row has a bar
 * whose width is the first side's share of the total, with both raw numbers formatted beside it.
 * getReports builds the fixed ten-row list from two TotalReport.Report totals. getView sizes the
 * bar after the row has been laid out.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.util.MatchLogReporter;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class MatchLogReportAdapter extends BaseAdapter {

    /**
     * One statistic row. representValue is the side drawn as the bar, and secondaryValue is the
     * other side.
     */
    public static class MatchLogReport {
        public String title;
        public int representValue;
        public int secondaryValue;

        public MatchLogReport(String title, int representValue, int secondaryValue) {
            this.title = title;
            this.representValue = representValue;
            this.secondaryValue = secondaryValue;

            if(representValue == 0 && secondaryValue == 0) { //둘다 0이면 1 대 1로 만든다.
                // This keeps the bar at half width instead of dividing 0 by 0, which as float
                // gives NaN and casts to a width of 0. Both number labels then read 1.
                this.representValue = 1;
                this.secondaryValue = 1;
            }
        }

        @Override
        public String toString() {
            return "MatchLogReport{" +
                    "title='" + title + '\'' +
                    ", representValue=" + representValue +
                    ", secondaryValue=" + secondaryValue +
                    '}';
        }
    }

    private FragmentActivity activity;
    private LayoutInflater inflater;
    private List<MatchLogReport> reports;

    public MatchLogReportAdapter(FragmentActivity activity, List<MatchLogReport> reports) {
        // The inflater is resolved once here and reused for every row.
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.reports = reports;
    }

    /**
     * Argument a's totals become the bar side and b's the other side, in a fixed order of ten
     * statistics from kills to trooper kills.
     */
    public static List<MatchLogReport> getReports(MatchLogReporter.TotalReport.Report a, MatchLogReporter.TotalReport.Report b) {
        List<MatchLogReport> reports = new ArrayList<>();
        reports.add(new MatchLogReport("킬", a.tKill, b.tKill));
        reports.add(new MatchLogReport("어시스트", a.tAssist, b.tAssist));
        reports.add(new MatchLogReport("입힌 피해량", a.tDamage, b.tDamage));
        reports.add(new MatchLogReport("타워 데미지", a.tTowerDamage, b.tTowerDamage));
        reports.add(new MatchLogReport("시야량", a.tSight, b.tSight));
        reports.add(new MatchLogReport("전투참여", a.tBattle, b.tBattle));
        reports.add(new MatchLogReport("CS", a.tCS, b.tCS));
        reports.add(new MatchLogReport("코인량", a.tCoin, b.tCoin));
        reports.add(new MatchLogReport("힐량", a.tHeal, b.tHeal));
        reports.add(new MatchLogReport("트루퍼 킬", a.tTrooper, b.tTrooper));

        return reports;
    }

    @Override
    public int getCount() {
        return reports.size();
    }

    /**
     * Returns the report's debug string, not the MatchLogReport object.
     */
    @Override
    public String getItem(int i) {
        return reports.get(i).toString();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused, so every view in it is reset below.
        if(view == null) {
            view = inflater.inflate(R.layout.list_match_report, viewGroup, false);
        }

        MatchLogReport report = reports.get(i);

        TextView tTitle = view.findViewById(R.id.mLogList_title);

        View represent = view.findViewById(R.id.mLogList_represent);
        TextView tRepresentText = view.findViewById(R.id.mLogList_representText);
        TextView tSecondaryText = view.findViewById(R.id.mLogList_secondaryText);

        View finalView = view;
        // The bar width is set inside post so the row's width is read after layout. A freshly
        // inflated row reports a width of 0 at this point.
        view.post(() -> {
            int totalWidth = finalView.getWidth();
            int represent_entireValue = report.representValue + report.secondaryValue;
            // For example, with values 3 and 1 the rate is 0.75, so a 1000-pixel-wide row gets a
            // 750-pixel bar.
            float represent_rate = (float)(report.representValue)/represent_entireValue;
            represent.getLayoutParams().width = (int)(totalWidth * represent_rate);
            represent.requestLayout();
        });

        // The numbers are formatted with Common.moneyFormat.
        tRepresentText.setText(Common.moneyFormat(report.representValue));
        tSecondaryText.setText(Common.moneyFormat(report.secondaryValue));

        tTitle.setText(report.title);
        return view;
    }
}
