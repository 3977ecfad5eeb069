/*
 * Looks up LoginFragment's seven views in the inflated layout and assigns them to its fields;
 * unbind clears them all and may run only once.
 */
package net.elronia.mentorme.android.fragment.landing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Fields typed as plain View use the untyped lookup, while the others are cast to EditText or
    // TextView. A missing id, or a view of a different type, fails here with the field name in the
    // message.
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.forgotBTN = Utils.findRequiredView(source, R.id.forgotBTN, "field 'forgotBTN'");
    target.loginBTN = Utils.findRequiredViewAsType(source, R.id.loginBTN, "field 'loginBTN'", TextView.class);
    target.signupBTN = Utils.findRequiredView(source, R.id.signupBTN, "field 'signupBTN'");
    target.fbBTN = Utils.findRequiredView(source, R.id.fbBTN, "field 'fbBTN'");
    target.gmailBTN = Utils.findRequiredView(source, R.id.gmailBTN, "field 'gmailBTN'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailET = null;
    target.passwordET = null;
    target.forgotBTN = null;
    target.loginBTN = null;
    target.signupBTN = null;
    target.fbBTN = null;
    target.gmailBTN = null;
  }
}
