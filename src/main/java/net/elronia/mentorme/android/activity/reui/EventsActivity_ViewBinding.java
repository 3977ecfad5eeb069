/*
 * Assigns EventsActivity's three view fields from a layout and clears them on unbind; the
 * one-argument constructor binds against the activity's window decor view.
 */
package net.elronia.mentorme.android.activity.reui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseActivity_ViewBinding;

public class EventsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EventsActivity target;

    @UiThread
    public EventsActivity_ViewBinding(EventsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventsActivity_ViewBinding(EventsActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws if an id is absent from source, so a layout lacking any of these
        // three ids fails at bind time rather than on first use.
        target.completionTXT = Utils.findRequiredViewAsType(source, R.id.completionRateTXT, "field 'completionTXT'", TextView.class);
        target.activityIconBTN = Utils.findRequiredView(source, R.id.activityIconBTN, "field 'activityIconBTN'");
        target.entryCountTXT = Utils.findRequiredViewAsType(source, R.id.entryCountTXT, "field 'entryCountTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        EventsActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.completionTXT = null;
        target.activityIconBTN = null;
        target.entryCountTXT = null;

        super.unbind();
    }
}
