// Stand-in for Google Play services' com.google.android.gms.iid.InstanceID (not served by any
// registry here). Tokens come only from the Play services app, so this answers as a device that
// cannot reach it: MISSING_INSTANCEID_SERVICE without the package, SERVICE_NOT_AVAILABLE with it.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.IOException;

public class InstanceID {

    private final Context context;

    private InstanceID(Context context) {
        this.context = context;
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            throw new IOException("MISSING_INSTANCEID_SERVICE");
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
