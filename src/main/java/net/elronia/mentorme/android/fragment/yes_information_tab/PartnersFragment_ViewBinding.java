/*
 * Looks up PartnersFragment's five partner RecyclerViews and its SwipeRefreshLayout by id in the
 * inflated view and assigns them to the fragment's fields, then clears those fields again on
 * unbind.
 */
package net.elronia.mentorme.android.fragment.yes_information_tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class PartnersFragment_ViewBinding implements Unbinder {
    private PartnersFragment target;

    public PartnersFragment_ViewBinding(PartnersFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type under source; the description string
        // names the field in the error raised when the view is missing or has the wrong type.
        target.partnersRV = Utils.findRequiredViewAsType(source, R.id.partnersRV, "field 'partnersRV'", RecyclerView.class);
        target.partners2RV = Utils.findRequiredViewAsType(source, R.id.partners2RV, "field 'partners2RV'", RecyclerView.class);
        target.partners3RV = Utils.findRequiredViewAsType(source, R.id.partners3RV, "field 'partners3RV'", RecyclerView.class);
        target.partners4RV = Utils.findRequiredViewAsType(source, R.id.partners4RV, "field 'partners4RV'", RecyclerView.class);
        target.partners5RV = Utils.findRequiredViewAsType(source, R.id.partners5RV, "field 'partners5RV'", RecyclerView.class);
        target.partnersSRL = Utils.findRequiredViewAsType(source, R.id.partnersSRL, "field 'partnersSRL'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PartnersFragment target = this.target;
        // Clearing target on the first call means a second unbind finds it null and throws, so
        // each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partnersRV = null;
        target.partners2RV = null;
        target.partners3RV = null;
        target.partners4RV = null;
        target.partners5RV = null;
        target.partnersSRL = null;
    }
}
