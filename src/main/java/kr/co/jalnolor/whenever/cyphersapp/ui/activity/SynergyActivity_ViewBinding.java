/*
 * Binds SynergyActivity's navTitle field to the nav_title view, searching under the window's decor
 * view unless a root is given, and nulls it again on unbind. The target reference is cleared on
 * the first unbind, so a second call throws IllegalStateException.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class SynergyActivity_ViewBinding implements Unbinder {

    private SynergyActivity target;

    @UiThread
    public SynergyActivity_ViewBinding(SynergyActivity target){
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SynergyActivity_ViewBinding(SynergyActivity target, View root){

        this.target = target;

        // Throws if nav_title is missing from the root or is not a TextView.
        target.navTitle   = Utils.findRequiredViewAsType(root, R.id.nav_title, "field 'navTitle'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {

        SynergyActivity target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.navTitle = null;

    }
}
