/*
 * Binds R.layout.frag_compare_value, whose RelativeLayout root holds two plain views and two
 * TextViews, so callers can reach each of them through a field. Both inflate overloads end in
 * bind, which resolves the four ids in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find. Otherwise it returns a binding whose fields are all non-null.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragCompareValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup; only its presence is
   * checked, not its class.
   */
  @NonNull
  public final View compareValueRepresent;

  @NonNull
  public final TextView compareValueRepresentText;

  @NonNull
  public final View compareValueSecondary;

  @NonNull
  public final TextView compareValueSecondaryText;

  private FragCompareValueBinding(@NonNull RelativeLayout rootView,
      @NonNull View compareValueRepresent, @NonNull TextView compareValueRepresentText,
      @NonNull View compareValueSecondary, @NonNull TextView compareValueSecondaryText) {
    this.rootView = rootView;
    this.compareValueRepresent = compareValueRepresent;
    this.compareValueRepresentText = compareValueRepresentText;
    this.compareValueSecondary = compareValueSecondary;
    this.compareValueSecondaryText = compareValueSecondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCompareValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCompareValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_compare_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCompareValueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // If the first two lookups succeed and compareValue_secondary returns null, id still holds
      // that value, so the message below names compareValue_secondary.
      id = R.id.compareValue_represent;
      View compareValueRepresent = rootView.findViewById(id);
      if (compareValueRepresent == null) {
        break missingId;
      }

      id = R.id.compareValue_representText;
      TextView compareValueRepresentText = rootView.findViewById(id);
      if (compareValueRepresentText == null) {
        break missingId;
      }

      id = R.id.compareValue_secondary;
      View compareValueSecondary = rootView.findViewById(id);
      if (compareValueSecondary == null) {
        break missingId;
      }

      id = R.id.compareValue_secondaryText;
      TextView compareValueSecondaryText = rootView.findViewById(id);
      if (compareValueSecondaryText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root throws
      // ClassCastException rather than the missing-view message.
      return new FragCompareValueBinding((RelativeLayout) rootView, compareValueRepresent,
          compareValueRepresentText, compareValueSecondary, compareValueSecondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
