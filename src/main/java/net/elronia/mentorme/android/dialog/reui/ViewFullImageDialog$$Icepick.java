/*
 * Keeps ViewFullImageDialog's downloadReferenceId across recreation by writing it to the
 * saved-state Bundle as a long and reading it back. The superclass injector handles any inherited
 * state.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ViewFullImageDialog$$Icepick<T extends ViewFullImageDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.reui.ViewFullImageDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, the id keeps its current value.
    if (state == null) {
      return;
    }
    target.downloadReferenceId = H.getLong(state, "downloadReferenceId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "downloadReferenceId", target.downloadReferenceId);
  }
}
