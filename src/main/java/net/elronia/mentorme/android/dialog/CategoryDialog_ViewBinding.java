/*
 * Connects the category dialog's exit button, list and progress bar to views in its layout, and
 * clears those fields on unbind.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class CategoryDialog_ViewBinding implements Unbinder {

	private CategoryDialog target;

	public CategoryDialog_ViewBinding(CategoryDialog target, View source) {
		this.target = target;

		target.exitBTN = Utils.findRequiredView(source, R.id.exitBTN, "field 'exitBTN'");
		target.categoryRV = Utils.findRequiredViewAsType(source, R.id.categoryRV, "field 'categoryRV'", RecyclerView.class);
		// Lookups by id throw, naming the field, when a view is absent from source; this one also
		// requires the view to be a ProgressBar.
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBAR, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		CategoryDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any second unbind throw.
		this.target = null;

		target.exitBTN = null;
		target.categoryRV = null;
		target.progressBar = null;
	}
}
