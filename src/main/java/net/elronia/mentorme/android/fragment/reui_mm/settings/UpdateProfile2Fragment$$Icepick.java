/*
 * Saves and restores the fragment's @State fields through an Android Bundle. Save writes the image
 * File as a Serializable and every other field as a String, and restore reads them back under the
 * same key names. All keys go through the helper H, which carries a fixed class-name prefix so
 * they do not clash with other entries in the same Bundle.
 */
package net.elronia.mentorme.android.fragment.reui_mm.settings;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateProfile2Fragment$$Icepick<T extends UpdateProfile2Fragment> extends Injector.Object<T> {
  /**
   * Nothing is added to this map here, so the helper is built with an empty bundler table.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.reui_mm.settings.UpdateProfile2Fragment$$Icepick.", BUNDLERS);

  /**
   * A null state returns before any field is touched, so values such as the empty-string address
   * defaults or a type set by newInstance are kept. The parent class is restored after this
   * class's own fields.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.file = (File) H.getSerializable(state, "file");
    target.contact = H.getString(state, "contact");
    target.email = H.getString(state, "email");
    target.username = H.getString(state, "username");
    target.name = H.getString(state, "name");
    target.contact_number = H.getString(state, "contact_number");
    target.city = H.getString(state, "city");
    target.state = H.getString(state, "state");
    target.address1 = H.getString(state, "address1");
    target.address2 = H.getString(state, "address2");
    target.country_code = H.getString(state, "country_code");
    target.country_iso = H.getString(state, "country_iso");
    target.password = H.getString(state, "password");
    target.specialty = H.getString(state, "specialty");
    target.specialty_id = H.getString(state, "specialty_id");
    target.type = H.getString(state, "type");
    super.restore(target, state);
  }

  /**
   * The parent saves first, the reverse of the order in restore. Each key string must match the
   * one restore reads, or that field comes back as null.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "file", target.file);
    H.putString(state, "contact", target.contact);
    H.putString(state, "email", target.email);
    H.putString(state, "username", target.username);
    H.putString(state, "name", target.name);
    H.putString(state, "contact_number", target.contact_number);
    H.putString(state, "city", target.city);
    H.putString(state, "state", target.state);
    H.putString(state, "address1", target.address1);
    H.putString(state, "address2", target.address2);
    H.putString(state, "country_code", target.country_code);
    H.putString(state, "country_iso", target.country_iso);
    H.putString(state, "password", target.password);
    H.putString(state, "specialty", target.specialty);
    H.putString(state, "specialty_id", target.specialty_id);
    H.putString(state, "type", target.type);
  }
}
