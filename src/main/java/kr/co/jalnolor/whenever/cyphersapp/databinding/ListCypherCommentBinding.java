/*
 * Binds the list_cypher_comment layout: a LinearLayout root holding two required text views that
 * bind finds by ID. The one-argument inflate passes a null parent to the three-argument one, which
 * ends in bind. So every path runs the same checks and fails with a NullPointerException naming
 * the first absent view.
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

public final class ListCypherCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charCommentListComment;

  @NonNull
  public final TextView charCommentListDate;

  /**
   * Refers to the same LinearLayout as the private root; no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout charCommentListWrapper;

  private ListCypherCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView charCommentListComment, @NonNull TextView charCommentListDate,
      @NonNull LinearLayout charCommentListWrapper) {
    this.rootView = rootView;
    this.charCommentListComment = charCommentListComment;
    this.charCommentListDate = charCommentListDate;
    this.charCommentListWrapper = charCommentListWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCypherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCypherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false in the inflater call and done with addView instead, so the returned
    // root is never the parent. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.list_cypher_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCypherCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.charCommentList_comment;
      TextView charCommentListComment = rootView.findViewById(id);
      if (charCommentListComment == null) {
        break missingId;
      }

      // Checked after the comment view, so when both are absent the error names
      // charCommentList_comment.
      id = R.id.charCommentList_date;
      TextView charCommentListDate = rootView.findViewById(id);
      if (charCommentListDate == null) {
        break missingId;
      }

      LinearLayout charCommentListWrapper = (LinearLayout) rootView;

      return new ListCypherCommentBinding((LinearLayout) rootView, charCommentListComment,
          charCommentListDate, charCommentListWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
