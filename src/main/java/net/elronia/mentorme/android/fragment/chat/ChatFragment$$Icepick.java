/*
 * Saves ChatFragment's chat_id, title and tempID into a Bundle and reads them back, using the
 * shared helper with a key prefix built from this class's name. restore returns early on a null
 * bundle and fills the fields before calling super, while save calls super first and then writes
 * the fields.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class ChatFragment$$Icepick<T extends net.elronia.mentorme.android.fragment.chat.ChatFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.chat.ChatFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null bundle leaves the fields as they were at construction, such as the chat_id set by
    // newInstance.
    if (state == null) {
      return;
    }
    target.chat_id = H.getInt(state, "chat_id");
    target.title = H.getString(state, "title");
    target.tempID = H.getInt(state, "tempID");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "chat_id", target.chat_id);
    H.putString(state, "title", target.title);
    H.putInt(state, "tempID", target.tempID);
  }
}
