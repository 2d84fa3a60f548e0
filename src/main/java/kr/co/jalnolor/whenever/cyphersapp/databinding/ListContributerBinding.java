/*
 * Holds typed references to the views of the list_contributer layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or call bind on a view they already have. bind finds four
 * required children by ID and fails with a NullPointerException naming the first one that is
 * absent. The root must be a LinearLayout, and it is stored twice, as the private root and as the
 * public wrapper field.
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

import com.github.siyamed.shapeimageview.CircularImageView;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ListContributerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contributerListExplain;

  @NonNull
  public final TextView contributerListName;

  @NonNull
  public final CircularImageView contributerListProfile;

  @NonNull
  public final TextView contributerListTitle;

  /**
   * Same object as the root returned by getRoot, exposed under the wrapper name.
   */
  @NonNull
  public final LinearLayout contributerListWrapper;

  private ListContributerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contributerListExplain, @NonNull TextView contributerListName,
      @NonNull CircularImageView contributerListProfile, @NonNull TextView contributerListTitle,
      @NonNull LinearLayout contributerListWrapper) {
    this.rootView = rootView;
    this.contributerListExplain = contributerListExplain;
    this.contributerListName = contributerListName;
    this.contributerListProfile = contributerListProfile;
    this.contributerListTitle = contributerListTitle;
    this.contributerListWrapper = contributerListWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContributerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContributerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when the caller asked to attach, so the inflater returns the
    // root itself rather than the parent, while the parent still supplies layout params. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_contributer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContributerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing it, so a break leaves id on the first missing
    // view in lookup order. For example, a layout lacking contributerList_name but having the
    // others reports contributerList_name.
    missingId: {
      id = R.id.contributerList_explain;
      TextView contributerListExplain = rootView.findViewById(id);
      if (contributerListExplain == null) {
        break missingId;
      }

      id = R.id.contributerList_name;
      TextView contributerListName = rootView.findViewById(id);
      if (contributerListName == null) {
        break missingId;
      }

      id = R.id.contributerList_profile;
      CircularImageView contributerListProfile = rootView.findViewById(id);
      if (contributerListProfile == null) {
        break missingId;
      }

      id = R.id.contributerList_title;
      TextView contributerListTitle = rootView.findViewById(id);
      if (contributerListTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a non-LinearLayout root with every
      // child present throws ClassCastException instead of the missing-ID error.
      LinearLayout contributerListWrapper = (LinearLayout) rootView;

      return new ListContributerBinding((LinearLayout) rootView, contributerListExplain,
          contributerListName, contributerListProfile, contributerListTitle,
          contributerListWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
