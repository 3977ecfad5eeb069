/*
 * Looks up BlankFragment's email field and request button by id when constructed and sets both
 * fields to null on unbind; a second unbind throws IllegalStateException.
 */
package net.elronia.mentorme.android.fragment.yes_sessiondetails;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class BlankFragment_ViewBinding implements Unbinder {
    private BlankFragment target;

    public BlankFragment_ViewBinding(BlankFragment target, View source) {
        this.target = target;

        // Both views are required, so a missing or wrongly typed view fails here with a message
        // that names the field.
        target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
        target.requestBTN = Utils.findRequiredViewAsType(source, R.id.requestBTN, "field 'requestBTN'", TextView.class);
    }

    @Override
    public void unbind() {
        BlankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailET = null;
        target.requestBTN = null;
    }
}
