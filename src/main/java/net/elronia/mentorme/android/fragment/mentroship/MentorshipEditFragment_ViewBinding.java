/*
 * Copies the four views that `MentorshipEditFragment` uses from its inflated layout into the
 * fragment's fields, and clears those fields again. The constructor looks up each id under
 * `source` and fails if a view is missing or has the wrong type. `unbind` nulls the fields and may
 * run only once per binding.
 */
package net.elronia.mentorme.android.fragment.mentroship;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MentorshipEditFragment_ViewBinding implements Unbinder {
    private MentorshipEditFragment target;

    @UiThread
    public MentorshipEditFragment_ViewBinding(MentorshipEditFragment target, View source) {
        this.target = target;

        target.editMenteesRV = Utils.findRequiredViewAsType(source, R.id.editMenteesRV, "field 'editMenteesRV'", RecyclerView.class);
        target.editChatModeratorRV = Utils.findRequiredViewAsType(source, R.id.editChatModeratorRV, "field 'editChatModeratorRV'", RecyclerView.class);
        target.editChatSRL = Utils.findRequiredViewAsType(source, R.id.editChatSRL, "field 'editChatSRL'", SwipeRefreshLayout.class);
        target.completeBTN = Utils.findRequiredViewAsType(source, R.id.completeBTN, "field 'completeBTN'", TextView.class);
    }

    @Override
    public void unbind() {
        MentorshipEditFragment target = this.target;
        // A second `unbind` finds `target` already null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editMenteesRV = null;
        target.editChatModeratorRV = null;
        target.editChatSRL = null;
        target.completeBTN = null;
    }
}
