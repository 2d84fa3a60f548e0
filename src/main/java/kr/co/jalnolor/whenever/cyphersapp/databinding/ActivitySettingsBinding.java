/*
 * Binds the activity_settings layout: a ListView and the LinearLayout root, which is also exposed
 * as settingRoot. bind finds the list by id and reuses the root for settingRoot. It then either
 * returns the binding or throws with the missing id's name.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView settingList;

  /**
   * Same object as rootView; bind assigns the cast root here rather than looking it up.
   */
  @NonNull
  public final LinearLayout settingRoot;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ListView settingList,
      @NonNull LinearLayout settingRoot) {
    this.rootView = rootView;
    this.settingList = settingList;
    this.settingRoot = settingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the root is added only after inflation,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.setting_list;
      ListView settingList = rootView.findViewById(id);
      if (settingList == null) {
        break missingId;
      }

      // Here the root is cast only after the list lookup succeeds, so a missing setting_list is
      // reported before any ClassCastException from a wrong root type.
      LinearLayout settingRoot = (LinearLayout) rootView;

      return new ActivitySettingsBinding((LinearLayout) rootView, settingList, settingRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
