/*
 * Saves and restores BlogOptionDialog's articleID through a Bundle. save writes the id after the
 * superclass state, and restore reads it back before the superclass restore, so the id survives
 * the dialog being recreated.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BlogOptionDialog$$Icepick<T extends BlogOptionDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.reui.BlogOptionDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the target keeps its current articleID.
    if (state == null) return;
    target.articleID = H.getInt(state, "articleID");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "articleID", target.articleID);
  }
}
