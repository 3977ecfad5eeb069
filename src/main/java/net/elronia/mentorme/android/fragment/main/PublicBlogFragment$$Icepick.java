/*
 * Copies the five @State filter fields of a PublicBlogFragment into a Bundle on save and reads
 * them back on restore, using the same fixed keys both ways and passing the same bundle to the
 * parent injector.
 */
package net.elronia.mentorme.android.fragment.main;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PublicBlogFragment$$Icepick<T extends PublicBlogFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.main.PublicBlogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so the fields keep their initial values,
    // such as category_ids "0" and order_By "desc".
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
