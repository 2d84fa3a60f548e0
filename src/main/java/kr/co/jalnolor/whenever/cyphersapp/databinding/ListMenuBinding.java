/*
 * Binds the list_menu layout: a border view, a title, a description and an icon inside a
 * LinearLayout, which is also exposed as optionListWrapper. inflate creates the view tree and
 * delegates to bind. bind finds the four children in a fixed order, then builds the binding only
 * when all four exist; otherwise it throws an exception naming the first absent id.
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

/**
 * optionListWrapper and the private root hold the same LinearLayout object, so the wrapper field
 * is a second route to getRoot().
 */
public final class ListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View optionListBorder;

  @NonNull
  public final TextView optionListDesc;

  @NonNull
  public final ImageView optionListIcon;

  @NonNull
  public final TextView optionListTitle;

  @NonNull
  public final LinearLayout optionListWrapper;

  private ListMenuBinding(@NonNull LinearLayout rootView, @NonNull View optionListBorder,
      @NonNull TextView optionListDesc, @NonNull ImageView optionListIcon,
      @NonNull TextView optionListTitle, @NonNull LinearLayout optionListWrapper) {
    this.rootView = rootView;
    this.optionListBorder = optionListBorder;
    this.optionListDesc = optionListDesc;
    this.optionListIcon = optionListIcon;
    this.optionListTitle = optionListTitle;
    this.optionListWrapper = optionListWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent,
    // and the explicit addView below does the attaching only on request. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.optionList_border;
      View optionListBorder = rootView.findViewById(id);
      if (optionListBorder == null) {
        break missingId;
      }

      id = R.id.optionList_desc;
      TextView optionListDesc = rootView.findViewById(id);
      if (optionListDesc == null) {
        break missingId;
      }

      // findViewById is generic, so the ImageView type is checked at this assignment. A view with
      // this id that is not an ImageView throws ClassCastException instead of being reported as
      // missing.
      id = R.id.optionList_icon;
      ImageView optionListIcon = rootView.findViewById(id);
      if (optionListIcon == null) {
        break missingId;
      }

      id = R.id.optionList_title;
      TextView optionListTitle = rootView.findViewById(id);
      if (optionListTitle == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      LinearLayout optionListWrapper = (LinearLayout) rootView;

      return new ListMenuBinding((LinearLayout) rootView, optionListBorder, optionListDesc,
          optionListIcon, optionListTitle, optionListWrapper);
    }
    // id holds whichever lookup broke out. For example, if optionList_border exists but
    // optionList_desc does not, the exception names optionList_desc, and the icon and title are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
