/*
 * Saves ArticleMyDetailFragment's articleID and title into a Bundle and restores them on
 * recreation, so the detail screen can reload the same article.
 */
package net.elronia.mentorme.android.fragment.article;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ArticleMyDetailFragment$$Icepick<T extends net.elronia.mentorme.android.fragment.article.ArticleMyDetailFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.article.ArticleMyDetailFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no bundle the fields keep their current values, such as the articleID given to
    // newInstance.
    if (state == null) {
      return;
    }
    target.articleID = H.getInt(state, "articleID");
    target.title = H.getString(state, "title");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "articleID", target.articleID);
    H.putString(state, "title", target.title);
  }
}
