/*
 * Saves and restores PublicBlog2Fragment's category, name, count and sort fields through an
 * Android Bundle, so the fragment keeps its filter when its state is rebuilt. save writes the
 * parent class's fields first and then these five. restore reads these five and then hands on to
 * the parent. Both go through one Helper built with this class's key prefix and a shared bundler
 * map.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PublicBlog2Fragment$$Icepick<T extends PublicBlog2Fragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.reui_mm.main.mentor.PublicBlog2Fragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep their initial values ("0", "All
    // Topics", 0, "date_posted", "desc").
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
