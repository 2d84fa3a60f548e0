/*
 * Wraps the R.layout.dialog_match_kept_create view tree in an object holding its LinearLayout
 * root, an EditText and a TextView. Both inflate overloads end in bind, which looks up each child
 * by id and either builds the binding or throws. A caller therefore never holds a binding with a
 * null field.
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

public final class DialogMatchKeptCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText keptmatchesDialogLabel;

  @NonNull
  public final TextView keptmatchesDialogSave;

  private DialogMatchKeptCreateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText keptmatchesDialogLabel, @NonNull TextView keptmatchesDialogSave) {
    this.rootView = rootView;
    this.keptmatchesDialogLabel = keptmatchesDialogLabel;
    this.keptmatchesDialogSave = keptmatchesDialogSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchKeptCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchKeptCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so it returns the layout's own root rather than
    // the parent, and bind gets that root. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_match_kept_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchKeptCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.keptmatches_dialog_label;
      EditText keptmatchesDialogLabel = rootView.findViewById(id);
      if (keptmatchesDialogLabel == null) {
        break missingId;
      }

      id = R.id.keptmatches_dialog_save;
      TextView keptmatchesDialogSave = rootView.findViewById(id);
      if (keptmatchesDialogSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogMatchKeptCreateBinding((LinearLayout) rootView, keptmatchesDialogLabel,
          keptmatchesDialogSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
