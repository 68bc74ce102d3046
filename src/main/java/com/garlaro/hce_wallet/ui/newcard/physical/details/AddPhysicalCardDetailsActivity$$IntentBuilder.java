/*
 * Builds the Intent that opens AddPhysicalCardDetailsActivity: the constructor fixes the target,
 * and build copies the Bundler's extras into the Intent, which stay empty because nothing here
 * adds any.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.details;

import android.content.Context;
import android.content.Intent;

public class AddPhysicalCardDetailsActivity$$IntentBuilder {
    private Intent intent;
    private com.f2prateek.dart.henson.Bundler bundler = com.f2prateek.dart.henson.Bundler.create();

    public AddPhysicalCardDetailsActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, AddPhysicalCardDetailsActivity.class);
    }

    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
