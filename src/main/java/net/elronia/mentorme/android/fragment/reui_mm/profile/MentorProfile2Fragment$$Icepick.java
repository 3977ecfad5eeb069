/*
 * Saves the fragment's five @State fields into a Bundle and reads them back, each stored by the
 * helper under a key built from its field name. save lets the parent injector write first, while
 * restore reads these fields and only then passes the bundle on to the parent.
 */
package net.elronia.mentorme.android.fragment.reui_mm.profile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MentorProfile2Fragment$$Icepick<T extends MentorProfile2Fragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.reui_mm.profile.MentorProfile2Fragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle leaves every field, and the parent's state, untouched.
    if (state == null) return;
    target.categoryID = H.getInt(state, "categoryID");
    target.category = H.getString(state, "category");
    target.title = H.getString(state, "title");
    target.content = H.getString(state, "content");
    target.blogIMG = H.getString(state, "blogIMG");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "categoryID", target.categoryID);
    H.putString(state, "category", target.category);
    H.putString(state, "title", target.title);
    H.putString(state, "content", target.content);
    H.putString(state, "blogIMG", target.blogIMG);
  }
}
