/*
 * Connects a GroupChatMemberRecyclerViewAdapter.ViewHolder to its six row views: the container,
 * name, role text, avatar, menu button and online indicator. It releases them again on unbind,
 * following ButterKnife's Unbinder contract.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class GroupChatMemberRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupChatMemberRecyclerViewAdapter.ViewHolder target;

    public GroupChatMemberRecyclerViewAdapter$ViewHolder_ViewBinding(GroupChatMemberRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // adapterCON and onlineBTN are only checked for presence as plain Views. The other four
        // are also type-checked, so a layout whose view has a different type fails here rather
        // than later when the view is used.
        target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
        target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
        target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
        target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
        target.moreBTN = Utils.findRequiredViewAsType(source, R.id.moreBTN, "field 'moreBTN'", ImageView.class);
        target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
    }

    @Override
    public void unbind() {
        GroupChatMemberRecyclerViewAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the holder from referencing the views of the unbound row.
        target.adapterCON = null;
        target.nameTXT = null;
        target.positionTXT = null;
        target.profileCIV = null;
        target.moreBTN = null;
        target.onlineBTN = null;
    }
}
