/*
 * Binds an ImageView and a TextView from the frag_imageandtext layout, whose root is a
 * LinearLayout. inflate builds the tree and calls bind, which throws a NullPointerException naming
 * the first id it cannot find.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragImageandtextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itImage;

  @NonNull
  public final TextView itText;

  /**
   * Only bind calls this, after both views were found.
   */
  private FragImageandtextBinding(@NonNull LinearLayout rootView, @NonNull ImageView itImage,
      @NonNull TextView itText) {
    this.rootView = rootView;
    this.itImage = itImage;
    this.itText = itText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragImageandtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the layout root. The root is added to parent only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragImageandtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_imageandtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragImageandtextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // it_image is checked first, so if both ids are missing the message names it_image.
    missingId: {
      id = R.id.it_image;
      ImageView itImage = rootView.findViewById(id);
      if (itImage == null) {
        break missingId;
      }

      id = R.id.it_text;
      TextView itText = rootView.findViewById(id);
      if (itText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new FragImageandtextBinding((LinearLayout) rootView, itImage, itText);
    }
    // Builds the message from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
