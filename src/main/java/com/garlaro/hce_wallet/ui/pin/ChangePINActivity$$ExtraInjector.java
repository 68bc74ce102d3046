/*
 * Reads the required pinChangeContext extra from the launch source through Dart's finder and
 * stores it on a ChangePINActivity.
 */
package com.garlaro.hce_wallet.ui.pin;

import com.f2prateek.dart.Dart;

public class ChangePINActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ChangePINActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "pinChangeContext");
    // A missing extra fails at once instead of leaving the field null.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'pinChangeContext' for field 'pinChangeContext' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.pinChangeContext = (ChangePINActivity.PinChangeContext) object;
  }
}
