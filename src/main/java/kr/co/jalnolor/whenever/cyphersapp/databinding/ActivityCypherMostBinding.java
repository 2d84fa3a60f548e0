/*
 * Binds the activity_cypher_most layout: a list view, a loading area, a message text, a scroll
 * view and a tab layout under a LinearLayout root. bind looks them up in a fixed order and stops
 * at the first one missing, throwing with its resource name. The loading area is not kept as a raw
 * view; bind wraps it in an IncludeLoadingBinding, so callers reach its parts through that nested
 * binding.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityCypherMostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView mostListView;

  @NonNull
  public final IncludeLoadingBinding mostLoading;

  @NonNull
  public final TextView mostMsg;

  @NonNull
  public final ScrollView mostScrollView;

  @NonNull
  public final TabLayout mostTabLayout;

  private ActivityCypherMostBinding(@NonNull LinearLayout rootView,
      @NonNull ListView mostListView, @NonNull IncludeLoadingBinding mostLoading,
      @NonNull TextView mostMsg, @NonNull ScrollView mostScrollView,
      @NonNull TabLayout mostTabLayout) {
    this.rootView = rootView;
    this.mostListView = mostListView;
    this.mostLoading = mostLoading;
    this.mostMsg = mostMsg;
    this.mostScrollView = mostScrollView;
    this.mostTabLayout = mostTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCypherMostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCypherMostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; attaching to parent, which must then be
    // non-null, comes after.
    View root = inflater.inflate(R.layout.activity_cypher_most, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCypherMostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.most_listView;
      ListView mostListView = rootView.findViewById(id);
      if (mostListView == null) {
        break missingId;
      }

      id = R.id.most_loading;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper
      // comes next.
      View mostLoading = rootView.findViewById(id);
      if (mostLoading == null) {
        break missingId;
      }
      // IncludeLoadingBinding.bind runs before the remaining lookups, so it has already been
      // invoked even if a later view such as most_msg turns out missing.
      IncludeLoadingBinding binding_mostLoading = IncludeLoadingBinding.bind(mostLoading);

      id = R.id.most_msg;
      TextView mostMsg = rootView.findViewById(id);
      if (mostMsg == null) {
        break missingId;
      }

      id = R.id.most_scrollView;
      ScrollView mostScrollView = rootView.findViewById(id);
      if (mostScrollView == null) {
        break missingId;
      }

      id = R.id.most_tabLayout;
      TabLayout mostTabLayout = rootView.findViewById(id);
      if (mostTabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityCypherMostBinding((LinearLayout) rootView, mostListView,
          binding_mostLoading, mostMsg, mostScrollView, mostTabLayout);
    }
    // id still holds the last ID tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
