/*
 * Saves and restores the six state fields of a RaffleWonDialog through an Android Bundle, using
 * the Icepick injector API. Saving lets the superclass injector write its entries first and then
 * writes each field under its own key. Restoring reads the same keys back and then hands the
 * bundle on to the superclass.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RaffleWonDialog$$Icepick<T extends RaffleWonDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper is built with this class's qualified name as its key prefix. BUNDLERS stays empty
   * because every field here is an int or a String.
   */
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.reui.RaffleWonDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means a fresh start, so the fields keep their current values.
    if (state == null) {
      return;
    }
    target.eventID = H.getInt(state, "eventID");
    target.raffleCode = H.getString(state, "raffleCode");
    target.image = H.getString(state, "image");
    target.name = H.getString(state, "name");
    target.totalExhibitors = H.getInt(state, "totalExhibitors");
    target.totalScanned = H.getInt(state, "totalScanned");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "eventID", target.eventID);
    H.putString(state, "raffleCode", target.raffleCode);
    H.putString(state, "image", target.image);
    H.putString(state, "name", target.name);
    H.putInt(state, "totalExhibitors", target.totalExhibitors);
    H.putInt(state, "totalScanned", target.totalScanned);
  }
}
