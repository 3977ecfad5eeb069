/*
 * Saves and restores YesSessionDetailsFragment's @State field id in a Bundle, so the session id
 * survives the fragment being recreated. restore does nothing on a null Bundle; otherwise it reads
 * id under the "id" key before the superclass restores its own fields. save lets the superclass
 * write first and then stores id.
 */
package net.elronia.mentorme.android.fragment.yes_sessiondetails;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class YesSessionDetailsFragment$$Icepick<T extends YesSessionDetailsFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.yes_sessiondetails.YesSessionDetailsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.id = H.getInt(state, "id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "id", target.id);
  }
}
