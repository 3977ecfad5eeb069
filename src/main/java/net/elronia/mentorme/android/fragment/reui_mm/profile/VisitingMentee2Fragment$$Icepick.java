/*
 * Saves and restores six plain fields of a VisitingMentee2Fragment (or a subclass) in a Bundle
 * across state loss. save writes the superclass state first and then the fields, and restore reads
 * in the matching order, so the key names in the two methods must stay identical.
 */
package net.elronia.mentorme.android.fragment.reui_mm.profile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class VisitingMentee2Fragment$$Icepick<T extends VisitingMentee2Fragment> extends Injector.Object<T> {
  /**
   * Nothing in this class adds to the map, so every field goes through the helper's built-in int
   * and String accessors.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  /**
   * The helper reads and writes each value under its field name, scoped by this class-qualified
   * string, which keeps the keys apart from other classes saving into the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.reui_mm.profile.VisitingMentee2Fragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the fields keep the values they had at
    // construction.
    if (state == null) return;
    target.categoryID = H.getInt(state, "categoryID");
    target.category = H.getString(state, "category");
    target.title = H.getString(state, "title");
    target.content = H.getString(state, "content");
    target.blogIMG = H.getString(state, "blogIMG");
    target.id = H.getInt(state, "id");
    // The superclass state is restored after this class's fields, which mirrors save, where the
    // superclass writes first.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "categoryID", target.categoryID);
    H.putString(state, "category", target.category);
    H.putString(state, "title", target.title);
    H.putString(state, "content", target.content);
    H.putString(state, "blogIMG", target.blogIMG);
    H.putInt(state, "id", target.id);
  }
}
