/*
 * Saves the six @State fields of ViewBlogFragment into a Bundle and restores them from one. Two
 * ints go through getInt/putInt and four strings through getString/putString, under keys named
 * after the fields. The helper is built with this class's qualified name plus a dot, for use with
 * those keys. save calls the superclass first, and restore calls it last.
 */
package net.elronia.mentorme.android.fragment.reui_mm.viewblog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ViewBlogFragment$$Icepick<T extends net.elronia.mentorme.android.fragment.reui_mm.viewblog.ViewBlogFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.reui_mm.viewblog.ViewBlogFragment$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep their current values, such
    // as the articleID set by newInstance.
    if (state == null) return;
    target.articleID = H.getInt(state, "articleID");
    target.categoryID = H.getInt(state, "categoryID");
    target.category = H.getString(state, "category");
    target.title = H.getString(state, "title");
    target.content = H.getString(state, "content");
    target.blogIMG = H.getString(state, "blogIMG");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "articleID", target.articleID);
    H.putInt(state, "categoryID", target.categoryID);
    H.putString(state, "category", target.category);
    H.putString(state, "title", target.title);
    H.putString(state, "content", target.content);
    H.putString(state, "blogIMG", target.blogIMG);
  }
}
