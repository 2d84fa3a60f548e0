/*
 * Binds the activity_cypher layout, whose LinearLayout root must hold a BoomMenuButton with ID
 * cypher_toolBox. inflate builds the tree and hands it to bind, which either returns the binding
 * or throws naming the missing ID.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityCypherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoomMenuButton cypherToolBox;

  private ActivityCypherBinding(@NonNull LinearLayout rootView,
      @NonNull BoomMenuButton cypherToolBox) {
    this.rootView = rootView;
    this.cypherToolBox = cypherToolBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCypherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCypherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind
    // searches from it; attaching happens only afterwards.
    View root = inflater.inflate(R.layout.activity_cypher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCypherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cypher_toolBox;
      BoomMenuButton cypherToolBox = rootView.findViewById(id);
      // A missing button breaks out with id still set, giving a NullPointerException that carries
      // the resource name.
      if (cypherToolBox == null) {
        break missingId;
      }

      return new ActivityCypherBinding((LinearLayout) rootView, cypherToolBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
