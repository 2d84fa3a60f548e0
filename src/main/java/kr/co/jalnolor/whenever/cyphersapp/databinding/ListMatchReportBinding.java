/*
 * Binds the list_match_report layout over a LinearLayout root, exposing two plain View markers,
 * their two text labels and a title as typed fields. inflate builds the tree and passes it to
 * bind. bind checks the five children in a fixed order and stops at the first one that
 * findViewById cannot reach, so the binding is built only when all five are present.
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

/**
 * No field here aliases the root, so the root is reachable only through getRoot.
 */
public final class ListMatchReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mLogListRepresent;

  @NonNull
  public final TextView mLogListRepresentText;

  @NonNull
  public final View mLogListSecondary;

  @NonNull
  public final TextView mLogListSecondaryText;

  @NonNull
  public final TextView mLogListTitle;

  private ListMatchReportBinding(@NonNull LinearLayout rootView, @NonNull View mLogListRepresent,
      @NonNull TextView mLogListRepresentText, @NonNull View mLogListSecondary,
      @NonNull TextView mLogListSecondaryText, @NonNull TextView mLogListTitle) {
    this.rootView = rootView;
    this.mLogListRepresent = mLogListRepresent;
    this.mLogListRepresentText = mLogListRepresentText;
    this.mLogListSecondary = mLogListSecondary;
    this.mLogListSecondaryText = mLogListSecondaryText;
    this.mLogListTitle = mLogListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMatchReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from. The root's
    // layout_* attributes therefore do not become params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false; otherwise the addView call below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.list_match_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMatchReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.mLogList_represent;
      // mLogListRepresent and mLogListSecondary are typed as plain View, so a widget of any class
      // carrying these ids satisfies the lookup.
      View mLogListRepresent = rootView.findViewById(id);
      if (mLogListRepresent == null) {
        break missingId;
      }

      id = R.id.mLogList_representText;
      TextView mLogListRepresentText = rootView.findViewById(id);
      if (mLogListRepresentText == null) {
        break missingId;
      }

      id = R.id.mLogList_secondary;
      View mLogListSecondary = rootView.findViewById(id);
      if (mLogListSecondary == null) {
        break missingId;
      }

      id = R.id.mLogList_secondaryText;
      TextView mLogListSecondaryText = rootView.findViewById(id);
      if (mLogListSecondaryText == null) {
        break missingId;
      }

      id = R.id.mLogList_title;
      TextView mLogListTitle = rootView.findViewById(id);
      if (mLogListTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root element is changed to
      // another type.
      return new ListMatchReportBinding((LinearLayout) rootView, mLogListRepresent,
          mLogListRepresentText, mLogListSecondary, mLogListSecondaryText, mLogListTitle);
    }
    // Example: if the first two views are found but mLogList_secondary is not, id still equals
    // R.id.mLogList_secondary. The message then names that entry through getResourceName, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
