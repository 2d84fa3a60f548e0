/*
 * Wraps the list_item_icon layout so callers reach its icon image and preview text as typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which looks each child up once. bind either returns a binding over those children or throws an
 * exception naming the first id it could not find.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

/**
 * The root is a RelativeLayout, and itemhistoryTier is not a separate child but that same root
 * object, so changes made through itemhistoryTier affect the whole item.
 */
public final class ListItemIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemhistoryIcon;

  @NonNull
  public final TextView itemhistoryPreview;

  @NonNull
  public final RelativeLayout itemhistoryTier;

  private ListItemIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemhistoryIcon, @NonNull TextView itemhistoryPreview,
      @NonNull RelativeLayout itemhistoryTier) {
    this.rootView = rootView;
    this.itemhistoryIcon = itemhistoryIcon;
    this.itemhistoryPreview = itemhistoryPreview;
    this.itemhistoryTier = itemhistoryTier;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the inflater can build layout params
    // from it without adding the view. Attaching is done just below, so one path serves both
    // cases. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.list_item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIconBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.itemhistory_icon;
      ImageView itemhistoryIcon = rootView.findViewById(id);
      if (itemhistoryIcon == null) {
        break missingId;
      }

      id = R.id.itemhistory_preview;
      TextView itemhistoryPreview = rootView.findViewById(id);
      if (itemhistoryPreview == null) {
        break missingId;
      }

      // This cast needs the layout's root element to be a RelativeLayout. Any other root type
      // throws ClassCastException here instead of failing later.
      RelativeLayout itemhistoryTier = (RelativeLayout) rootView;

      return new ListItemIconBinding((RelativeLayout) rootView, itemhistoryIcon, itemhistoryPreview,
          itemhistoryTier);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if the
    // icon was found but the preview was not, id equals R.id.itemhistory_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
