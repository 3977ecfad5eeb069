/*
 * Saves and restores the fragment's search filters across state loss, so a recreated screen keeps
 * its category, topic count, sort field and sort order. save writes each field into the Bundle
 * through the helper, and restore reads them back the same way. Keys are scoped by the class-name
 * prefix given to the helper.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PublicBlog2MenteeFragment$$Icepick<T extends PublicBlog2MenteeFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("net.elronia.mentorme.android.fragment.reui_mm.main.mentee.PublicBlog2MenteeFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means a fresh start, so the field initializers ("0", "All Topics",
    // date_posted, desc) stay in force.
    if (state == null) return;
    target.category_ids = helper.getString(state, "category_ids");
    target.category_name = helper.getString(state, "category_name");
    target.topic_count = helper.getInt(state, "topic_count");
    target.sort_By = helper.getString(state, "sort_By");
    target.order_By = helper.getString(state, "order_By");
    // The superclass runs after these reads in restore, but before the writes in save, so the two
    // steps mirror each other.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putString(state, "category_ids", target.category_ids);
    helper.putString(state, "category_name", target.category_name);
    helper.putInt(state, "topic_count", target.topic_count);
    helper.putString(state, "sort_By", target.sort_By);
    helper.putString(state, "order_By", target.order_By);
  }
}
