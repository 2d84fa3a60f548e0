/*
 * Callers inflate through either inflate overload or pass an existing view to bind, and all three
 * routes end in bind. bind looks up six children in a fixed order and either builds the binding or
 * throws. The root must be a LinearLayout and doubles as mostlistWrapper, so that field and
 * getRoot return one view.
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

/**
 * Binds list_cypher_matchup: one circular image and two text views for each side, all required.
 */
public final class ListCypherMatchupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView matchupListCharacter;

  @NonNull
  public final CircleImageView matchupListEnemyCharacter;

  @NonNull
  public final TextView matchupListEnemyNameKR;

  @NonNull
  public final TextView matchupListEnemyWinRate;

  @NonNull
  public final TextView matchupListNameKR;

  @NonNull
  public final TextView matchupListWinRate;

  /**
   * Not looked up by ID: it is the root cast to LinearLayout, set in bind after every child is
   * found.
   */
  @NonNull
  public final LinearLayout mostlistWrapper;

  private ListCypherMatchupBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView matchupListCharacter,
      @NonNull CircleImageView matchupListEnemyCharacter,
      @NonNull TextView matchupListEnemyNameKR, @NonNull TextView matchupListEnemyWinRate,
      @NonNull TextView matchupListNameKR, @NonNull TextView matchupListWinRate,
      @NonNull LinearLayout mostlistWrapper) {
    this.rootView = rootView;
    this.matchupListCharacter = matchupListCharacter;
    this.matchupListEnemyCharacter = matchupListEnemyCharacter;
    this.matchupListEnemyNameKR = matchupListEnemyNameKR;
    this.matchupListEnemyWinRate = matchupListEnemyWinRate;
    this.matchupListNameKR = matchupListNameKR;
    this.matchupListWinRate = matchupListWinRate;
    this.mostlistWrapper = mostlistWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCypherMatchupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root takes no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCypherMatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so bind receives the layout root, and the
    // parent, when given, only provides layout params. Attachment, if asked for, is the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_cypher_matchup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCypherMatchupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out to the throw below with id still holding
    // that lookup's ID. If matchupList_enemyWinRate is absent, the first three lookups pass, the
    // fourth breaks, the message names matchupList_enemyWinRate, and nameKR and winRate are never
    // checked.
    missingId: {
      id = R.id.matchupList_character;
      // findViewById infers its target type from the variable, so a view with this ID that is not
      // a CircleImageView throws ClassCastException rather than breaking out.
      CircleImageView matchupListCharacter = rootView.findViewById(id);
      if (matchupListCharacter == null) {
        break missingId;
      }

      id = R.id.matchupList_enemyCharacter;
      CircleImageView matchupListEnemyCharacter = rootView.findViewById(id);
      if (matchupListEnemyCharacter == null) {
        break missingId;
      }

      id = R.id.matchupList_enemyNameKR;
      TextView matchupListEnemyNameKR = rootView.findViewById(id);
      if (matchupListEnemyNameKR == null) {
        break missingId;
      }

      id = R.id.matchupList_enemyWinRate;
      TextView matchupListEnemyWinRate = rootView.findViewById(id);
      if (matchupListEnemyWinRate == null) {
        break missingId;
      }

      id = R.id.matchupList_nameKR;
      TextView matchupListNameKR = rootView.findViewById(id);
      if (matchupListNameKR == null) {
        break missingId;
      }

      id = R.id.matchupList_winRate;
      TextView matchupListWinRate = rootView.findViewById(id);
      if (matchupListWinRate == null) {
        break missingId;
      }

      LinearLayout mostlistWrapper = (LinearLayout) rootView;

      return new ListCypherMatchupBinding((LinearLayout) rootView, matchupListCharacter,
          matchupListEnemyCharacter, matchupListEnemyNameKR, matchupListEnemyWinRate,
          matchupListNameKR, matchupListWinRate, mostlistWrapper);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
