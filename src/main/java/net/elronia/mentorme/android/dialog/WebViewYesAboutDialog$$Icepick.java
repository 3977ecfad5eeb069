/*
 * Keeps the about dialog's url, title and newURL strings across a state save and restore through a
 * Bundle. The parent's entries are written first on save and read last on restore.
 */
package net.elronia.mentorme.android.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class WebViewYesAboutDialog$$Icepick<T extends WebViewYesAboutDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.WebViewYesAboutDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, restore exits early and the fields stay as they were.
    if (state == null) {
      return;
    }
    target.url = H.getString(state, "url");
    target.title = H.getString(state, "title");
    target.newURL = H.getString(state, "newURL");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "url", target.url );
    H.putString(state, "title", target.title );
    H.putString(state, "newURL", target.newURL );
  }
}
