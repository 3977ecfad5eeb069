/*
 * Attaches the events screen's scroll view and RecyclerView to the matching fields of an
 * EventsFragment, then nulls those fields on unbind. Each lookup throws if the id is missing or
 * the view has a different type.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class EventsFragment_ViewBinding implements Unbinder {
    private EventsFragment target;

    public EventsFragment_ViewBinding(EventsFragment target, View source) {
        this.target = target;

        target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
        target.eventsRV = Utils.findRequiredViewAsType(source, R.id.eventsRV, "field 'eventsRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EventsFragment target = this.target;
        // A second unbind() throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollSV = null;
        target.eventsRV = null;
    }
}
