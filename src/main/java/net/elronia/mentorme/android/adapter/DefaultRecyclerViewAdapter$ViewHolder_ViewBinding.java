/*
 * Connects a DefaultRecyclerViewAdapter.ViewHolder to its row view and later releases it through
 * ButterKnife's Unbinder contract. The constructor fills the holder's text field from the item
 * view, and unbind clears it once.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class DefaultRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DefaultRecyclerViewAdapter.ViewHolder target;

    public DefaultRecyclerViewAdapter$ViewHolder_ViewBinding(DefaultRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Looks up nameTXT inside the row view and casts it to TextView; a missing id fails here
        // with the quoted field description.
        target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        DefaultRecyclerViewAdapter.ViewHolder target = this.target;
        // target is set to null just below, so a second unbind call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTXT = null;
    }
}
