/*
 * Saves and restores the fragment's Icepick-managed fields (the profile id and the cached article
 * fields) into and out of a Bundle. Values go through a shared helper built with this class's name
 * prefix and an empty bundler map.
 */
package net.elronia.mentorme.android.fragment.reui_mm.profile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class VisitingMentor2Fragment$$Icepick<T extends VisitingMentor2Fragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.reui_mm.profile.VisitingMentor2Fragment$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // With no saved state, the fields keep the values they already hold, such as the id that
        // newInstance set.
        if (state == null) {
            return;
        }
        target.id = H.getInt(state, "id");
        target.categoryID = H.getInt(state, "categoryID");
        target.category = H.getString(state, "category");
        target.title = H.getString(state, "title");
        target.content = H.getString(state, "content");
        target.blogIMG = H.getString(state, "blogIMG");
        // Fields are read first and the superclass's restore runs last. In save, the superclass
        // writes first.
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putInt(state, "id", target.id);
        H.putInt(state, "categoryID", target.categoryID);
        H.putString(state, "category", target.category);
        H.putString(state, "title", target.title);
        H.putString(state, "content", target.content);
        H.putString(state, "blogIMG", target.blogIMG);
    }
}
