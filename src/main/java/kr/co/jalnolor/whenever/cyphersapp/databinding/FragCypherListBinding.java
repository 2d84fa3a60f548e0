/*
 * Binds the frag_cypher_list layout, whose root must be a LinearLayout, to typed references for an
 * EditText and a FlexboxLayout. Both inflate overloads call bind on the freshly inflated root.
 * bind checks cypherList_filter first and then cypherList_wrapper, and throws a
 * NullPointerException naming whichever ID is absent first.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragCypherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cypherListFilter;

  @NonNull
  public final FlexboxLayout cypherListWrapper;

  private FragCypherListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cypherListFilter, @NonNull FlexboxLayout cypherListWrapper) {
    this.rootView = rootView;
    this.cypherListFilter = cypherListFilter;
    this.cypherListWrapper = cypherListWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCypherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCypherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not the parent,
    // since bind must cast it to LinearLayout. If attachment is requested, addView does it
    // afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_cypher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCypherListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cypherList_filter;
      EditText cypherListFilter = rootView.findViewById(id);
      if (cypherListFilter == null) {
        break missingId;
      }

      id = R.id.cypherList_wrapper;
      FlexboxLayout cypherListWrapper = rootView.findViewById(id);
      if (cypherListWrapper == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout. Otherwise the cast throws ClassCastException
      // even though both views were found.
      return new FragCypherListBinding((LinearLayout) rootView, cypherListFilter, cypherListWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
