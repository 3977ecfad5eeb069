/*
 * Saves the fragment's categoryID, category, title, content and blogIMG fields into a Bundle and
 * restores them from it, through an Icepick helper built with this class's name as base key and a
 * bundler map that nothing here fills.
 */
package net.elronia.mentorme.android.fragment.reui_mm.profile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MenteeProfile2Fragment$$Icepick<T extends MenteeProfile2Fragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.reui_mm.profile.MenteeProfile2Fragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep whatever values they already
    // hold.
    if (state == null) {
      return;
    }
    target.categoryID = H.getInt(state, "categoryID");
    target.category = H.getString(state, "category");
    target.title = H.getString(state, "title");
    target.content = H.getString(state, "content");
    target.blogIMG = H.getString(state, "blogIMG");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass writes first here, while restore lets it read last.
    super.save(target, state);
    H.putInt(state, "categoryID", target.categoryID);
    H.putString(state, "category", target.category);
    H.putString(state, "title", target.title);
    H.putString(state, "content", target.content);
    H.putString(state, "blogIMG", target.blogIMG);
  }
}
