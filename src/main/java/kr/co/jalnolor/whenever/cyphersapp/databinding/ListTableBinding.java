/*
 * Binds the list_table layout and exposes its element and title TextViews. inflate builds the view
 * tree and delegates to bind, which resolves both ids or throws.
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

public final class ListTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tableElement;

  @NonNull
  public final TextView tableTitle;

  private ListTableBinding(@NonNull LinearLayout rootView, @NonNull TextView tableElement,
      @NonNull TextView tableTitle) {
    this.rootView = rootView;
    this.tableElement = tableElement;
    this.tableTitle = tableTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only when attachToParent is true. With
    // the one-argument overload it stays detached and gets no parent layout params.
    View root = inflater.inflate(R.layout.list_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTableBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the view that was not found. The throw
    // after the block turns that id into the resource name in the message.
    missingId: {
      id = R.id.table_element;
      TextView tableElement = rootView.findViewById(id);
      if (tableElement == null) {
        break missingId;
      }

      id = R.id.table_title;
      TextView tableTitle = rootView.findViewById(id);
      if (tableTitle == null) {
        break missingId;
      }

      return new ListTableBinding((LinearLayout) rootView, tableElement, tableTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
