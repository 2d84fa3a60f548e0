/*
 * Binds the list_position_frame layout, a FrameLayout holding a DiamondImageView icon and a plain
 * ImageView icon. The root is also exposed as positionAttrWrapper. inflate builds the tree and
 * hands it to bind. bind requires both icons to be present and otherwise throws an exception
 * naming the first one absent.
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

import com.github.siyamed.shapeimageview.DiamondImageView;

import kr.co.jalnolor.whenever.cyphersapp.R;

/**
 * positionAttrWrapper and the root are one FrameLayout object, so positionAttrWrapper is an alias
 * for getRoot().
 */
public final class ListPositionFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The diamond icon and the normal icon are two separate children of the same frame. This binding
   * does not choose between them; visibility is left to whoever uses the binding.
   */
  @NonNull
  public final DiamondImageView positionAttrDiamondIcon;

  @NonNull
  public final ImageView positionAttrNormalIcon;

  @NonNull
  public final FrameLayout positionAttrWrapper;

  private ListPositionFrameBinding(@NonNull FrameLayout rootView,
      @NonNull DiamondImageView positionAttrDiamondIcon, @NonNull ImageView positionAttrNormalIcon,
      @NonNull FrameLayout positionAttrWrapper) {
    this.rootView = rootView;
    this.positionAttrDiamondIcon = positionAttrDiamondIcon;
    this.positionAttrNormalIcon = positionAttrNormalIcon;
    this.positionAttrWrapper = positionAttrWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPositionFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied as params until the view is
    // placed into some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPositionFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches explicitly. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_position_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPositionFrameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // The diamond icon is looked up first. If both icons are missing, only
      // positionAttr_diamondIcon is reported.
      id = R.id.positionAttr_diamondIcon;
      DiamondImageView positionAttrDiamondIcon = rootView.findViewById(id);
      if (positionAttrDiamondIcon == null) {
        break missingId;
      }

      id = R.id.positionAttr_normalIcon;
      ImageView positionAttrNormalIcon = rootView.findViewById(id);
      if (positionAttrNormalIcon == null) {
        break missingId;
      }

      // The cast requires the root element to be a FrameLayout; any other type throws
      // ClassCastException here.
      FrameLayout positionAttrWrapper = (FrameLayout) rootView;

      return new ListPositionFrameBinding((FrameLayout) rootView, positionAttrDiamondIcon,
          positionAttrNormalIcon, positionAttrWrapper);
    }
    // id holds R.id.positionAttr_normalIcon when the diamond icon was found but the normal icon
    // was not. The message then carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
