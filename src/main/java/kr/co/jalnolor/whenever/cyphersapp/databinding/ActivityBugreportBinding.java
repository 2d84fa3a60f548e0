/*
 * Looks up the five views of the bug report layout and holds them as typed fields on one object.
 * The inflate methods build the view tree from R.layout.activity_bugreport and pass its root to
 * bind. bind finds each child by ID and either returns a filled binding or throws, naming the
 * first child it could not find. Every field is final, so a binding never changes after
 * construction.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityBugreportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bugReportAttached;

  @NonNull
  public final RelativeLayout bugReportAttacher;

  @NonNull
  public final EditText bugReportEmail;

  @NonNull
  public final EditText bugReportInput;

  @NonNull
  public final TextView bugReportSubmit;

  private ActivityBugreportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bugReportAttached, @NonNull RelativeLayout bugReportAttacher,
      @NonNull EditText bugReportEmail, @NonNull EditText bugReportInput,
      @NonNull TextView bugReportSubmit) {
    this.rootView = rootView;
    this.bugReportAttached = bugReportAttached;
    this.bugReportAttacher = bugReportAttacher;
    this.bugReportEmail = bugReportEmail;
    this.bugReportInput = bugReportInput;
    this.bugReportSubmit = bugReportSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBugreportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBugreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so bind runs on the layout root itself; the root is
    // added to parent below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bugreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBugreportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, so the
    // error message below names the first missing view in this order.
    missingId: {
      id = R.id.bugReport_attached;
      ImageView bugReportAttached = rootView.findViewById(id);
      if (bugReportAttached == null) {
        break missingId;
      }

      id = R.id.bugReport_attacher;
      RelativeLayout bugReportAttacher = rootView.findViewById(id);
      if (bugReportAttacher == null) {
        break missingId;
      }

      id = R.id.bugReport_email;
      EditText bugReportEmail = rootView.findViewById(id);
      if (bugReportEmail == null) {
        break missingId;
      }

      id = R.id.bugReport_input;
      EditText bugReportInput = rootView.findViewById(id);
      if (bugReportInput == null) {
        break missingId;
      }

      id = R.id.bugReport_submit;
      TextView bugReportSubmit = rootView.findViewById(id);
      if (bugReportSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBugreportBinding((LinearLayout) rootView, bugReportAttached,
          bugReportAttacher, bugReportEmail, bugReportInput, bugReportSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
