/*
 * Looks up YesSessionDetailsFragment's two RecyclerViews, its cover image, title and date texts,
 * its refresh layout and its rate button by id in the inflated view, then releases them on unbind.
 */
package net.elronia.mentorme.android.fragment.yes_sessiondetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesSessionDetailsFragment_ViewBinding implements Unbinder {
    private YesSessionDetailsFragment target;

    public YesSessionDetailsFragment_ViewBinding(YesSessionDetailsFragment target, View source) {
        this.target = target;

        // Each view must exist under source with the given type, or the lookup fails with an error
        // naming the field, so the layout ids and these fields have to change together.
        target.resourceRV = Utils.findRequiredViewAsType(source, R.id.resourceRV, "field 'resourceRV'", RecyclerView.class);
        target.moderatorRV = Utils.findRequiredViewAsType(source, R.id.moderatorRV, "field 'moderatorRV'", RecyclerView.class);
        target.coverIV = Utils.findRequiredViewAsType(source, R.id.coverIV, "field 'coverIV'", ImageView.class);
        target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
        target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
        target.sessionSRP = Utils.findRequiredViewAsType(source, R.id.sessionSRP, "field 'sessionSRP'", SwipeRefreshLayout.class);
        target.rateBTN = Utils.findRequiredViewAsType(source, R.id.rateBTN, "field 'rateBTN'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first makes a repeated unbind throw
        // instead of clearing the fields again.
        YesSessionDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment's view fields are null, so code that runs after unbind
        // must not touch them.
        target.resourceRV = null;
        target.moderatorRV = null;
        target.coverIV = null;
        target.titleTXT = null;
        target.dateTXT = null;
        target.sessionSRP = null;
        target.rateBTN = null;
    }
}
