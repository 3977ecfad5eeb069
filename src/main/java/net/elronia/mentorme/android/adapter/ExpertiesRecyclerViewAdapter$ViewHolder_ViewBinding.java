/*
 * Connects an ExpertiesRecyclerViewAdapter.ViewHolder to its row container and category label, and
 * releases both on unbind, following ButterKnife's Unbinder contract.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ExpertiesRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExpertiesRecyclerViewAdapter.ViewHolder target;

    public ExpertiesRecyclerViewAdapter$ViewHolder_ViewBinding(ExpertiesRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // adapterCON is looked up as a plain View, so only its presence is checked; categoryTXT is
        // also cast to TextView.
        target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
        target.categoryTXT = Utils.findRequiredViewAsType(source, R.id.categoryTXT, "field 'categoryTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpertiesRecyclerViewAdapter.ViewHolder target = this.target;
        // The first unbind drops the target reference, so calling it again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adapterCON = null;
        target.categoryTXT = null;
    }
}
