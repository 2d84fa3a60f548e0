/*
 * Binds the fragment_cypher_comment layout, a FrameLayout root holding one RecyclerView, to a
 * public field. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind finds the list by id or throws a NullPointerException naming that id.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragmentCypherCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the list found at bind time; the binding sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView cypherCommentList;

  private FragmentCypherCommentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cypherCommentList) {
    this.rootView = rootView;
    this.cypherCommentList = cypherCommentList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCypherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCypherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. attachToRoot is false so that inflate returns
    // the layout root itself, which bind expects, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_cypher_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCypherCommentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cypherCommentList;
      RecyclerView cypherCommentList = rootView.findViewById(id);
      if (cypherCommentList == null) {
        break missingId;
      }

      return new FragmentCypherCommentBinding((FrameLayout) rootView, cypherCommentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
