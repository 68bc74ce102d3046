/*
 * Requests a push token for the configured sender, retrying only when the failure message is
 * SERVICE_NOT_AVAILABLE. Retries recurse and are counted in the failures field; the method is
 * synchronized so concurrent callers cannot mix their counts.
 */
package com.garlaro.hce_wallet.state;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;
import com.garlaro.hce_wallet.utils.Logger;

import java.io.IOException;

import pl.sgb.wallet.R;

public class GcmTokenFetcher {
    private int failures;

    /**
     * Request an id token and ensure it is ready for usage.
     *
     * @param context application context
     * @return token id
     * @throws IOException when the token cannot be obtained
     */
    public synchronized String fetchToken(Context context) throws IOException {
        InstanceID instanceID = InstanceID.getInstance(context);

        try {
            String token = instanceID.getToken(context.getString(R.string.gcm_defaultSenderId), "GCM", null);

            // The count is reset on every exit path, so the next call starts from zero.
            failures = 0;

            return token;
        } catch (IOException e) {
            Logger.logException(e);

            if (!"SERVICE_NOT_AVAILABLE".equals(e.getMessage())) {
                failures = 0;
                throw e;
            }

            // The fourth failure in a row is rethrown; the waits before the retries are 5, 10 and
            // 15 seconds, 30 seconds in total.
            if(failures == 3){
                failures = 0;
                throw e;
            }


            try {
                Thread.sleep(5000 * (failures + 1));
            } catch (InterruptedException ex) {
                Logger.logException(ex);
                Thread.currentThread().interrupt();
                failures = 0;
                throw e;
            }

            failures++;

            return fetchToken(context);
        }
    }
}
