/*
 * Binds the list_position_analyzed layout: three DiamondImageView images for lv1 to lv3, a
 * position image and a title. The LinearLayout root is also exposed as itemListWrapper. inflate
 * builds the view tree and hands it to bind. bind checks the five children in order and throws an
 * exception naming the first missing id, so callers never get a binding with a null field.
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

import com.github.siyamed.shapeimageview.DiamondImageView;

import kr.co.jalnolor.whenever.cyphersapp.R;

/**
 * itemListWrapper and the private root are the same object, so layout changes made through either
 * apply to the whole list item.
 */
public final class ListPositionAnalyzedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * DiamondImageView comes from the shapeimageview library. The layout's lv1, lv2 and lv3 views
   * must be of that class or a subclass, or their typed assignment throws ClassCastException.
   */
  @NonNull
  public final DiamondImageView analyzedPositionLv1;

  @NonNull
  public final DiamondImageView analyzedPositionLv2;

  @NonNull
  public final DiamondImageView analyzedPositionLv3;

  @NonNull
  public final ImageView analyzedPositionPosition;

  @NonNull
  public final TextView analyzedPositionTitle;

  @NonNull
  public final LinearLayout itemListWrapper;

  /**
   * Private, so the only way to build an instance is bind, which passes each argument only after a
   * non-null check.
   */
  private ListPositionAnalyzedBinding(@NonNull LinearLayout rootView,
      @NonNull DiamondImageView analyzedPositionLv1, @NonNull DiamondImageView analyzedPositionLv2,
      @NonNull DiamondImageView analyzedPositionLv3, @NonNull ImageView analyzedPositionPosition,
      @NonNull TextView analyzedPositionTitle, @NonNull LinearLayout itemListWrapper) {
    this.rootView = rootView;
    this.analyzedPositionLv1 = analyzedPositionLv1;
    this.analyzedPositionLv2 = analyzedPositionLv2;
    this.analyzedPositionLv3 = analyzedPositionLv3;
    this.analyzedPositionPosition = analyzedPositionPosition;
    this.analyzedPositionTitle = analyzedPositionTitle;
    this.itemListWrapper = itemListWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPositionAnalyzedBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false. The root therefore gets no
    // layout params from a parent until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPositionAnalyzedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call so that attaching stays under the explicit check
    // below. With attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_position_analyzed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPositionAnalyzedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // The three level images are checked first, in lv1, lv2, lv3 order, before the position
      // image and the title. A layout lacking both lv2 and the title therefore reports lv2.
      id = R.id.analyzedPosition_lv1;
      DiamondImageView analyzedPositionLv1 = rootView.findViewById(id);
      if (analyzedPositionLv1 == null) {
        break missingId;
      }

      id = R.id.analyzedPosition_lv2;
      DiamondImageView analyzedPositionLv2 = rootView.findViewById(id);
      if (analyzedPositionLv2 == null) {
        break missingId;
      }

      id = R.id.analyzedPosition_lv3;
      DiamondImageView analyzedPositionLv3 = rootView.findViewById(id);
      if (analyzedPositionLv3 == null) {
        break missingId;
      }

      id = R.id.analyzedPosition_position;
      ImageView analyzedPositionPosition = rootView.findViewById(id);
      if (analyzedPositionPosition == null) {
        break missingId;
      }

      id = R.id.analyzedPosition_title;
      TextView analyzedPositionTitle = rootView.findViewById(id);
      if (analyzedPositionTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root element is another
      // type.
      LinearLayout itemListWrapper = (LinearLayout) rootView;

      return new ListPositionAnalyzedBinding((LinearLayout) rootView, analyzedPositionLv1,
          analyzedPositionLv2, analyzedPositionLv3, analyzedPositionPosition,
          analyzedPositionTitle, itemListWrapper);
    }
    // id holds the lookup that broke out of the block. For example, if analyzedPosition_lv3 is
    // absent, the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
