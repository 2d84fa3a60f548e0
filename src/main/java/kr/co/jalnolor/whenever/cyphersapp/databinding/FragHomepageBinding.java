/*
 * Binds the views of the frag_homepage layout under a LinearLayout root. The layout has two
 * ViewPagers, two ListViews and a ScrollView. One more element comes from an included layout,
 * which is wrapped in its own IncludeLoadingBinding rather than exposed as a raw view. inflate
 * builds the tree and passes its root to bind. bind checks each id in turn and throws a
 * NullPointerException for the first one missing, so a returned instance has every field set.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragHomepageBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mainEventPager;

  @NonNull
  public final ViewPager mainMagazinePager;

  @NonNull
  public final ListView mainNewsList;

  @NonNull
  public final ListView mainTodayCyphersList;

  @NonNull
  public final ScrollView maininfoContentWrapper;

  /**
   * Holds a binding object, not a View, so callers reach the included layout's views through it.
   */
  @NonNull
  public final IncludeLoadingBinding maininfoLoadingWrapper;

  /**
   * Private; bind is the only caller.
   */
  private FragHomepageBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mainEventPager,
      @NonNull ViewPager mainMagazinePager, @NonNull ListView mainNewsList,
      @NonNull ListView mainTodayCyphersList, @NonNull ScrollView maininfoContentWrapper,
      @NonNull IncludeLoadingBinding maininfoLoadingWrapper) {
    this.rootView = rootView;
    this.mainEventPager = mainEventPager;
    this.mainMagazinePager = mainMagazinePager;
    this.mainNewsList = mainNewsList;
    this.mainTodayCyphersList = mainTodayCyphersList;
    this.maininfoContentWrapper = maininfoContentWrapper;
    this.maininfoLoadingWrapper = maininfoLoadingWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, and parent must be non-null then.
   * Inflating with attachToRoot false keeps the returned view the layout root.
   */
  @NonNull
  public static FragHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomepageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in field order. If main_newsList is missing, main_todayCyphersList and the
    // later ids are never searched, and the message names main_newsList.
    missingId: {
      id = R.id.main_eventPager;
      ViewPager mainEventPager = rootView.findViewById(id);
      if (mainEventPager == null) {
        break missingId;
      }

      id = R.id.main_magazinePager;
      ViewPager mainMagazinePager = rootView.findViewById(id);
      if (mainMagazinePager == null) {
        break missingId;
      }

      id = R.id.main_newsList;
      ListView mainNewsList = rootView.findViewById(id);
      if (mainNewsList == null) {
        break missingId;
      }

      id = R.id.main_todayCyphersList;
      ListView mainTodayCyphersList = rootView.findViewById(id);
      if (mainTodayCyphersList == null) {
        break missingId;
      }

      id = R.id.maininfo_contentWrapper;
      ScrollView maininfoContentWrapper = rootView.findViewById(id);
      if (maininfoContentWrapper == null) {
        break missingId;
      }

      id = R.id.maininfo_loadingWrapper;
      // Found as a plain View so that it can be passed to the included layout's own bind method.
      View maininfoLoadingWrapper = rootView.findViewById(id);
      if (maininfoLoadingWrapper == null) {
        break missingId;
      }
      // Binding the include can itself throw if the included layout lacks its own required views;
      // that error comes from IncludeLoadingBinding.bind, not from the check below.
      IncludeLoadingBinding binding_maininfoLoadingWrapper = IncludeLoadingBinding.bind(maininfoLoadingWrapper);

      return new FragHomepageBinding((LinearLayout) rootView, mainEventPager, mainMagazinePager,
          mainNewsList, mainTodayCyphersList, maininfoContentWrapper, binding_maininfoLoadingWrapper
          );
    }
    // id holds the last lookup made in this method. A failure inside IncludeLoadingBinding.bind
    // does not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
