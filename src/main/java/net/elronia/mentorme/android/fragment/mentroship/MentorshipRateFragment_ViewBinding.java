/*
 * Copies the eleven views that `MentorshipRateFragment` uses from its inflated layout into the
 * fragment's fields, and clears those fields again. They are the member list, the swipe layout,
 * the code and rating labels, the review field, the submit button and five star images. The
 * constructor requires every id to exist under `source` with the stated class. `unbind` nulls each
 * field that the constructor set and may be called only once.
 */
package net.elronia.mentorme.android.fragment.mentroship;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MentorshipRateFragment_ViewBinding implements Unbinder {
    private MentorshipRateFragment target;

    @UiThread
    public MentorshipRateFragment_ViewBinding(MentorshipRateFragment target, View source) {
        this.target = target;

        // The review field `rateET` is looked up as a `TextView`, matching the fragment's field
        // type, so any subclass of `TextView` in the layout satisfies it.
        target.editMenteesRV = Utils.findRequiredViewAsType(source, R.id.editMenteesRV, "field 'editMenteesRV'", RecyclerView.class);
        target.editChatSRL = Utils.findRequiredViewAsType(source, R.id.editChatSRL, "field 'editChatSRL'", SwipeRefreshLayout.class);
        target.codeTXT = Utils.findRequiredViewAsType(source, R.id.codeTXT, "field 'codeTXT'", TextView.class);
        target.submitBTN = Utils.findRequiredViewAsType(source, R.id.submitBTN, "field 'submitBTN'", TextView.class);
        target.rateTXT = Utils.findRequiredViewAsType(source, R.id.rateTXT, "field 'rateTXT'", TextView.class);
        target.rateET = Utils.findRequiredViewAsType(source, R.id.rateET, "field 'rateET'", TextView.class);
        target.rate1IV = Utils.findRequiredViewAsType(source, R.id.rate1IV, "field 'rate1IV'", ImageView.class);
        target.rate2IV = Utils.findRequiredViewAsType(source, R.id.rate2IV, "field 'rate2IV'", ImageView.class);
        target.rate3IV = Utils.findRequiredViewAsType(source, R.id.rate3IV, "field 'rate3IV'", ImageView.class);
        target.rate4IV = Utils.findRequiredViewAsType(source, R.id.rate4IV, "field 'rate4IV'", ImageView.class);
        target.rate5IV = Utils.findRequiredViewAsType(source, R.id.rate5IV, "field 'rate5IV'", ImageView.class);
    }

    @Override
    public void unbind() {
        MentorshipRateFragment target = this.target;
        // A second call finds `target` already null and throws, so bindings cannot be cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that touches these views, such as the star click handler,
        // would hit null fields.
        target.editMenteesRV = null;
        target.editChatSRL = null;
        target.codeTXT = null;
        target.submitBTN = null;
        target.rateTXT = null;
        target.rateET = null;
        target.rate1IV = null;
        target.rate2IV = null;
        target.rate3IV = null;
        target.rate4IV = null;
        target.rate5IV = null;
    }
}
