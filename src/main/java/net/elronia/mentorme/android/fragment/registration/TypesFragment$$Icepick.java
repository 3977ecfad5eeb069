/*
 * Writes TypesFragment's type string into a Bundle when state is saved and reads it back on
 * restore, using the helper H and the key "type".
 */
package net.elronia.mentorme.android.fragment.registration;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class TypesFragment$$Icepick<T extends net.elronia.mentorme.android.fragment.registration.TypesFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.registration.TypesFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so type keeps its current value and the
    // superclass restore is skipped as well.
    if (state == null) {
      return;
    }
    target.type = H.getString(state, "type");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass state is saved first and type after it, while restore reads type before
    // calling the superclass.
    super.save(target, state);
    H.putString(state, "type", target.type);
  }
}
