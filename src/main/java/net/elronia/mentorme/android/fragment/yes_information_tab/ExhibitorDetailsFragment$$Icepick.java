/*
 * Saves and restores the fragment's id field in a Bundle under the "id" key, so an
 * ExhibitorDetailsFragment keeps the same exhibitor across recreation.
 */
package net.elronia.mentorme.android.fragment.yes_information_tab;

//Generated code from Icepick. Do not modify!
public class ExhibitorDetailsFragment$$Icepick<T extends net.elronia.mentorme.android.fragment.yes_information_tab.ExhibitorDetailsFragment> extends icepick.Injector.Object<T> {
  private static final java.util.Map<String, icepick.Bundler<?>> BUNDLERS = new java.util.HashMap<String, icepick.Bundler<?>>();

  private static final icepick.Injector.Helper H = new icepick.Injector.Helper("net.elronia.mentorme.android.fragment.yes_information_tab.ExhibitorDetailsFragment$$Icepick.", BUNDLERS);

  public void restore(T target, android.os.Bundle state) {
    // A null bundle means there is nothing to restore, so id keeps whatever newInstance set.
    if (state == null) return;
    target.id = H.getInt(state, "id");
    super.restore(target, state);
  }

  public void save(T target, android.os.Bundle state) {
    super.save(target, state);
    H.putInt(state, "id", target.id);
  }
}
