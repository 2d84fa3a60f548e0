/*
 * Shows a list of character statistics in one of two modes, win rate or pick rate. The owner calls
 * setData first, which turns the raw statistics into adapter entries and builds a help message
 * about the collection period. onCreateView later binds the views, hands those entries to a
 * CypherStatisticsAdapter and shows the message. setData assigns a new list to the entries field
 * instead of changing the list already given to an adapter.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.CharacterStatistics;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.CypherStatisticsAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class CypherStatisticsFragment extends Fragment {

  @BindView(R.id.stat_list)
  ListView listView;

  @BindView(R.id.stat_msg)
  TextView msgView;

  /**
   * Starts empty, so the toast in onCreateView fires when setData was never called or got an empty
   * result.
   */
  private List<CypherStatisticsAdapter.StatisticsEntry> entries = new ArrayList<>();

  /**
   * Stays empty when setData gets an empty result, so the message view then shows nothing.
   */
  private String helpMsg = "";

  public static final int STAT_TYPE_WINRATE = 1;
  public static final int STAT_TYPE_PICKRATE = 2;

  /**
   * Only STAT_TYPE_WINRATE and STAT_TYPE_PICKRATE produce entries; any other value leaves the new
   * list empty.
   */
  private int statType;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup rootLayout = (ViewGroup)inflater.inflate(R.layout.frag_cypher_statistics, container, false);
    ButterKnife.bind(this, rootLayout);


    // The toast shows the raw type number, e.g. "2: empty" for pick rate.
    if (entries.isEmpty())
      Toast.makeText(getContext(), statType+": empty", Toast.LENGTH_SHORT).show();
    msgView.setText(helpMsg);

    listView.setAdapter(new CypherStatisticsAdapter(entries, getActivity()));
    ViewUtil.recalculateListViewHeight(listView);
    return rootLayout;
  }

  public void setData(int statType, List<CharacterStatistics.Statistics> result){

    this.statType = statType;
    if (!result.isEmpty()) {
      // Only the first element's createDate sets the message; it is parsed with the pattern below
      // and, when parsing yields null, shown as it is.
      CharacterStatistics.Statistics firstElement = result.get(0);
      Date date = Common.strToDate(firstElement.createDate, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
      if (date != null) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = sdf.format(date);
        helpMsg = String.format("데이터 수집 기간: %s~%s\n기간 내 1~1000위 유저의 경기를 분석한 결과입니다",
                Common.getAgoDateString(date, 15, sdf), endDate);
      } else{
        helpMsg = String.format("데이터 수집일: %s\n기간 내 1~1000위 유저의 경기를 분석한 결과입니다",
                firstElement.createDate);
      }
    }


    List<CypherStatisticsAdapter.StatisticsEntry> newEntries = new ArrayList<>();
    CypherStatisticsAdapter.StatisticsEntry entry;
    for (CharacterStatistics.Statistics stat : result){
      switch(statType){
        case STAT_TYPE_WINRATE:
          // The subtitle uses playCount as the total, e.g. playCount 120 and winCount 66 give
          // "120판 중 66판 승리함".
          entry = new CypherStatisticsAdapter.StatisticsEntry(
              stat.nameKR,
              String.format("%d판 중 %d판 승리함", stat.playCount, stat.winCount),
              ImageLink.getThumbnail_noText(stat.nameEN),
              stat.getWinRate());
          newEntries.add(entry);
          break;

        case STAT_TYPE_PICKRATE:
          // Here matchCount is the total and playCount the picks, e.g. 500 and 40 give "500판 중 40판
          // 선택됨".
          entry = new CypherStatisticsAdapter.StatisticsEntry(
              stat.nameKR,
              String.format("%d판 중 %d판 선택됨", stat.matchCount, stat.playCount),
              ImageLink.getThumbnail_noText(stat.nameEN),
              stat.getPickRate());
          newEntries.add(entry);
          break;

      }
    }

    this.entries = newEntries;

  }
}
