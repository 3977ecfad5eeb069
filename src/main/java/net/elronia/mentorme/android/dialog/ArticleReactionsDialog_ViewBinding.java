/*
 * Connects the reactions dialog's fields to views in its layout and clears them again later;
 * unbind can run only once per binding.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ArticleReactionsDialog_ViewBinding implements Unbinder {

	private ArticleReactionsDialog target;

	public ArticleReactionsDialog_ViewBinding(ArticleReactionsDialog target, View source) {
		this.target = target;

		// Each lookup throws an exception naming the field when the id is not found under source,
		// so a layout missing any of these views fails here.
		target.commentRV = Utils.findRequiredViewAsType(source, R.id.commentRV, "field 'commentRV'", RecyclerView.class);
		target.mainBackButtonBTN = Utils.findRequiredView(source, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN'");
		target.commentSRL = Utils.findRequiredViewAsType(source, R.id.commentSRL, "field 'commentSRL'", SwipeRefreshLayout.class);
		target.commentPlaceholderCON = Utils.findRequiredView(source, R.id.commentPlaceholderCON, "field 'commentPlaceholderCON'");
	}

	@Override
	public void unbind() {
		ArticleReactionsDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so a second unbind sees null and throws instead of running
		// again.
		this.target = null;

		target.commentRV = null;
		target.mainBackButtonBTN = null;
		target.commentSRL = null;
		target.commentPlaceholderCON = null;
	}
}
