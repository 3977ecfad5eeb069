/*
 * Connects ChatFragment's view fields to the views with matching ids in the inflated layout,
 * failing when the binding is created if a required id is missing or has the wrong type. unbind
 * nulls the same fields so the fragment keeps no views after teardown, and it may run only once.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // The typed lookup also checks that the view has the expected class, such as RecyclerView
    // here.
    target.defaultRV = Utils.findRequiredViewAsType(source, R.id.defaultRV, "field 'defaultRV'", RecyclerView.class);
    target.messageET = Utils.findRequiredViewAsType(source, R.id.messageET, "field 'messageET'", EditText.class);
    target.sendBTN = Utils.findRequiredView(source, R.id.sendBTN, "field 'sendBTN'");
    target.fileBTN = Utils.findRequiredView(source, R.id.fileBTN, "field 'fileBTN'");
    target.imageBTN = Utils.findRequiredView(source, R.id.imageBTN, "field 'imageBTN'");
    target.joinBTN = Utils.findRequiredViewAsType(source, R.id.joinBTN, "field 'joinBTN'", TextView.class);
    target.messageCON = Utils.findRequiredView(source, R.id.messageCON, "field 'messageCON'");
    target.progressPB = Utils.findRequiredViewAsType(source, R.id.progressPB, "field 'progressPB'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, code such as the defaultRV check in ChatFragment.processPusher
    // must guard against views that are gone.
    target.defaultRV = null;
    target.messageET = null;
    target.sendBTN = null;
    target.fileBTN = null;
    target.imageBTN = null;
    target.joinBTN = null;
    target.messageCON = null;
    target.progressPB = null;
  }
}
