/*
 * Binds the dialog_item layout under a LinearLayout root: an ImageView and two TextViews, for an
 * icon, a name and a tooltip. inflate builds the tree and hands it to bind. bind looks up the
 * three children in that order and either returns a complete binding or throws naming the first
 * missing id.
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

public final class DialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDetailIcon;

  @NonNull
  public final TextView itemDetailName;

  @NonNull
  public final TextView itemDetailTooltip;

  private DialogItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemDetailIcon,
      @NonNull TextView itemDetailName, @NonNull TextView itemDetailTooltip) {
    this.rootView = rootView;
    this.itemDetailIcon = itemDetailIcon;
    this.itemDetailName = itemDetailName;
    this.itemDetailTooltip = itemDetailTooltip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, supplies layout params only; the root is attached separately below, only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Order matters only for the error: with both itemDetail_icon and itemDetail_tooltip absent,
      // the exception names itemDetail_icon because the block exits at the first null.
      id = R.id.itemDetail_icon;
      ImageView itemDetailIcon = rootView.findViewById(id);
      if (itemDetailIcon == null) {
        break missingId;
      }

      id = R.id.itemDetail_name;
      TextView itemDetailName = rootView.findViewById(id);
      if (itemDetailName == null) {
        break missingId;
      }

      id = R.id.itemDetail_tooltip;
      TextView itemDetailTooltip = rootView.findViewById(id);
      if (itemDetailTooltip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, after
      // all lookups have passed.
      return new DialogItemBinding((LinearLayout) rootView, itemDetailIcon, itemDetailName,
          itemDetailTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
