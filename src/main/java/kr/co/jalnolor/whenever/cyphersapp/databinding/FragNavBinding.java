/*
 * Binds the frag_nav layout, a LinearLayout root holding four ImageViews and a TextView. inflate
 * builds the tree from the layout and passes the root to bind, which can also take a tree built
 * elsewhere. bind searches each id in order and either returns a binding with all five views or
 * throws a NullPointerException naming the first one missing. The binding stores references only;
 * click handling and titles are set by its callers.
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
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragNavBinding implements ViewBinding {
  /**
   * Root of the bound tree; every other field is found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navBackBtn;

  @NonNull
  public final ImageView navBugReport;

  @NonNull
  public final ImageView navSetting;

  @NonNull
  public final ImageView navShare;

  @NonNull
  public final TextView navTitle;

  /**
   * Private; bind passes only views it has confirmed are non-null.
   */
  private FragNavBinding(@NonNull LinearLayout rootView, @NonNull ImageView navBackBtn,
      @NonNull ImageView navBugReport, @NonNull ImageView navSetting, @NonNull ImageView navShare,
      @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.navBackBtn = navBackBtn;
    this.navBugReport = navBugReport;
    this.navSetting = navSetting;
    this.navShare = navShare;
    this.navTitle = navTitle;
  }

  /**
   * Typed as LinearLayout to match the layout's root element.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned root is the layout's own. The root is added
   * to parent only when attachToParent is true, and a null parent then throws a
   * NullPointerException.
   */
  @NonNull
  public static FragNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNavBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The five lookups run in field order. If nav_setting and nav_title are both missing, the
    // search stops at nav_setting and the message names it.
    missingId: {
      id = R.id.nav_backBtn;
      ImageView navBackBtn = rootView.findViewById(id);
      if (navBackBtn == null) {
        break missingId;
      }

      id = R.id.nav_bugReport;
      ImageView navBugReport = rootView.findViewById(id);
      if (navBugReport == null) {
        break missingId;
      }

      id = R.id.nav_setting;
      ImageView navSetting = rootView.findViewById(id);
      if (navSetting == null) {
        break missingId;
      }

      id = R.id.nav_share;
      ImageView navShare = rootView.findViewById(id);
      if (navShare == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragNavBinding((LinearLayout) rootView, navBackBtn, navBugReport, navSetting,
          navShare, navTitle);
    }
    // id is left at the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
