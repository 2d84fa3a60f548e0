/*
 * Gives typed, non-null references to the views of the frag_cypher_most_summary layout so callers
 * never look them up by id themselves. Each inflate overload builds the tree from that layout and
 * passes its root to bind. bind looks up ten views by id, uses the root itself as one more, and
 * hands them all to the private constructor. A tree that already exists can go straight to bind.
 * If any lookup returns null, bind throws a NullPointerException naming that id, so every field of
 * an instance it returns is set. The root must be a FrameLayout because bind casts it.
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

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragCypherMostSummaryBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view a caller attaches to its parent or
   * screen.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout pLogContentWrapper;

  @NonNull
  public final CircleImageView pLogHighWinRate;

  @NonNull
  public final TextView pLogHighWinRateComment;

  @NonNull
  public final LinearLayout pLogHighWinRateHelp;

  @NonNull
  public final CircleImageView pLogManyPlay;

  @NonNull
  public final TextView pLogManyPlayComment;

  @NonNull
  public final LinearLayout pLogManyPlayHelp;

  /**
   * Always the same object as rootView, because bind assigns the cast root here instead of
   * searching for an id.
   */
  @NonNull
  public final FrameLayout pLogMostCypherWrapper;

  @NonNull
  public final CircleImageView pLogMostPosition;

  @NonNull
  public final TextView pLogMostPositionComment;

  @NonNull
  public final LinearLayout pLogMostPositionHelp;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragCypherMostSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout pLogContentWrapper, @NonNull CircleImageView pLogHighWinRate,
      @NonNull TextView pLogHighWinRateComment, @NonNull LinearLayout pLogHighWinRateHelp,
      @NonNull CircleImageView pLogManyPlay, @NonNull TextView pLogManyPlayComment,
      @NonNull LinearLayout pLogManyPlayHelp, @NonNull FrameLayout pLogMostCypherWrapper,
      @NonNull CircleImageView pLogMostPosition, @NonNull TextView pLogMostPositionComment,
      @NonNull LinearLayout pLogMostPositionHelp) {
    this.rootView = rootView;
    this.pLogContentWrapper = pLogContentWrapper;
    this.pLogHighWinRate = pLogHighWinRate;
    this.pLogHighWinRateComment = pLogHighWinRateComment;
    this.pLogHighWinRateHelp = pLogHighWinRateHelp;
    this.pLogManyPlay = pLogManyPlay;
    this.pLogManyPlayComment = pLogManyPlayComment;
    this.pLogManyPlayHelp = pLogManyPlayHelp;
    this.pLogMostCypherWrapper = pLogMostCypherWrapper;
    this.pLogMostPosition = pLogMostPosition;
    this.pLogMostPositionComment = pLogMostPositionComment;
    this.pLogMostPositionHelp = pLogMostPositionHelp;
  }

  /**
   * Typed as FrameLayout rather than View, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static FragCypherMostSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * itself when attachToParent is true. In that case parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragCypherMostSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_cypher_most_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and stops at the first one that is absent. For example, if
   * pLog_highWinRate is missing, pLog_highWinRateComment and the later ids are never searched, and
   * the exception names pLog_highWinRate. findViewById searches the root and all its descendants.
   */
  @NonNull
  public static FragCypherMostSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.pLog_contentWrapper;
      LinearLayout pLogContentWrapper = rootView.findViewById(id);
      if (pLogContentWrapper == null) {
        break missingId;
      }

      id = R.id.pLog_highWinRate;
      CircleImageView pLogHighWinRate = rootView.findViewById(id);
      if (pLogHighWinRate == null) {
        break missingId;
      }

      id = R.id.pLog_highWinRateComment;
      TextView pLogHighWinRateComment = rootView.findViewById(id);
      if (pLogHighWinRateComment == null) {
        break missingId;
      }

      id = R.id.pLog_highWinRateHelp;
      LinearLayout pLogHighWinRateHelp = rootView.findViewById(id);
      if (pLogHighWinRateHelp == null) {
        break missingId;
      }

      id = R.id.pLog_manyPlay;
      CircleImageView pLogManyPlay = rootView.findViewById(id);
      if (pLogManyPlay == null) {
        break missingId;
      }

      id = R.id.pLog_manyPlayComment;
      TextView pLogManyPlayComment = rootView.findViewById(id);
      if (pLogManyPlayComment == null) {
        break missingId;
      }

      id = R.id.pLog_manyPlayHelp;
      LinearLayout pLogManyPlayHelp = rootView.findViewById(id);
      if (pLogManyPlayHelp == null) {
        break missingId;
      }

      // Needs no lookup and no null check, since the root always exists. A root of any other type
      // fails here with ClassCastException before the remaining ids are searched.
      FrameLayout pLogMostCypherWrapper = (FrameLayout) rootView;

      id = R.id.pLog_mostPosition;
      CircleImageView pLogMostPosition = rootView.findViewById(id);
      if (pLogMostPosition == null) {
        break missingId;
      }

      id = R.id.pLog_mostPositionComment;
      TextView pLogMostPositionComment = rootView.findViewById(id);
      if (pLogMostPositionComment == null) {
        break missingId;
      }

      id = R.id.pLog_mostPositionHelp;
      LinearLayout pLogMostPositionHelp = rootView.findViewById(id);
      if (pLogMostPositionHelp == null) {
        break missingId;
      }

      return new FragCypherMostSummaryBinding((FrameLayout) rootView, pLogContentWrapper,
          pLogHighWinRate, pLogHighWinRateComment, pLogHighWinRateHelp, pLogManyPlay,
          pLogManyPlayComment, pLogManyPlayHelp, pLogMostCypherWrapper, pLogMostPosition,
          pLogMostPositionComment, pLogMostPositionHelp);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
