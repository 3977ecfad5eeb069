/*
 * Fills TypesFragment's five view fields from its layout and clears them on unbind. The two option
 * buttons and the next button are taken as plain views, and the two labels as TextViews.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class TypesFragment_ViewBinding implements Unbinder {
  private TypesFragment target;

  public TypesFragment_ViewBinding(TypesFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent, so a layout missing any of the five views fails at
    // bind time rather than on first use.
    target.mentorBTN = Utils.findRequiredView(source, R.id.mentorBTN, "field 'mentorBTN'");
    target.menteeBTN = Utils.findRequiredView(source, R.id.menteeBTN, "field 'menteeBTN'");
    target.menteeTXT = Utils.findRequiredViewAsType(source, R.id.menteeTXT, "field 'menteeTXT'", TextView.class);
    target.mentorTXT = Utils.findRequiredViewAsType(source, R.id.mentorTXT, "field 'mentorTXT'", TextView.class);
    target.nextBTN = Utils.findRequiredView(source, R.id.nextBTN, "field 'nextBTN'");
  }

  @Override
  public void unbind() {
    TypesFragment target = this.target;
    // unbind can succeed only once; afterwards target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mentorBTN = null;
    target.menteeBTN = null;
    target.menteeTXT = null;
    target.mentorTXT = null;
    target.nextBTN = null;
  }
}
