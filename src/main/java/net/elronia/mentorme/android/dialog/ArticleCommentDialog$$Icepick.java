/*
 * Writes ArticleCommentDialog's articleID into a Bundle and reads it back, so the dialog keeps its
 * article across recreation.
 */
package net.elronia.mentorme.android.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Injector for ArticleCommentDialog
public class ArticleCommentDialog$$Icepick<T extends ArticleCommentDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Every key passes through this helper under the given prefix.
   */
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.ArticleCommentDialog$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so the field keeps its current value.
    if (state == null) {
      return;
    }
    target.articleID = H.getInt(state, "articleID");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // The superclass state is written first, then articleID as an int.
    H.putInt(state, "articleID", target.articleID);
  }

}
