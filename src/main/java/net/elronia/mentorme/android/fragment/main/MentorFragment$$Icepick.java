/*
 * Copies the fragment's articleID and chatID ints into a Bundle on save and reads them back on
 * restore. The superclass injector runs first on save and last on restore.
 */
package net.elronia.mentorme.android.fragment.main;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class MentorFragment$$Icepick<T extends MentorFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.main.MentorFragment$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // With no bundle, both fields keep their current values and the superclass restore is
        // skipped.
        if (state == null) return;
        target.articleID = H.getInt(state, "articleID");
        target.chatID = H.getInt(state, "chatID");

        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putInt(state, "articleID", target.articleID);
        H.putInt(state, "chatID", target.chatID);
    }
}
