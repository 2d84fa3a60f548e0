/*
 * Gives typed, non-null references to the six views of the frag_cypher_ranker layout, whose root
 * is a FrameLayout. The inflate overloads build the tree and pass its root to bind, and bind can
 * also be called directly on an existing tree. bind checks each id in turn, and the first one that
 * is missing stops binding with a NullPointerException that names it. A returned instance
 * therefore holds every view, and it keeps them for as long as the caller keeps the binding.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragCypherRankerBinding implements ViewBinding {
  /**
   * Root of the tree; the child fields are all found under it by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar characterRankerLoading;

  @NonNull
  public final TextView characterRankerMsg;

  /**
   * The view is only referenced here; the caller must still give the list an adapter.
   */
  @NonNull
  public final ListView characterRankerRanking;

  @NonNull
  public final ImageView characterRankerSettingBtn;

  @NonNull
  public final TextView characterRankerTitle;

  /**
   * Looked up by the id characterRankerTypeSpinner, which has no underscore, unlike the other ids
   * in this class; bind must use exactly this spelling.
   */
  @NonNull
  public final Spinner characterRankerTypeSpinner;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private FragCypherRankerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar characterRankerLoading, @NonNull TextView characterRankerMsg,
      @NonNull ListView characterRankerRanking, @NonNull ImageView characterRankerSettingBtn,
      @NonNull TextView characterRankerTitle, @NonNull Spinner characterRankerTypeSpinner) {
    this.rootView = rootView;
    this.characterRankerLoading = characterRankerLoading;
    this.characterRankerMsg = characterRankerMsg;
    this.characterRankerRanking = characterRankerRanking;
    this.characterRankerSettingBtn = characterRankerSettingBtn;
    this.characterRankerTitle = characterRankerTitle;
    this.characterRankerTypeSpinner = characterRankerTypeSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCypherRankerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCypherRankerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually below keeps the return value the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.frag_cypher_ranker, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCypherRankerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so the reported id is always the first missing one. If both
    // characterRanker_msg and characterRanker_title are absent, the message names
    // characterRanker_msg.
    missingId: {
      id = R.id.characterRanker_loading;
      ProgressBar characterRankerLoading = rootView.findViewById(id);
      if (characterRankerLoading == null) {
        break missingId;
      }

      id = R.id.characterRanker_msg;
      TextView characterRankerMsg = rootView.findViewById(id);
      if (characterRankerMsg == null) {
        break missingId;
      }

      id = R.id.characterRanker_ranking;
      ListView characterRankerRanking = rootView.findViewById(id);
      if (characterRankerRanking == null) {
        break missingId;
      }

      id = R.id.characterRankerSettingBtn;
      ImageView characterRankerSettingBtn = rootView.findViewById(id);
      if (characterRankerSettingBtn == null) {
        break missingId;
      }

      id = R.id.characterRanker_title;
      TextView characterRankerTitle = rootView.findViewById(id);
      if (characterRankerTitle == null) {
        break missingId;
      }

      id = R.id.characterRankerTypeSpinner;
      Spinner characterRankerTypeSpinner = rootView.findViewById(id);
      if (characterRankerTypeSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all six
      // children were found.
      return new FragCypherRankerBinding((FrameLayout) rootView, characterRankerLoading,
          characterRankerMsg, characterRankerRanking, characterRankerSettingBtn,
          characterRankerTitle, characterRankerTypeSpinner);
    }
    // id still holds the last lookup that was tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
