/*
 * Binds the frag_menus layout: a FrameLayout and a ListView under a LinearLayout root. inflate
 * builds the tree and hands the root to bind. bind returns a binding only if both ids are found,
 * and otherwise throws a NullPointerException naming the first id missing.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final FrameLayout menusAdWrapper;

  @NonNull
  public final ListView menusList;

  /**
   * Private; both arguments have passed bind's null checks.
   */
  private FragMenusBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout menusAdWrapper,
      @NonNull ListView menusList) {
    this.rootView = rootView;
    this.menusAdWrapper = menusAdWrapper;
    this.menusList = menusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params during inflation. It receives the root only when
   * attachToParent is true, and it must be non-null in that case.
   */
  @NonNull
  public static FragMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMenusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // menus_adWrapper is checked before menus_list; if both are absent, only menus_adWrapper is
    // reported.
    missingId: {
      id = R.id.menus_adWrapper;
      FrameLayout menusAdWrapper = rootView.findViewById(id);
      if (menusAdWrapper == null) {
        break missingId;
      }

      id = R.id.menus_list;
      ListView menusList = rootView.findViewById(id);
      if (menusList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragMenusBinding((LinearLayout) rootView, menusAdWrapper, menusList);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
