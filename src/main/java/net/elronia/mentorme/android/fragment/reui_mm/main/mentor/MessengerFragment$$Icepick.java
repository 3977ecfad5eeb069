/*
 * Saves MessengerFragment's item, the pager page, into the state Bundle under "item" through the
 * helper H, and reads it back when the fragment is recreated.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MessengerFragment$$Icepick<T extends MessengerFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.reui_mm.main.mentor.MessengerFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A first creation has no saved state, so item keeps the value from newInstance or its
    // default.
    if (state == null) {
      return;
    }
    target.item = H.getInt(state, "item");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "item", target.item);
  }

}
