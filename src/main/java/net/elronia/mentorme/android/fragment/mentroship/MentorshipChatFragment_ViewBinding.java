/*
 * Connects each view field of MentorshipChatFragment to the view with the matching id inside a
 * given root, and sets all those fields back to null on unbind. The constructor expects the
 * fragment's layout to be inflated already.
 */
package net.elronia.mentorme.android.fragment.mentroship;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MentorshipChatFragment_ViewBinding implements Unbinder {
  private MentorshipChatFragment target;

  public MentorshipChatFragment_ViewBinding(MentorshipChatFragment target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing, and the typed variant also fails if the
    // view has a different class. The quoted field name is used in that failure message.
    target.defaultRV = Utils.findRequiredViewAsType(source, R.id.defaultRV, "field 'defaultRV'", RecyclerView.class);
    target.messageET = Utils.findRequiredViewAsType(source, R.id.messageET, "field 'messageET'", EditText.class);
    target.sendBTN = Utils.findRequiredView(source, R.id.sendBTN, "field 'sendBTN'");
    target.fileBTN = Utils.findRequiredView(source, R.id.fileBTN, "field 'fileBTN'");
    target.imageBTN = Utils.findRequiredView(source, R.id.imageBTN, "field 'imageBTN'");
    target.messageCON = Utils.findRequiredView(source, R.id.messageCON, "field 'messageCON'");
    target.codeCON = Utils.findRequiredView(source, R.id.codeCON, "field 'codeCON'");
    target.reviewLL = Utils.findRequiredView(source, R.id.reviewLL, "field 'reviewLL'");
    target.reviewBTN = Utils.findRequiredViewAsType(source, R.id.reviewBTN, "field 'reviewBTN'", TextView.class);
    target.codeTXT = Utils.findRequiredViewAsType(source, R.id.codeTXT, "field 'codeTXT'", TextView.class);
    target.reTXT = Utils.findRequiredViewAsType(source, R.id.reTXT, "field 'reTXT'", TextView.class);
    target.reviewTXT = Utils.findRequiredViewAsType(source, R.id.reviewTXT, "field 'reviewTXT'", TextView.class);
    target.rate1IV = Utils.findRequiredViewAsType(source, R.id.rate1IV, "field 'rate1IV'", ImageView.class);
    target.rate2IV = Utils.findRequiredViewAsType(source, R.id.rate2IV, "field 'rate2IV'", ImageView.class);
    target.rate3IV = Utils.findRequiredViewAsType(source, R.id.rate3IV, "field 'rate3IV'", ImageView.class);
    target.rate4IV = Utils.findRequiredViewAsType(source, R.id.rate4IV, "field 'rate4IV'", ImageView.class);
    target.rate5IV = Utils.findRequiredViewAsType(source, R.id.rate5IV, "field 'rate5IV'", ImageView.class);
    target.progressPB = Utils.findRequiredViewAsType(source, R.id.progressPB, "field 'progressPB'", ProgressBar.class);
  }

  /**
   * Clears every view reference the constructor set, so the fragment holds no views after its view
   * is destroyed.
   */
  @Override
  public void unbind() {
    MentorshipChatFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target before clearing the fields marks this binding as used even if a
    // later step fails.
    this.target = null;

    target.defaultRV = null;
    target.messageET = null;
    target.sendBTN = null;
    target.fileBTN = null;
    target.imageBTN = null;
    target.messageCON = null;
    target.codeCON = null;
    target.reviewLL = null;
    target.reviewBTN = null;
    target.codeTXT = null;
    target.reTXT = null;
    target.reviewTXT = null;
    target.rate1IV = null;
    target.rate2IV = null;
    target.rate3IV = null;
    target.rate4IV = null;
    target.rate5IV = null;
    target.progressPB = null;
  }
}
