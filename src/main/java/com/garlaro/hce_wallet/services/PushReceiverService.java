/*
 * Receives push messages and hands each non-empty payload to the plugin. On creation the service
 * fills its plugin and receiver fields from the application's object graph, then registers the
 * receiver locally for one broadcast action; on destruction it unregisters that receiver.
 * Injection must run before registration, because registerReceiver is passed the receiver field.
 */
package com.garlaro.hce_wallet.services;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GcmListenerService;
import com.garlaro.hce_wallet.WalletApplication;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.receiver.NewCardReceiver;

public class PushReceiverService extends GcmListenerService {
    SeitcPlugin plugin;
    NewCardReceiver receiver;

    @Override public void onCreate() {
        super.onCreate();
        WalletApplication.getInstance().getGraph().inject(this);
        registerCardReceiver();
    }

    @Override public void onDestroy() {
        unregisterCardReceiver();
        super.onDestroy();
    }

    @Override public void onMessageReceived(String from, Bundle data) {
        super.onMessageReceived(from, data);

        // Null or empty bundles are dropped, so the plugin only sees payloads with at least one
        // entry.
        if (data != null && !data.isEmpty()) {
            plugin.processNotification(data);
        }
    }

    private void registerCardReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.setPriority(0);
        filter.addAction("com.syradex.mobile.seitc.api.REMOTE_MANAGEMENT_COMMAND_FINISHED");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private void unregisterCardReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
