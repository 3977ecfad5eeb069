/*
 * Copies the dialog's articleID into a Bundle on save and back on restore, using a helper built
 * with this class's name as key prefix.
 */
package net.elronia.mentorme.android.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ArticleReactionsDialog$$Icepick<T extends net.elronia.mentorme.android.dialog.ArticleReactionsDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.ArticleReactionsDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the value set by newInstance stays.
    if (state == null) return;
    target.articleID = H.getInt(state, "articleID");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "articleID", target.articleID);
  }
}
