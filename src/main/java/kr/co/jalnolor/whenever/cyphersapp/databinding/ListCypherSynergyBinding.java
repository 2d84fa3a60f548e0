/*
 * Binds the list_cypher_synergy layout: a LinearLayout root, also stored as mostlistWrapper, with
 * two required text views and two required circular images. Both inflate overloads end in bind,
 * which looks up the four children by ID in a fixed order. bind throws a NullPointerException
 * naming the first absent one.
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

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ListCypherSynergyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child found by ID.
   */
  @NonNull
  public final LinearLayout mostlistWrapper;

  @NonNull
  public final TextView synergyListExplain;

  @NonNull
  public final CircleImageView synergyListMe;

  @NonNull
  public final CircleImageView synergyListPartner;

  @NonNull
  public final TextView synergyListTitle;

  private ListCypherSynergyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mostlistWrapper, @NonNull TextView synergyListExplain,
      @NonNull CircleImageView synergyListMe, @NonNull CircleImageView synergyListPartner,
      @NonNull TextView synergyListTitle) {
    this.rootView = rootView;
    this.mostlistWrapper = mostlistWrapper;
    this.synergyListExplain = synergyListExplain;
    this.synergyListMe = synergyListMe;
    this.synergyListPartner = synergyListPartner;
    this.synergyListTitle = synergyListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCypherSynergyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root takes no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCypherSynergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the layout root. attachToParent true then
    // adds it with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_cypher_synergy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCypherSynergyBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs first, so a wrong root type throws
    // ClassCastException before any lookup.
    missingId: {
      LinearLayout mostlistWrapper = (LinearLayout) rootView;

      // id keeps the ID of the lookup in progress, and a null result breaks to the throw. With
      // synergyList_me absent and synergyList_explain present, the message names synergyList_me
      // and the last two views are not checked.
      id = R.id.synergyList_explain;
      TextView synergyListExplain = rootView.findViewById(id);
      if (synergyListExplain == null) {
        break missingId;
      }

      id = R.id.synergyList_me;
      CircleImageView synergyListMe = rootView.findViewById(id);
      if (synergyListMe == null) {
        break missingId;
      }

      id = R.id.synergyList_partner;
      CircleImageView synergyListPartner = rootView.findViewById(id);
      if (synergyListPartner == null) {
        break missingId;
      }

      id = R.id.synergyList_title;
      TextView synergyListTitle = rootView.findViewById(id);
      if (synergyListTitle == null) {
        break missingId;
      }

      return new ListCypherSynergyBinding((LinearLayout) rootView, mostlistWrapper,
          synergyListExplain, synergyListMe, synergyListPartner, synergyListTitle);
    }
    // getResourceName converts the stored ID into a readable package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
