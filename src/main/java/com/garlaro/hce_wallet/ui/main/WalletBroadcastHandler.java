package com.garlaro.hce_wallet.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.garlaro.hce_wallet.receiver.NewCardReceiver;
import com.garlaro.hce_wallet.state.stored.OnboardingState;

/**
 * Listens, while the wallet screen is shown, for the new-card broadcast of NewCardReceiver and
 * runs the screen's action when a stored card's profile arrived for an activated wallet.
 */
public class WalletBroadcastHandler {

	OnboardingState walletState;

	private BroadcastReceiver receiver;

	public void register(Context context, final Runnable onNewCard) {
		unregister(context);
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (walletState.isActivated() && intent.getBooleanExtra(NewCardReceiver.extraUnregistered, false)) {
					onNewCard.run();
				}
			}
		};
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(NewCardReceiver.newCardAction));
	}

	public void unregister(Context context) {
		if (receiver != null) {
			LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
			receiver = null;
		}
	}
}
