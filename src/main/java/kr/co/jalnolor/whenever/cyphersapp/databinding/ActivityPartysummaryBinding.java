/*
 * Binds the activity_partysummary layout: bind finds the included loading view and the TabLayout
 * under the root, converting the include into an IncludeLoadingBinding. It stores both with the
 * root LinearLayout. Both inflate overloads end in bind, so every instance carries these two
 * children.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityPartysummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding made from the include's root view, so its children are reached through this
   * object.
   */
  @NonNull
  public final IncludeLoadingBinding partySummaryLoading;

  @NonNull
  public final TabLayout partySummaryTabLayout;

  private ActivityPartysummaryBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLoadingBinding partySummaryLoading,
      @NonNull TabLayout partySummaryTabLayout) {
    this.rootView = rootView;
    this.partySummaryLoading = partySummaryLoading;
    this.partySummaryTabLayout = partySummaryTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartysummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartysummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partysummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartysummaryBinding bind(@NonNull View rootView) {
    int id;
    // The loading include is checked first and the tab layout second. If both are missing, id is
    // left at R.id.partySummary_loading and only that name appears in the exception.
    missingId: {
      id = R.id.partySummary_loading;
      View partySummaryLoading = rootView.findViewById(id);
      if (partySummaryLoading == null) {
        break missingId;
      }
      // Binding the include happens before the tab layout lookup, so it runs even when that lookup
      // then fails.
      IncludeLoadingBinding binding_partySummaryLoading = IncludeLoadingBinding.bind(partySummaryLoading);

      id = R.id.partySummary_tabLayout;
      TabLayout partySummaryTabLayout = rootView.findViewById(id);
      if (partySummaryTabLayout == null) {
        break missingId;
      }

      return new ActivityPartysummaryBinding((LinearLayout) rootView, binding_partySummaryLoading,
          partySummaryTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
