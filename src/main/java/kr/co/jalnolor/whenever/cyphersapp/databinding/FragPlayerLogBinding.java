/*
 * Binds the frag_player_log layout to seven fields under a LinearLayout root. They are a filter
 * ImageView, a RecyclerView, two TextViews, a LineChart from the MPAndroidChart library, a
 * LinearLayout header and a second ImageView. Inflation always ends in bind, which resolves the
 * views in declaration order and throws on the first one that is absent.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragPlayerLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pLogFilterBtn;

  @NonNull
  public final RecyclerView pLogLogList;

  @NonNull
  public final TextView pLogReport;

  /**
   * Typed as the library's LineChart. The view under pLog_reportChart must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LineChart pLogReportChart;

  @NonNull
  public final TextView pLogReportComment;

  /**
   * This is a LinearLayout inside the root and is separate from rootView, which has no public
   * field.
   */
  @NonNull
  public final LinearLayout partySummaryHeader;

  @NonNull
  public final ImageView partySummaryMore;

  private FragPlayerLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView pLogFilterBtn,
      @NonNull RecyclerView pLogLogList, @NonNull TextView pLogReport,
      @NonNull LineChart pLogReportChart, @NonNull TextView pLogReportComment,
      @NonNull LinearLayout partySummaryHeader, @NonNull ImageView partySummaryMore) {
    this.rootView = rootView;
    this.pLogFilterBtn = pLogFilterBtn;
    this.pLogLogList = pLogLogList;
    this.pLogReport = pLogReport;
    this.pLogReportChart = pLogReportChart;
    this.pLogReportComment = pLogReportComment;
    this.partySummaryHeader = partySummaryHeader;
    this.partySummaryMore = partySummaryMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPlayerLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPlayerLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. attachToRoot is false so that inflate returns
    // the layout root itself, and attaching happens below only when the flag is set.
    View root = inflater.inflate(R.layout.frag_player_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPlayerLogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.pLog_filterBtn;
      // The generic findViewById takes its target type from the assignment, so the cast to each
      // field's type happens at this call.
      ImageView pLogFilterBtn = rootView.findViewById(id);
      if (pLogFilterBtn == null) {
        break missingId;
      }

      id = R.id.pLog_logList;
      RecyclerView pLogLogList = rootView.findViewById(id);
      if (pLogLogList == null) {
        break missingId;
      }

      id = R.id.pLog_report;
      TextView pLogReport = rootView.findViewById(id);
      if (pLogReport == null) {
        break missingId;
      }

      id = R.id.pLog_reportChart;
      LineChart pLogReportChart = rootView.findViewById(id);
      if (pLogReportChart == null) {
        break missingId;
      }

      id = R.id.pLog_reportComment;
      TextView pLogReportComment = rootView.findViewById(id);
      if (pLogReportComment == null) {
        break missingId;
      }

      // The partySummary ids are looked up after the pLog ones. A layout missing both a pLog view
      // and a partySummary view therefore reports the pLog id.
      id = R.id.partySummary_header;
      LinearLayout partySummaryHeader = rootView.findViewById(id);
      if (partySummaryHeader == null) {
        break missingId;
      }

      id = R.id.partySummary_more;
      ImageView partySummaryMore = rootView.findViewById(id);
      if (partySummaryMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, only after all seven lookups have succeeded.
      return new FragPlayerLogBinding((LinearLayout) rootView, pLogFilterBtn, pLogLogList,
          pLogReport, pLogReportChart, pLogReportComment, partySummaryHeader, partySummaryMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
