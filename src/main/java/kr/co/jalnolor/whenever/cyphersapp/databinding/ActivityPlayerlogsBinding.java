/*
 * Binds the activity_playerlogs layout, giving typed access to the content wrapper, a plain View
 * under the dummyView ID, the included loading view, a TextView for loading more, the scroller, a
 * TabLayout and a BoomMenuButton. bind checks these seven IDs one after another under the given
 * root, converting the include into an IncludeLoadingBinding. It builds the instance only if each
 * lookup succeeds, and otherwise throws naming the first absent ID. The inflate overloads inflate
 * the layout and pass its root to bind.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityPlayerlogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pLogContentWrapper;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View pLogDummyView;

  /**
   * Holds the binding built from the include's root, not the root itself, so the include's
   * children are reached through this object.
   */
  @NonNull
  public final IncludeLoadingBinding pLogLoadingWrapper;

  @NonNull
  public final TextView pLogMoreLoadButton;

  @NonNull
  public final NestedScrollView pLogScroller;

  @NonNull
  public final TabLayout pLogTabLayout;

  @NonNull
  public final BoomMenuButton pLogToolBox;

  private ActivityPlayerlogsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pLogContentWrapper, @NonNull View pLogDummyView,
      @NonNull IncludeLoadingBinding pLogLoadingWrapper, @NonNull TextView pLogMoreLoadButton,
      @NonNull NestedScrollView pLogScroller, @NonNull TabLayout pLogTabLayout,
      @NonNull BoomMenuButton pLogToolBox) {
    this.rootView = rootView;
    this.pLogContentWrapper = pLogContentWrapper;
    this.pLogDummyView = pLogDummyView;
    this.pLogLoadingWrapper = pLogLoadingWrapper;
    this.pLogMoreLoadButton = pLogMoreLoadButton;
    this.pLogScroller = pLogScroller;
    this.pLogTabLayout = pLogTabLayout;
    this.pLogToolBox = pLogToolBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, but the root is added only below, so
    // a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_playerlogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerlogsBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order, and id holds the current one, so a break leaves it
    // pointing at the first missing view. For example, with pLog_moreLoadButton and pLog_toolBox
    // both absent, the message names only pLog_moreLoadButton.
    missingId: {
      // findViewById is generic, so each assignment casts to the declared type. A view with the
      // right ID but another class throws ClassCastException instead of taking the missing-ID
      // path.
      id = R.id.pLog_contentWrapper;
      LinearLayout pLogContentWrapper = rootView.findViewById(id);
      if (pLogContentWrapper == null) {
        break missingId;
      }

      id = R.id.pLog_dummyView;
      View pLogDummyView = rootView.findViewById(id);
      if (pLogDummyView == null) {
        break missingId;
      }

      id = R.id.pLog_loadingWrapper;
      View pLogLoadingWrapper = rootView.findViewById(id);
      if (pLogLoadingWrapper == null) {
        break missingId;
      }
      IncludeLoadingBinding binding_pLogLoadingWrapper = IncludeLoadingBinding.bind(pLogLoadingWrapper);

      id = R.id.pLog_moreLoadButton;
      TextView pLogMoreLoadButton = rootView.findViewById(id);
      if (pLogMoreLoadButton == null) {
        break missingId;
      }

      id = R.id.pLog_scroller;
      NestedScrollView pLogScroller = rootView.findViewById(id);
      if (pLogScroller == null) {
        break missingId;
      }

      id = R.id.pLog_tabLayout;
      TabLayout pLogTabLayout = rootView.findViewById(id);
      if (pLogTabLayout == null) {
        break missingId;
      }

      id = R.id.pLog_toolBox;
      BoomMenuButton pLogToolBox = rootView.findViewById(id);
      if (pLogToolBox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all seven lookups have passed.
      return new ActivityPlayerlogsBinding((LinearLayout) rootView, pLogContentWrapper,
          pLogDummyView, binding_pLogLoadingWrapper, pLogMoreLoadButton, pLogScroller, pLogTabLayout,
          pLogToolBox);
    }
    // getResourceName resolves the stored ID through the root's resources, so the message shows a
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
