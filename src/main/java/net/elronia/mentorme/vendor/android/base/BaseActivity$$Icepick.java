package net.elronia.mentorme.vendor.android.base;

import android.os.Bundle;

import icepick.Injector;

/**
 * BaseActivity has no @State fields of its own, so nothing is written here; the generated classes
 * of the activities extend this one and end their save and restore chain in it.
 */
public class BaseActivity$$Icepick<T extends BaseActivity> extends Injector.Object<T> {

  @Override public void restore(T target, Bundle state) {
    // A null bundle means a fresh start, so nothing is restored.
    if (state == null) return;
    super.restore(target, state);
  }

  /**
   * This adds nothing to the bundle. The save calls of the subclass injectors end here.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
  }
}
