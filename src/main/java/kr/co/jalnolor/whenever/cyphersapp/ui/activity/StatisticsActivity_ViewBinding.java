/*
 * Binds six views of a StatisticsActivity (loading and content wrappers, title, pager, tab layout
 * and menu button) to its fields by resource id, and clears them again on unbind. The one-argument
 * constructor searches under the activity window's decor view, and the two-argument one under any
 * given root. Each lookup fails if the view is absent or of the wrong type, and the quoted field
 * name appears in the failure message. unbind nulls the stored target first, so it works once and
 * throws on any later call.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class StatisticsActivity_ViewBinding implements Unbinder {

    private StatisticsActivity target;

    @UiThread
    public StatisticsActivity_ViewBinding(StatisticsActivity target){
        // Delegates to the root-taking constructor, so the activity's content must already be set
        // before this runs, or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticsActivity_ViewBinding(StatisticsActivity target, View root){

        this.target = target;

        target.loadingWrapper   = Utils.findRequiredViewAsType(root, R.id.statistics_loadingWrapper, "field 'loadingWrapper'", ViewGroup.class);
        target.contentWrapper   = Utils.findRequiredViewAsType(root, R.id.statistics_contentWrapper, "field 'contentWrapper'", ViewGroup.class);
        target.navTitle   = Utils.findRequiredViewAsType(root, R.id.nav_title, "field 'navTitle'", TextView.class);
        target.viewPager   = Utils.findRequiredViewAsType(root, R.id.statistics_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout   = Utils.findRequiredViewAsType(root, R.id.statistics_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.toolBox   = Utils.findRequiredViewAsType(root, R.id.statistics_toolBox, "field 'toolBox'", BoomMenuButton.class);

    }

    @CallSuper
    @Override
    public void unbind() {

        StatisticsActivity target = this.target;
        // A null target means unbind already ran; failing loudly keeps a second call from silently
        // doing nothing.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.loadingWrapper = null;
        target.contentWrapper = null;
        target.navTitle = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.toolBox = null;

    }
}
