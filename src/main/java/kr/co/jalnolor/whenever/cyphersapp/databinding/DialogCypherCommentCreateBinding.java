/*
 * Binds the dialog_cypher_comment_create layout under a LinearLayout root: an EditText for input
 * and two TextViews, one used as a submit control and one as a title. inflate builds the tree and
 * passes it to bind. bind resolves input, submit and title in that order, then returns a complete
 * binding or throws naming the first id it could not find.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class DialogCypherCommentCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText createCharCommentInput;

  /**
   * Declared as a TextView, so only TextView members are reachable through this field even if the
   * layout uses a subclass.
   */
  @NonNull
  public final TextView createCharCommentSubmit;

  @NonNull
  public final TextView createCharCommentTitle;

  private DialogCypherCommentCreateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText createCharCommentInput, @NonNull TextView createCharCommentSubmit,
      @NonNull TextView createCharCommentTitle) {
    this.rootView = rootView;
    this.createCharCommentInput = createCharCommentInput;
    this.createCharCommentSubmit = createCharCommentSubmit;
    this.createCharCommentTitle = createCharCommentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCypherCommentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCypherCommentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens after inflation, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cypher_comment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCypherCommentCreateBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.createCharComment_input;
      EditText createCharCommentInput = rootView.findViewById(id);
      if (createCharCommentInput == null) {
        break missingId;
      }

      id = R.id.createCharComment_submit;
      TextView createCharCommentSubmit = rootView.findViewById(id);
      if (createCharCommentSubmit == null) {
        break missingId;
      }

      id = R.id.createCharComment_title;
      TextView createCharCommentTitle = rootView.findViewById(id);
      if (createCharCommentTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogCypherCommentCreateBinding((LinearLayout) rootView, createCharCommentInput,
          createCharCommentSubmit, createCharCommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
