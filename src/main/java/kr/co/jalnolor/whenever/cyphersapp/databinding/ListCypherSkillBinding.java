/*
 * Binds the list_cypher_skill layout: three required text views under a LinearLayout root, which
 * is kept both as the private root and as skillListWrapper. Either inflate overload leads to bind,
 * which finds the children by ID and throws a NullPointerException naming the first absent one.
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

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ListCypherSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skillListExplain;

  @NonNull
  public final TextView skillListKey;

  @NonNull
  public final TextView skillListName;

  /**
   * The root itself, not a separate child; it holds the same reference as getRoot.
   */
  @NonNull
  public final LinearLayout skillListWrapper;

  private ListCypherSkillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skillListExplain, @NonNull TextView skillListKey,
      @NonNull TextView skillListName, @NonNull LinearLayout skillListWrapper) {
    this.rootView = rootView;
    this.skillListExplain = skillListExplain;
    this.skillListKey = skillListKey;
    this.skillListName = skillListName;
    this.skillListWrapper = skillListWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCypherSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCypherSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater, so the returned view is the layout root and the parent
    // only lends layout params. A true flag then adds the root with addView, which fails on a null
    // parent.
    View root = inflater.inflate(R.layout.list_cypher_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCypherSkillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: explain, then key, then name. With key and name both absent,
      // the message names skillList_key.
      id = R.id.skillList_explain;
      TextView skillListExplain = rootView.findViewById(id);
      if (skillListExplain == null) {
        break missingId;
      }

      id = R.id.skillList_key;
      TextView skillListKey = rootView.findViewById(id);
      if (skillListKey == null) {
        break missingId;
      }

      id = R.id.skillList_name;
      TextView skillListName = rootView.findViewById(id);
      if (skillListName == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the three lookups.
      LinearLayout skillListWrapper = (LinearLayout) rootView;

      return new ListCypherSkillBinding((LinearLayout) rootView, skillListExplain, skillListKey,
          skillListName, skillListWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
