/*
 * Assigns CypherActivity's title view and boom-menu toolbox from its layout and nulls them in
 * unbind. The class is final, so it cannot be extended.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class CypherActivity_ViewBinding implements Unbinder {
    private CypherActivity target;

    public CypherActivity_ViewBinding(CypherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CypherActivity_ViewBinding(CypherActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'titleView'", TextView.class);
        // The toolbox must be a BoomMenuButton; any other view type at that id fails the lookup.
        target.toolbox = Utils.findRequiredViewAsType(source, R.id.cypher_toolBox, "field 'toolbox'", BoomMenuButton.class);
    }

    @Override
    public void unbind() {
        CypherActivity target = this.target;
        // Guards against a second unbind once the target has been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.toolbox = null;
    }
}
