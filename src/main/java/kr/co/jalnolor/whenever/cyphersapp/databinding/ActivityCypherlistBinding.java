/*
 * Looks up the views of the activity_cypherlist layout by ID and keeps them in final fields, so
 * callers reach the scroller, content wrapper, loading include, root and BoomMenuButton without
 * repeated lookups. Each inflate overload creates the layout and hands its root to bind. bind
 * checks every required ID in a fixed order and constructs the instance only if all are found.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityCypherlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView charInfoContentScroller;

  @NonNull
  public final LinearLayout charInfoContentWrapper;

  /**
   * Holds the binding object built from the included loading view rather than the raw View, so the
   * include's children are reached through it.
   */
  @NonNull
  public final IncludeLoadingBinding charInfoLoadingWrapper;

  /**
   * This is the same object as rootView, since bind passes rootView cast to FrameLayout for both
   * fields.
   */
  @NonNull
  public final FrameLayout charInfoRoot;

  @NonNull
  public final BoomMenuButton charInfoToolBox;

  private ActivityCypherlistBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView charInfoContentScroller,
      @NonNull LinearLayout charInfoContentWrapper,
      @NonNull IncludeLoadingBinding charInfoLoadingWrapper, @NonNull FrameLayout charInfoRoot,
      @NonNull BoomMenuButton charInfoToolBox) {
    this.rootView = rootView;
    this.charInfoContentScroller = charInfoContentScroller;
    this.charInfoContentWrapper = charInfoContentWrapper;
    this.charInfoLoadingWrapper = charInfoLoadingWrapper;
    this.charInfoRoot = charInfoRoot;
    this.charInfoToolBox = charInfoToolBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCypherlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCypherlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cypherlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCypherlistBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and tested right after it, so a break out of this block leaves
    // id naming the first missing view. For example, if charInfo_contentWrapper is absent, the
    // scroller check passes, id becomes R.id.charInfo_contentWrapper, and the exception below
    // reports that resource name.
    missingId: {
      id = R.id.charInfo_contentScroller;
      NestedScrollView charInfoContentScroller = rootView.findViewById(id);
      if (charInfoContentScroller == null) {
        break missingId;
      }

      id = R.id.charInfo_contentWrapper;
      LinearLayout charInfoContentWrapper = rootView.findViewById(id);
      if (charInfoContentWrapper == null) {
        break missingId;
      }

      id = R.id.charInfo_loadingWrapper;
      View charInfoLoadingWrapper = rootView.findViewById(id);
      if (charInfoLoadingWrapper == null) {
        break missingId;
      }
      IncludeLoadingBinding binding_charInfoLoadingWrapper = IncludeLoadingBinding.bind(charInfoLoadingWrapper);

      // The cast throws ClassCastException if the inflated root is not a FrameLayout; no lookup is
      // needed because the root itself is this view.
      FrameLayout charInfoRoot = (FrameLayout) rootView;

      id = R.id.charInfo_toolBox;
      BoomMenuButton charInfoToolBox = rootView.findViewById(id);
      if (charInfoToolBox == null) {
        break missingId;
      }

      return new ActivityCypherlistBinding((FrameLayout) rootView, charInfoContentScroller,
          charInfoContentWrapper, binding_charInfoLoadingWrapper, charInfoRoot, charInfoToolBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
