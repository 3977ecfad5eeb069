/*
 * Writes ImagePickerDialog's title and isAspectRatio into a state Bundle under fixed keys, and
 * reads them back onto the dialog; both fields are package-visible so this class can reach them.
 */
package net.elronia.mentorme.android.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ImagePickerDialog$$Icepick<T extends ImagePickerDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.ImagePickerDialog$$Icepick.", BUNDLERS);

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "title", target.title);
    H.putBoolean(state, "isAspectRatio", target.isAspectRatio);
  }

  @Override public void restore(T target, Bundle state) {
    // With a null Bundle both fields keep their current values, and the superclass restore is
    // skipped as well.
    if (state == null) return;
    target.title = H.getString(state, "title");
    target.isAspectRatio = H.getBoolean(state, "isAspectRatio");
    super.restore(target, state);
  }
}
