/*
 * Saves and restores the partner id and type of a PartnersDetailsFragment in a Bundle, under keys
 * named after the fields, so both survive recreation.
 */
package net.elronia.mentorme.android.fragment.yes_information_tab;

//Generated code from Icepick. Do not modify!
public class PartnersDetailsFragment$$Icepick<T extends net.elronia.mentorme.android.fragment.yes_information_tab.PartnersDetailsFragment> extends icepick.Injector.Object<T> {
  private static final java.util.Map<String, icepick.Bundler<?>> BUNDLERS = new java.util.HashMap<String, icepick.Bundler<?>>();

  private static final icepick.Injector.Helper H = new icepick.Injector.Helper("net.elronia.mentorme.android.fragment.yes_information_tab.PartnersDetailsFragment$$Icepick.", BUNDLERS);

  public void restore(T target, android.os.Bundle state) {
    // With no bundle, the fields keep the values newInstance gave them.
    if (state == null) return;
    target.partnerDetailsID = H.getInt(state, "partnerDetailsID");
    target.typeID = H.getInt(state, "typeID");
    super.restore(target, state);
  }

  /**
   * Writes both ints after the superclass state. restore reads them back before it delegates.
   */
  public void save(T target, android.os.Bundle state) {
    super.save(target, state);
    H.putInt(state, "partnerDetailsID", target.partnerDetailsID);
    H.putInt(state, "typeID", target.typeID);
  }
}
