/*
 * Saves and restores five MyArticleFragment filter fields through a Bundle, so the chosen topics,
 * sort and order survive when the fragment's state is recreated. Each value is stored under a key
 * named after its field, which the helper prefixes with this class name.
 */
package net.elronia.mentorme.android.fragment.article;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MyArticleFragment$$Icepick<T extends MyArticleFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.article.MyArticleFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // There is no saved state on first creation, so the fields keep their declared defaults.
    if (state == null) {
      return;
    }
    target.category_ids = H.getString(state, "category_ids");
    target.category_name = H.getString(state, "category_name");
    target.topic_count = H.getInt(state, "topic_count");
    target.sort_By = H.getString(state, "sort_By");
    target.order_By = H.getString(state, "order_By");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "category_ids", target.category_ids);
    H.putString(state, "category_name", target.category_name);
    H.putInt(state, "topic_count", target.topic_count);
    H.putString(state, "sort_By", target.sort_By);
    H.putString(state, "order_By", target.order_By);
  }
}
