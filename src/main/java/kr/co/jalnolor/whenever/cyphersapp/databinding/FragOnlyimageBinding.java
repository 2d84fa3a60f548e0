/*
 * Holds typed references into the frag_onlyimage layout: a FrameLayout root and one ImageView.
 * Both inflate overloads build the view tree from the layout resource and pass its root to bind.
 * bind looks up the image by id, then either returns a binding or throws naming the missing id.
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

public final class FragOnlyimageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so a layout with a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView oimageImage;

  private FragOnlyimageBinding(@NonNull FrameLayout rootView, @NonNull ImageView oimageImage) {
    this.rootView = rootView;
    this.oimageImage = oimageImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnlyimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnlyimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onlyimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnlyimageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.oimage_image;
      ImageView oimageImage = rootView.findViewById(id);
      if (oimageImage == null) {
        break missingId;
      }

      return new FragOnlyimageBinding((FrameLayout) rootView, oimageImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
