/*
 * Connects the fragment's annotated view fields to its inflated layout and later clears them. The
 * constructor looks up each view by id in source and writes it into the fragment's package-private
 * fields, which is why this class lives in the same package. unbind reverses this once.
 */
package net.elronia.mentorme.android.fragment.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MenteeProfileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null so that a second call can be detected.
     */
    private MenteeProfileFragment target;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout,
     * naming the field in the message. A mismatched layout therefore fails here instead of leaving
     * a null field. The AsType variant also casts to the given class.
     */
    public MenteeProfileFragment_ViewBinding(MenteeProfileFragment target, View source) {
        this.target = target;

        target.editBTN = Utils.findRequiredView(source, R.id.editBTN, "field 'editBTN'");
        target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
        target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
        target.locationTXT = Utils.findRequiredViewAsType(source, R.id.locationTXT, "field 'locationTXT'", TextView.class);
        target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
        target.notificationRV = Utils.findRequiredViewAsType(source, R.id.notificationRV, "field 'notificationRV'", RecyclerView.class);
        target.menteesRV = Utils.findRequiredViewAsType(source, R.id.menteesRV, "field 'menteesRV'", RecyclerView.class);
        target.profileSRL = Utils.findRequiredViewAsType(source, R.id.profileSRL, "field 'profileSRL'", SwipeRefreshLayout.class);
        // The id is spelled mentoshipLL and the field mentorshipLL; renaming either one means
        // changing this line too.
        target.mentorshipLL = Utils.findRequiredViewAsType(source, R.id.mentoshipLL, "field 'mentorshipLL'", LinearLayout.class);
        target.searchBTN = Utils.findRequiredViewAsType(source, R.id.searchBTN, "field 'searchBTN'", TextView.class);
        target.seeAllBTN = Utils.findRequiredViewAsType(source, R.id.seeAllBTN, "field 'seeAllBTN'", TextView.class);
        target.editDescriptionBTN = Utils.findRequiredView(source, R.id.editDescriptionBTN, "field 'editDescriptionBTN'");
        target.descriptionET = Utils.findRequiredViewAsType(source, R.id.descriptionET, "field 'descriptionET'", EditText.class);
        target.doneBTN = Utils.findRequiredViewAsType(source, R.id.doneBTN, "field 'doneBTN'", TextView.class);
        target.cancelBTN = Utils.findRequiredViewAsType(source, R.id.cancelBTN, "field 'cancelBTN'", TextView.class);
    }

    /**
     * Throws if called a second time; otherwise it drops every view reference the fragment holds.
     */
    @Override
    public void unbind() {
        MenteeProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editBTN = null;
        target.nameTXT = null;
        target.positionTXT = null;
        target.locationTXT = null;
        target.avatarCIV = null;
        target.notificationRV = null;
        target.menteesRV = null;
        target.profileSRL = null;
        target.mentorshipLL = null;
        target.searchBTN = null;
        target.seeAllBTN = null;
        target.editDescriptionBTN = null;
        target.descriptionET = null;
        target.doneBTN = null;
        target.cancelBTN = null;
    }
}
