/*
 * Connects a GroupChatModeratorRecyclerViewAdapter.ViewHolder to its container, name, role text,
 * avatar, online indicator and menu button. It clears those references on unbind under
 * ButterKnife's Unbinder contract.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class GroupChatModeratorRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupChatModeratorRecyclerViewAdapter.ViewHolder target;

    public GroupChatModeratorRecyclerViewAdapter$ViewHolder_ViewBinding(GroupChatModeratorRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Plain View lookups only check that the id exists, while the typed lookups also check the
        // view type, so a layout mismatch fails at bind time.
        target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
        target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
        target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
        target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
        target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
        target.moreBTN = Utils.findRequiredViewAsType(source, R.id.moreBTN, "field 'moreBTN'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupChatModeratorRecyclerViewAdapter.ViewHolder target = this.target;
        // target is set to null after the first unbind, so repeating the call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field releases the holder's references to the row's views.
        target.adapterCON = null;
        target.nameTXT = null;
        target.positionTXT = null;
        target.profileCIV = null;
        target.onlineBTN = null;
        target.moreBTN = null;
    }
}
