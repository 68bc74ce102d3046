// Stand-in for Google Play services' com.google.android.gms.gcm.GcmListenerService (not served by
// any registry here): a service the Play services app would hand push messages to.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
