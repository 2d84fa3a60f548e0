/*
 * Binds the dialog_item_tier layout under a FrameLayout root, exposing six LinearLayout
 * containers, each with a matching TextView: ace, all, bronze, gold, joker and silver. inflate
 * builds the tree and calls bind, which resolves the twelve views one by one, each container
 * before its text. bind then either returns a binding with every field set or throws naming the
 * first id it could not find. Fields are public and final, so callers read views straight off the
 * instance and nothing in the class changes them after construction.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class DialogItemTierBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each container field is paired with the TextView declared right after it; the pairing comes
   * only from the ids, e.g. changeFlag_ace with changeFlag_aceText, not from any check in this
   * class.
   */
  @NonNull
  public final LinearLayout changeFlagAce;

  @NonNull
  public final TextView changeFlagAceText;

  @NonNull
  public final LinearLayout changeFlagAll;

  @NonNull
  public final TextView changeFlagAllText;

  @NonNull
  public final LinearLayout changeFlagBronze;

  @NonNull
  public final TextView changeFlagBronzeText;

  @NonNull
  public final LinearLayout changeFlagGold;

  @NonNull
  public final TextView changeFlagGoldText;

  @NonNull
  public final LinearLayout changeFlagJoker;

  @NonNull
  public final TextView changeFlagJokerText;

  @NonNull
  public final LinearLayout changeFlagSilver;

  @NonNull
  public final TextView changeFlagSilverText;

  /**
   * Private; the parameter order here must match the argument order in the call at the end of
   * bind, since the twelve views share two types and a swap would still compile.
   */
  private DialogItemTierBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout changeFlagAce,
      @NonNull TextView changeFlagAceText, @NonNull LinearLayout changeFlagAll,
      @NonNull TextView changeFlagAllText, @NonNull LinearLayout changeFlagBronze,
      @NonNull TextView changeFlagBronzeText, @NonNull LinearLayout changeFlagGold,
      @NonNull TextView changeFlagGoldText, @NonNull LinearLayout changeFlagJoker,
      @NonNull TextView changeFlagJokerText, @NonNull LinearLayout changeFlagSilver,
      @NonNull TextView changeFlagSilverText) {
    this.rootView = rootView;
    this.changeFlagAce = changeFlagAce;
    this.changeFlagAceText = changeFlagAceText;
    this.changeFlagAll = changeFlagAll;
    this.changeFlagAllText = changeFlagAllText;
    this.changeFlagBronze = changeFlagBronze;
    this.changeFlagBronzeText = changeFlagBronzeText;
    this.changeFlagGold = changeFlagGold;
    this.changeFlagGoldText = changeFlagGoldText;
    this.changeFlagJoker = changeFlagJoker;
    this.changeFlagJokerText = changeFlagJokerText;
    this.changeFlagSilver = changeFlagSilver;
    this.changeFlagSilverText = changeFlagSilverText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes the root's layout params; if
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_item_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemTierBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run ace, all, bronze, gold, joker, silver, each container before its text. So with
      // changeFlag_gold and changeFlag_silverText both missing, id still holds changeFlag_gold
      // when the block exits, and that is the name reported.
      id = R.id.changeFlag_ace;
      LinearLayout changeFlagAce = rootView.findViewById(id);
      if (changeFlagAce == null) {
        break missingId;
      }

      id = R.id.changeFlag_aceText;
      TextView changeFlagAceText = rootView.findViewById(id);
      if (changeFlagAceText == null) {
        break missingId;
      }

      id = R.id.changeFlag_all;
      LinearLayout changeFlagAll = rootView.findViewById(id);
      if (changeFlagAll == null) {
        break missingId;
      }

      id = R.id.changeFlag_allText;
      TextView changeFlagAllText = rootView.findViewById(id);
      if (changeFlagAllText == null) {
        break missingId;
      }

      id = R.id.changeFlag_bronze;
      LinearLayout changeFlagBronze = rootView.findViewById(id);
      if (changeFlagBronze == null) {
        break missingId;
      }

      id = R.id.changeFlag_bronzeText;
      TextView changeFlagBronzeText = rootView.findViewById(id);
      if (changeFlagBronzeText == null) {
        break missingId;
      }

      id = R.id.changeFlag_gold;
      LinearLayout changeFlagGold = rootView.findViewById(id);
      if (changeFlagGold == null) {
        break missingId;
      }

      id = R.id.changeFlag_goldText;
      TextView changeFlagGoldText = rootView.findViewById(id);
      if (changeFlagGoldText == null) {
        break missingId;
      }

      id = R.id.changeFlag_joker;
      LinearLayout changeFlagJoker = rootView.findViewById(id);
      if (changeFlagJoker == null) {
        break missingId;
      }

      id = R.id.changeFlag_jokerText;
      TextView changeFlagJokerText = rootView.findViewById(id);
      if (changeFlagJokerText == null) {
        break missingId;
      }

      id = R.id.changeFlag_silver;
      LinearLayout changeFlagSilver = rootView.findViewById(id);
      if (changeFlagSilver == null) {
        break missingId;
      }

      id = R.id.changeFlag_silverText;
      TextView changeFlagSilverText = rootView.findViewById(id);
      if (changeFlagSilverText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the cast throws ClassCastException
      // if the layout root is not a FrameLayout.
      return new DialogItemTierBinding((FrameLayout) rootView, changeFlagAce, changeFlagAceText,
          changeFlagAll, changeFlagAllText, changeFlagBronze, changeFlagBronzeText, changeFlagGold,
          changeFlagGoldText, changeFlagJoker, changeFlagJokerText, changeFlagSilver,
          changeFlagSilverText);
    }
    // getResourceName maps the remaining id back to its resource name, so the message names the
    // view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
