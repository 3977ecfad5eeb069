/*
 * Writes the confirmation dialog's message and both button labels into a Bundle and reads them
 * back, so the text survives recreation; listener and data are not included.
 */
package net.elronia.mentorme.android.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ConfirmationDialog$$Icepick<T extends net.elronia.mentorme.android.dialog.ConfirmationDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.ConfirmationDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved bundle, the values from newInstance or the setters are kept.
    if (state == null) return;
    target.message = H.getString(state, "message");
    target.positiveButton = H.getString(state, "positiveButton");
    target.negativeButton = H.getString(state, "negativeButton");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent's fields are saved first, while restore reads these three before calling the
    // parent.
    super.save(target, state);
    H.putString(state, "message", target.message);
    H.putString(state, "positiveButton", target.positiveButton);
    H.putString(state, "negativeButton", target.negativeButton);
  }
}
