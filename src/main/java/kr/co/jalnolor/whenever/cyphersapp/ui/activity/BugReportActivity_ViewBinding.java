/*
 * Connects BugReportActivity's fields and click handlers to the views in its layout, and undoes
 * that in unbind. Each clickable view is kept in its own field only so unbind can remove its
 * listener. The attached-image view serves both as the preview field and as the detach button.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class BugReportActivity_ViewBinding implements Unbinder {
  private BugReportActivity target;

  private View view7f080076;

  private View view7f08007b;

  private View view7f080077;

  public BugReportActivity_ViewBinding(BugReportActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BugReportActivity_ViewBinding(final BugReportActivity target, View source) {
    this.target = target;

    View view;
    target.emailView = Utils.findRequiredViewAsType(source, R.id.bugReport_email, "field 'emailView'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.bugReport_input, "field 'inputView'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view also gets the detach
    // listener.
    view = Utils.findRequiredView(source, R.id.bugReport_attached, "field 'attachedView' and method 'detach'");
    target.attachedView = Utils.castView(view, R.id.bugReport_attached, "field 'attachedView'", ImageView.class);
    view7f080076 = view;
    // The debouncing listener suppresses rapid repeat taps before calling detach.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detach();
      }
    });
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bugReport_submit, "method 'submit'");
    view7f08007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.bugReport_attacher, "method 'attach'");
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attach();
      }
    });
  }

  @Override
  public void unbind() {
    BugReportActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailView = null;
    target.inputView = null;
    target.attachedView = null;
    target.navTitle = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
  }
}
