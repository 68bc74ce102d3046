package com.garlaro.hce_wallet.ui.newcard.physical.details;

import android.content.Context;
import android.content.Intent;

/**
 * build reuses one Intent. Each call merges the bundler's extras into that same object and returns
 * it.
 */
public class AddPhysicalCardDetailsActivity$$IntentBuilder {
    private Intent intent;
    private com.f2prateek.dart.a.a_2 bundler = com.f2prateek.dart.a.a_2.a();

    public AddPhysicalCardDetailsActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, AddPhysicalCardDetailsActivity.class);
    }

    public Intent build() {
        intent.putExtras(bundler.b());
        return intent;
    }
}
