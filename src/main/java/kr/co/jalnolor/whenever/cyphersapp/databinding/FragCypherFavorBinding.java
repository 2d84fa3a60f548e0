/*
 * Binds the frag_cypher_favor layout, whose root must be a FrameLayout, to typed references for a
 * TextView and a FlexboxLayout found by ID. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up favorCypher_emptyMsg and then favorCypher_wrapper, and throws a
 * NullPointerException naming the first one not found.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragCypherFavorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView favorCypherEmptyMsg;

  /**
   * FlexboxLayout comes from the Google flexbox library, so favorCypher_wrapper must be declared
   * with that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout favorCypherWrapper;

  private FragCypherFavorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView favorCypherEmptyMsg, @NonNull FlexboxLayout favorCypherWrapper) {
    this.rootView = rootView;
    this.favorCypherEmptyMsg = favorCypherEmptyMsg;
    this.favorCypherWrapper = favorCypherWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCypherFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCypherFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_cypher_favor, parent, false);
    // A true attachToParent needs a non-null parent; the root is added after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCypherFavorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favorCypher_emptyMsg;
      TextView favorCypherEmptyMsg = rootView.findViewById(id);
      if (favorCypherEmptyMsg == null) {
        break missingId;
      }

      id = R.id.favorCypher_wrapper;
      FlexboxLayout favorCypherWrapper = rootView.findViewById(id);
      if (favorCypherWrapper == null) {
        break missingId;
      }

      return new FragCypherFavorBinding((FrameLayout) rootView, favorCypherEmptyMsg,
          favorCypherWrapper);
    }
    // Reached only by a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
