/*
 * Binds the activity_cypher_comment layout and exposes its ImageView with ID charComments_create.
 * Both inflate overloads end in bind, so a layout lacking that view fails at binding time instead
 * of when the field is first used.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityCypherCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView charCommentsCreate;

  private ActivityCypherCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView charCommentsCreate) {
    this.rootView = rootView;
    this.charCommentsCreate = charCommentsCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCypherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCypherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.activity_cypher_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCypherCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is checked, so any failure report names charComments_create.
      id = R.id.charComments_create;
      ImageView charCommentsCreate = rootView.findViewById(id);
      if (charCommentsCreate == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw.
      return new ActivityCypherCommentBinding((LinearLayout) rootView, charCommentsCreate);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
