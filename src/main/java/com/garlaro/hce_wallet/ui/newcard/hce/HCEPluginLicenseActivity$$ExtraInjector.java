/*
 * Copies the required readOnly extra from a source into the activity's readOnly field, throwing
 * when the extra is absent.
 */
package com.garlaro.hce_wallet.ui.newcard.hce;

import com.f2prateek.dart.Dart;

public class HCEPluginLicenseActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, HCEPluginLicenseActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "readOnly");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'readOnly' for field 'readOnly' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast unboxes into the boolean field.
    target.readOnly = (Boolean)object;
  }
}
