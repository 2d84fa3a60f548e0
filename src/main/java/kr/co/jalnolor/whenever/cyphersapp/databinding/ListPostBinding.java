/*
 * Holds typed references to the views of the list_post layout so callers need no lookups of their
 * own. Either inflate overload builds the layout and hands it to bind. bind finds the date and
 * title TextViews, casts the root to LinearLayout and stores it twice, once as the root and once
 * as the comment list wrapper.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ListPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout charCommentListWrapper;

  @NonNull
  public final TextView postListDate;

  @NonNull
  public final TextView postListTitle;

  private ListPostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout charCommentListWrapper, @NonNull TextView postListDate,
      @NonNull TextView postListTitle) {
    this.rootView = rootView;
    this.charCommentListWrapper = charCommentListWrapper;
    this.postListDate = postListDate;
    this.postListTitle = postListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only, and the root is
    // then added by hand. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPostBinding bind(@NonNull View rootView) {
    // The root layout itself is the comment list wrapper.
    LinearLayout charCommentListWrapper = (LinearLayout) rootView;

    int id;
    // id always holds the last id looked up, so after a break the exception names the first
    // missing view. For example, with the date present and the title absent, it reports
    // postList_title.
    missingId: {
      id = R.id.postList_date;
      TextView postListDate = rootView.findViewById(id);
      if (postListDate == null) {
        break missingId;
      }

      id = R.id.postList_title;
      TextView postListTitle = rootView.findViewById(id);
      if (postListTitle == null) {
        break missingId;
      }

      return new ListPostBinding((LinearLayout) rootView, charCommentListWrapper, postListDate,
          postListTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
