/*
 * Binds the activity_main layout: bind finds the bug-report, settings and share ImageViews and the
 * content wrapper LinearLayout under the given root, and stores them in public final fields.
 * Inflating also goes through bind, so any instance holds all four views plus the root returned by
 * getRoot.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainBugReport;

  @NonNull
  public final LinearLayout mainContentWrapper;

  @NonNull
  public final ImageView mainSetting;

  @NonNull
  public final ImageView mainShare;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainBugReport,
      @NonNull LinearLayout mainContentWrapper, @NonNull ImageView mainSetting,
      @NonNull ImageView mainShare) {
    this.rootView = rootView;
    this.mainBugReport = mainBugReport;
    this.mainContentWrapper = mainContentWrapper;
    this.mainSetting = mainSetting;
    this.mainShare = mainShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is done separately below and only when
    // asked; a null parent must be paired with false.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break at the first failed lookup, with id still set to that
    // view's ID. The checks run in the order bug report, content wrapper, setting, share, so if
    // both setting and share are missing only main_setting is reported.
    missingId: {
      id = R.id.main_bugReport;
      ImageView mainBugReport = rootView.findViewById(id);
      if (mainBugReport == null) {
        break missingId;
      }

      id = R.id.main_contentWrapper;
      LinearLayout mainContentWrapper = rootView.findViewById(id);
      if (mainContentWrapper == null) {
        break missingId;
      }

      id = R.id.main_setting;
      ImageView mainSetting = rootView.findViewById(id);
      if (mainSetting == null) {
        break missingId;
      }

      id = R.id.main_share;
      ImageView mainShare = rootView.findViewById(id);
      if (mainShare == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, mainBugReport, mainContentWrapper,
          mainSetting, mainShare);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
