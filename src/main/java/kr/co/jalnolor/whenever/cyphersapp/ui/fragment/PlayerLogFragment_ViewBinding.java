/*
 * Connects PlayerLogFragment to its log layout. Three views are stored in the fragment's fields,
 * and a tap on the summary's more button calls the fragment's moreInfo. unbind reverses both
 * steps, and a second call throws.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class PlayerLogFragment_ViewBinding implements Unbinder {
  private PlayerLogFragment target;

  /**
   * Kept so unbind can detach the click listener, which otherwise keeps a reference to the
   * fragment.
   */
  private View view7f08029f;

  public PlayerLogFragment_ViewBinding(final PlayerLogFragment target, View source) {
    this.target = target;

    target.reportChart = Utils.findRequiredViewAsType(source, R.id.pLog_reportChart, "field 'reportChart'", LineChart.class);
    target.reportComment = Utils.findRequiredViewAsType(source, R.id.pLog_reportComment, "field 'reportComment'", TextView.class);
    target.logList = Utils.findRequiredViewAsType(source, R.id.pLog_logList, "field 'logList'", RecyclerView.class);
    view7f08029f = Utils.findRequiredView(source, R.id.partySummary_more, "method 'moreInfo'");
    // The debouncing listener drops taps that come in quick succession, so one double tap does not
    // run moreInfo twice.
    view7f08029f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreInfo();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportChart = null;
    target.reportComment = null;
    target.logList = null;

    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
  }
}
