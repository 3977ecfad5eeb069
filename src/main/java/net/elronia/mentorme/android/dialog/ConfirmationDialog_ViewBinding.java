/*
 * Connects the confirmation dialog's message text, both action buttons and close button to views
 * in its layout, and clears them on unbind.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ConfirmationDialog_ViewBinding implements Unbinder {

	private ConfirmationDialog target;

	public ConfirmationDialog_ViewBinding(ConfirmationDialog target, View source) {
		this.target = target;

		target.messageTXT = Utils.findRequiredViewAsType(source, R.id.messageTXT, "field 'messageTXT'", TextView.class);
		// The action buttons are looked up as TextView, so the layout must give these ids
		// TextView-compatible views or binding throws.
		target.okBTN = Utils.findRequiredViewAsType(source, R.id.okBTN, "field 'okBTN'", TextView.class);
		target.cancelBTN = Utils.findRequiredViewAsType(source, R.id.cancelBTN, "field 'cancelBTN'", TextView.class);
		target.closeBTN = Utils.findRequiredView(source, R.id.closeBTN, "field 'closeBTN'");
	}

	@Override
	public void unbind() {
		ConfirmationDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw IllegalStateException.
		this.target = null;

		target.messageTXT = null;
		target.okBTN = null;
		target.cancelBTN = null;
		target.closeBTN = null;
	}
}
