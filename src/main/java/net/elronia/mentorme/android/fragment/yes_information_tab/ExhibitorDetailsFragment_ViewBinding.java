/*
 * Binds the four views of ExhibitorDetailsFragment from its inflated layout and clears them again.
 * The constructor fills the fragment's fields, and unbind empties them once.
 */
package net.elronia.mentorme.android.fragment.yes_information_tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ExhibitorDetailsFragment_ViewBinding implements Unbinder {
  private ExhibitorDetailsFragment target;

  @UiThread
  public ExhibitorDetailsFragment_ViewBinding(ExhibitorDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // it names the field in the message.
    target.exhibitIMG = Utils.findRequiredViewAsType(source, R.id.exhibitIMG, "field 'exhibitIMG'", ImageView.class);
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.descriptionTXT = Utils.findRequiredViewAsType(source, R.id.descriptionTXT, "field 'descriptionTXT'", TextView.class);
    target.mySRL = Utils.findRequiredViewAsType(source, R.id.mySRL, "field 'mySRL'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorDetailsFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exhibitIMG = null;
    target.titleTXT = null;
    target.descriptionTXT = null;
    target.mySRL = null;
  }
}
