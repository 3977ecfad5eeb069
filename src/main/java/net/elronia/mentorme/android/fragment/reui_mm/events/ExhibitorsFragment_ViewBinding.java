/*
 * Connects an ExhibitorsFragment to its inflated layout. The constructor looks up four views by id
 * into the fragment's fields and attaches debounced click listeners that call setRaffleCodeTXT and
 * scanBTN. unbind reverses all of this.
 */
package net.elronia.mentorme.android.fragment.reui_mm.events;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ExhibitorsFragment_ViewBinding implements Unbinder {
  private ExhibitorsFragment target;

  /**
   * Kept only so that unbind can detach the listeners; the scan button has no field in the
   * fragment, so this is its only reference.
   */
  private View raffleEntriesBTNView;
  private View scanBTNView;

  public ExhibitorsFragment_ViewBinding(final ExhibitorsFragment target, View source) {
    this.target = target;

    // Each findRequired call throws an exception naming the field when the id is missing from
    // source or has the wrong type, instead of leaving the field null.
    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    target.exhibitorsRV = Utils.findRequiredViewAsType(source, R.id.exhibitorsRV, "field 'exhibitorsRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.raffleEntriesBTN, "field 'raffleEntriesBTN' and method 'setRaffleCodeTXT'");
    target.raffleEntriesBTN = Utils.castView(view, R.id.raffleEntriesBTN, "field 'raffleEntriesBTN'", TextView.class);
    raffleEntriesBTNView = view;
    // The debouncing listener drops clicks that come too close together, so a double tap acts
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRaffleCodeTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.scanBTN, "method 'scanBTN'");
    scanBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanBTN();
      }
    });
  }

  @Override
  public void unbind() {
    ExhibitorsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollSV = null;
    target.exhibitorsRV = null;
    target.progressBar = null;
    target.raffleEntriesBTN = null;

    // Clearing the listeners stops the views from keeping the captured fragment reachable after
    // unbinding.
    raffleEntriesBTNView.setOnClickListener(null);
    raffleEntriesBTNView = null;
    scanBTNView.setOnClickListener(null);
    scanBTNView = null;
  }
}
