/*
 * Reads the required "cardId" intent extra into the activity's cardId field, unwrapping it from
 * its Parcels wrapper. A missing extra throws IllegalStateException, so the field is never left
 * null.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class CallCenterCardAuthorizationActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, CallCenterCardAuthorizationActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "cardId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'cardId' for field 'cardId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.cardId = Parcels.unwrap((Parcelable) object);
  }
}
