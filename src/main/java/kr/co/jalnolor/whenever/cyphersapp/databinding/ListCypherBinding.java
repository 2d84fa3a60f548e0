/*
 * Wraps the list_cypher layout, whose FrameLayout root must contain one required image view found
 * by ID. Both inflate overloads end in bind, which returns the binding or throws a
 * NullPointerException naming the absent ID.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ListCypherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView charlistCharImage;

  private ListCypherBinding(@NonNull FrameLayout rootView, @NonNull ImageView charlistCharImage) {
    this.rootView = rootView;
    this.charlistCharImage = charlistCharImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCypherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCypherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding to it is done by hand below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_cypher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCypherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.charlist_charImage;
      ImageView charlistCharImage = rootView.findViewById(id);
      if (charlistCharImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the image is found, so a root of another type
      // throws ClassCastException here.
      return new ListCypherBinding((FrameLayout) rootView, charlistCharImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
