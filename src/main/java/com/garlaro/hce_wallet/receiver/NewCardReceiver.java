/*
 * Handles the kit's remote-management-finished broadcast for two command types. For KEY it stores
 * the current time for the card in CardStore. For CARD_PROFILE on an activated wallet, it looks
 * the card id up among the stored applications. It then either sends that result as a local
 * broadcast or, when unregistered cards are not supported, posts a notification. cardStore and
 * walletState are set from outside by NewCardReceiverMembersInjector, and onReceive dereferences
 * them.
 */
package com.garlaro.hce_wallet.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.syradex.mobile.seitc.api.payment.CardProfile;
import com.syradex.mobile.seitc.api.Command;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.utils.FeatureFlags;
import com.garlaro.hce_wallet.utils.Logger;

import pl.sgb.wallet.R;

public class NewCardReceiver extends BroadcastReceiver {

	/**
	 * Both names are prefixed with the class's simple name, for example
	 * "NewCardReceiver_EXTRA_UNREGISTERED".
	 */
	public static final String newCardAction = NewCardReceiver.class.getSimpleName() + "_BROADCAST_ACTION_NEW_CARD_HAS_ARRIVED";
	public static final String extraUnregistered = NewCardReceiver.class.getSimpleName() + "_EXTRA_UNREGISTERED";

	CardStore cardStore;
	OnboardingState walletState;

	@Override
	public void onReceive(Context context, Intent intent) {

		Logger.logIntent(intent);

		if ("com.syradex.mobile.seitc.api.REMOTE_MANAGEMENT_COMMAND_FINISHED".equals(intent.getAction())) {

			Command commandType = (Command) intent.getSerializableExtra("remoteManagementType");

			// For Command.KEY the card's time is set to the current clock. Without a "dcid" extra
			// nothing is stored.
			if (Command.KEY.equals(commandType)) {

				byte[] vCardId = intent.getByteArrayExtra("dcid");

				if (vCardId != null) {
					cardStore.setCardTime(CardId.createFromVCardId(vCardId), System.currentTimeMillis());
				}

			}
			else if (Command.CARD_PROFILE.equals(commandType)) {

				// CARD_PROFILE results are dropped until the wallet is activated.
				if (!walletState.isActivated()) {
					return;
				}

				byte[] vCardId = intent.getByteArrayExtra("dcid");
				if (vCardId == null) {
					return;
				}

				CardId cardId = CardId.createFromVCardId(vCardId);

				// Set when the card is found among the stored cards
				boolean unregisteredCard = false;

				for (CardProfile card : cardStore.getApplications()) {
					// Both sides are built with CardId.createFromVCardId and compared with equals;
					// stored cards without a vcard id are skipped.
					if (card.getVcardId() != null && CardId.createFromVCardId(card.getVcardId()).equals(cardId)) {
						unregisteredCard = true;
						break;
					}
				}

				// With the flag on, the result goes to in-process listeners through
				// LocalBroadcastManager and no notification is shown. With the flag off, only a
				// card found in the store raises a notification.
				if (FeatureFlags.isUnregisteredCardsSupported()) {
					Intent broadcast = new Intent(newCardAction);
					broadcast.putExtra(extraUnregistered, unregisteredCard);
					android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
				}
				else {
					if (unregisteredCard) {
						showNewCardNotification(context);
					}
				}
			}
		}
	}

	/**
	 * Tapping opens WalletActivity in a fresh task, and FLAG_ONE_SHOT lets the pending intent fire
	 * once. The notification id is fixed at 0, so a later new-card notification replaces an
	 * earlier one instead of adding a second.
	 */
	private static void showNewCardNotification(Context context) {
		Intent intent = new Intent(context, WalletActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

		Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable
				.ic_new_card_notification).setContentTitle((CharSequence) context.getString(R.string.app_name)).setContentText
				(context
				.getString
				(R.string.push_new_card_message))
				.setAutoCancel(true).setSound(alarmSound).setContentIntent(pendingIntent);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
				.NOTIFICATION_SERVICE);

		notificationManager.notify(0, notificationBuilder.build());
	}
}
