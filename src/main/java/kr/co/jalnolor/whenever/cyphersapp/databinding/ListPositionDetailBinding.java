/*
 * Binds the list_position_detail layout: an attribute icon drawn as a DiamondImageView, a name and
 * an explanation text, inside a LinearLayout root that is also exposed as listAttrWrapper. inflate
 * creates the views and delegates to bind. bind returns the binding only when all three children
 * are found, and otherwise throws an exception naming the first one absent.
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

import com.github.siyamed.shapeimageview.DiamondImageView;

import kr.co.jalnolor.whenever.cyphersapp.R;

/**
 * listAttrWrapper is the root itself, not a nested layout, so it duplicates what getRoot returns.
 */
public final class ListPositionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listAttrExplain;

  /**
   * The icon is a DiamondImageView from the shapeimageview library. The layout must declare that
   * class, or a subclass, for the typed lookup to succeed.
   */
  @NonNull
  public final DiamondImageView listAttrIcon;

  @NonNull
  public final TextView listAttrName;

  @NonNull
  public final LinearLayout listAttrWrapper;

  private ListPositionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listAttrExplain, @NonNull DiamondImageView listAttrIcon,
      @NonNull TextView listAttrName, @NonNull LinearLayout listAttrWrapper) {
    this.rootView = rootView;
    this.listAttrExplain = listAttrExplain;
    this.listAttrIcon = listAttrIcon;
    this.listAttrName = listAttrName;
    this.listAttrWrapper = listAttrWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches the root when
    // requested, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.list_position_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPositionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // The explanation is checked before the icon and the name. If the explanation and the name
      // are both missing, the exception names listAttr_explain.
      id = R.id.listAttr_explain;
      TextView listAttrExplain = rootView.findViewById(id);
      if (listAttrExplain == null) {
        break missingId;
      }

      id = R.id.listAttr_icon;
      DiamondImageView listAttrIcon = rootView.findViewById(id);
      if (listAttrIcon == null) {
        break missingId;
      }

      id = R.id.listAttr_name;
      TextView listAttrName = rootView.findViewById(id);
      if (listAttrName == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      LinearLayout listAttrWrapper = (LinearLayout) rootView;

      return new ListPositionDetailBinding((LinearLayout) rootView, listAttrExplain, listAttrIcon,
          listAttrName, listAttrWrapper);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view,
    // for example listAttr_icon when only the icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
