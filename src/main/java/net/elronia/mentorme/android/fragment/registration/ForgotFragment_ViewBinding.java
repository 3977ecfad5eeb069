/*
 * Connects ForgotFragment's email field and request button to the views in its inflated layout,
 * and clears both references again on unbind.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ForgotFragment_ViewBinding implements Unbinder {
  private ForgotFragment target;

  public ForgotFragment_ViewBinding(ForgotFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type, so the layout must hold both views.
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.requestBTN = Utils.findRequiredViewAsType(source, R.id.requestBTN, "field 'requestBTN'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotFragment target = this.target;
    // A binding can be unbound only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailET = null;
    target.requestBTN = null;
  }
}
