/*
 * Looks up each view of the sign-up layout by id in the given root view and stores it in the
 * matching field of the target fragment. unbind later clears those fields and the stored target.
 * The constructor must run before the fragment reads any of these fields, and a binding can be
 * unbound only once.
 */
package net.elronia.mentorme.android.fragment.landing;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  private SignUpFragment target;

  @UiThread
  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the layout, so a missing view fails
    // here instead of leaving a null field. createBTN, mentorBTN and menteeBTN stay plain Views,
    // while the typed lookups also check the widget class.
    target.createBTN = Utils.findRequiredView(source, R.id.createBTN, "field 'createBTN'");
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.menteeRBTN = Utils.findRequiredViewAsType(source, R.id.menteeRBTN, "field 'menteeRBTN'", RadioButton.class);
    target.mentorRBTN = Utils.findRequiredViewAsType(source, R.id.mentorRBTN, "field 'mentorRBTN'", RadioButton.class);
    target.mentorBTN = Utils.findRequiredView(source, R.id.mentorBTN, "field 'mentorBTN'");
    target.menteeBTN = Utils.findRequiredView(source, R.id.menteeBTN, "field 'menteeBTN'");
    target.menteeTXT = Utils.findRequiredViewAsType(source, R.id.menteeTXT, "field 'menteeTXT'", TextView.class);
    target.mentorTXT = Utils.findRequiredViewAsType(source, R.id.mentorTXT, "field 'mentorTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // A repeated unbind call reaches this check and throws instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // fragment reachable.
    this.target = null;

    // All twelve fields set in the constructor are released, so the fragment holds none of these
    // views after unbind.
    target.createBTN = null;
    target.emailET = null;
    target.passwordET = null;
    target.nameET = null;
    target.userNameET = null;
    target.scrollView = null;
    target.menteeRBTN = null;
    target.mentorRBTN = null;
    target.mentorBTN = null;
    target.menteeBTN = null;
    target.menteeTXT = null;
    target.mentorTXT = null;
  }
}
