/*
 * Holds the views of the list_cypher_most layout: a LinearLayout root with one circular image and
 * four text views, all required. Both inflate overloads funnel into bind, which finds the five
 * children by ID in a set order. bind throws a NullPointerException naming the first absent one.
 * The root is stored as both the private root and mostlistWrapper.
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

public final class ListCypherMostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView mostlistCharacter;

  @NonNull
  public final TextView mostlistCharacterName;

  @NonNull
  public final TextView mostlistIndex;

  @NonNull
  public final TextView mostlistLeftText;

  @NonNull
  public final TextView mostlistRightText;

  /**
   * Same view as getRoot returns, set from the root cast in bind.
   */
  @NonNull
  public final LinearLayout mostlistWrapper;

  private ListCypherMostBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView mostlistCharacter, @NonNull TextView mostlistCharacterName,
      @NonNull TextView mostlistIndex, @NonNull TextView mostlistLeftText,
      @NonNull TextView mostlistRightText, @NonNull LinearLayout mostlistWrapper) {
    this.rootView = rootView;
    this.mostlistCharacter = mostlistCharacter;
    this.mostlistCharacterName = mostlistCharacterName;
    this.mostlistIndex = mostlistIndex;
    this.mostlistLeftText = mostlistLeftText;
    this.mostlistRightText = mostlistRightText;
    this.mostlistWrapper = mostlistWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCypherMostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCypherMostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attach false. Attaching happens below with
    // addView, so attachToParent true needs a parent that is not null.
    View root = inflater.inflate(R.layout.list_cypher_most, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCypherMostBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the throw after the block reports the one that
    // failed. With mostlist_index absent, character and characterName pass and the message names
    // mostlist_index.
    missingId: {
      id = R.id.mostlist_character;
      CircleImageView mostlistCharacter = rootView.findViewById(id);
      if (mostlistCharacter == null) {
        break missingId;
      }

      id = R.id.mostlist_characterName;
      TextView mostlistCharacterName = rootView.findViewById(id);
      if (mostlistCharacterName == null) {
        break missingId;
      }

      id = R.id.mostlist_index;
      TextView mostlistIndex = rootView.findViewById(id);
      if (mostlistIndex == null) {
        break missingId;
      }

      id = R.id.mostlist_leftText;
      TextView mostlistLeftText = rootView.findViewById(id);
      if (mostlistLeftText == null) {
        break missingId;
      }

      id = R.id.mostlist_rightText;
      TextView mostlistRightText = rootView.findViewById(id);
      if (mostlistRightText == null) {
        break missingId;
      }

      // This cast comes after all five lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only when every child exists.
      LinearLayout mostlistWrapper = (LinearLayout) rootView;

      return new ListCypherMostBinding((LinearLayout) rootView, mostlistCharacter,
          mostlistCharacterName, mostlistIndex, mostlistLeftText, mostlistRightText, mostlistWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
