/*
 * Binds the activity_post_view layout under a LinearLayout root: a RelativeLayout loading section,
 * a WebView for the post body, and two buttons. inflate creates the tree and hands it to bind.
 * bind looks up the four children in declaration order and either returns a complete binding or
 * throws naming the first missing id.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityPostViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final WebView postBodyWebView;

  @NonNull
  public final Button postIsGoodBtn;

  @NonNull
  public final Button postIsShitBtn;

  private ActivityPostViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loadingView, @NonNull WebView postBodyWebView,
      @NonNull Button postIsGoodBtn, @NonNull Button postIsShitBtn) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.postBodyWebView = postBodyWebView;
    this.postIsGoodBtn = postIsGoodBtn;
    this.postIsShitBtn = postIsShitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; the addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostViewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several views are missing only the first is reported,
      // e.g. loadingView before postBodyWebView.
      id = R.id.loadingView;
      RelativeLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.postBodyWebView;
      WebView postBodyWebView = rootView.findViewById(id);
      if (postBodyWebView == null) {
        break missingId;
      }

      id = R.id.postIsGoodBtn;
      Button postIsGoodBtn = rootView.findViewById(id);
      if (postIsGoodBtn == null) {
        break missingId;
      }

      id = R.id.postIsShitBtn;
      Button postIsShitBtn = rootView.findViewById(id);
      if (postIsShitBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPostViewBinding((LinearLayout) rootView, loadingView, postBodyWebView,
          postIsGoodBtn, postIsShitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
