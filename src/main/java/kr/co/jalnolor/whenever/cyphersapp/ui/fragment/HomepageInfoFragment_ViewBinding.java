/*
 * Connects the homepage fragment's seven views to its fields by id when the layout is bound, and
 * releases them in unbind. The fragment's setters and its error handling rely on these fields, so
 * calling them after unbind would meet null views. unbind throws IllegalStateException on a second
 * call, because target is cleared before the fields.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class HomepageInfoFragment_ViewBinding implements Unbinder {
  private HomepageInfoFragment target;

  public HomepageInfoFragment_ViewBinding(HomepageInfoFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the failure text, so a missing or wrongly typed id in
    // frag_homepage is reported against that field.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.loadingWrapper = Utils.findRequiredViewAsType(source, R.id.maininfo_loadingWrapper, "field 'loadingWrapper'", RelativeLayout.class);
    target.contentWrapper = Utils.findRequiredViewAsType(source, R.id.maininfo_contentWrapper, "field 'contentWrapper'", ScrollView.class);
    target.eventPager = Utils.findRequiredViewAsType(source, R.id.main_eventPager, "field 'eventPager'", ViewPager.class);
    target.newsListView = Utils.findRequiredViewAsType(source, R.id.main_newsList, "field 'newsListView'", ListView.class);
    target.magazinePager = Utils.findRequiredViewAsType(source, R.id.main_magazinePager, "field 'magazinePager'", ViewPager.class);
    target.todayListView = Utils.findRequiredViewAsType(source, R.id.main_todayCyphersList, "field 'todayListView'", ListView.class);
  }

  @Override
  public void unbind() {
    HomepageInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.loadingWrapper = null;
    target.contentWrapper = null;
    target.eventPager = null;
    target.newsListView = null;
    target.magazinePager = null;
    target.todayListView = null;
  }
}
