/*
 * Wraps a SeitcKit from SeitcKitFactory behind SeitcPlugin, and filters the kit's card list by the
 * ids kept in RemovedCardsManager. The constructor creates the kit, and ensureSeitcKit creates it
 * again whenever the field is null, so a failed start is retried by a later call. Every method
 * that reads or writes seitcKit does so inside a synchronized method of this instance.
 */
package com.garlaro.hce_wallet.plugin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.syradex.mobile.seitc.api.SeitcKitFactory;
import com.syradex.mobile.seitc.api.payment.CardProfile;
import com.syradex.mobile.seitc.api.ActivationService;
import com.syradex.mobile.seitc.api.TransactionCallback;
import com.syradex.mobile.seitc.api.PaymentManager;
import com.syradex.mobile.seitc.api.exceptions.ActivationException;
import com.syradex.mobile.seitc.api.exceptions.KeyGenerationException;
import com.syradex.mobile.seitc.api.exceptions.KeyNotFoundException;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;
import com.syradex.mobile.seitc.api.exceptions.SeitcKitIsNotInitializedException;
import com.syradex.mobile.seitc.api.SeitcKit;
import com.syradex.mobile.seitc.api.NotificationManager;
import com.syradex.mobile.seitc.api.SeitcService;
import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.utils.ByteUtils;
import com.garlaro.hce_wallet.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class SeitcPluginImpl implements SeitcPlugin {
	private final Context context;
	private final WalletConfig appConfig;
	private final Provider<RemovedCardsManager> removedCards;
	/**
	 * Null when creation failed; the next call through ensureSeitcKit tries again.
	 */
	private SeitcKit seitcKit;

	public SeitcPluginImpl(Context context, WalletConfig appConfig, Provider<RemovedCardsManager> removedCards) {
		this.context = context;
		this.appConfig = appConfig;
		this.removedCards = removedCards;
		long start = System.currentTimeMillis();
		seitcKit = initSeitcKit(true);

		long initTook = System.currentTimeMillis() - start;
		Logger.logMessage("Bell/SeitcKitFactory.getSeitcKit - took: " + initTook + "ms");

	}

	/**
	 * retry is true only on the first attempt. A KeyNotFoundException, KeyGenerationException or
	 * SeitcKitIsNotInitializedException resets the kit to its installed state and calls again with
	 * false, so there are at most two attempts. Any other exception, or a second failure, is
	 * logged and gives null.
	 */
	private synchronized SeitcKit initSeitcKit(boolean retry) {
		try {
			return SeitcKitFactory.getSeitcKit(context, appConfig);
		}
		catch (KeyNotFoundException e) {
			Logger.logException(e);
			if (retry) {
				SeitcKitFactory.resetToInstalled(context);
				return initSeitcKit(false);
			}
		}
		catch (KeyGenerationException e) {
			Logger.logException(e);
			if (retry) {
				SeitcKitFactory.resetToInstalled(context);
				return initSeitcKit(false);
			}
		}
		catch (SeitcKitIsNotInitializedException e) {
			Logger.logException(e);
			if (retry) {
				SeitcKitFactory.resetToInstalled(context);
				return initSeitcKit(false);
			}
		}
		catch (Exception e) {
			Logger.logException(e);
		}

		return null;
	}

	/**
	 * Returns null if creation fails again.
	 */
	private synchronized SeitcKit ensureSeitcKit() {
		if (seitcKit == null) {
			seitcKit = initSeitcKit(true);
		}

		return seitcKit;
	}

	/**
	 * Returns null when the kit could not be created. activate and getMpaId use the result
	 * without a check, so they need a working kit.
	 */
	private synchronized ActivationService activationService() {
		SeitcKit sk = ensureSeitcKit();
		return sk != null ? sk.getActivationService() : null;
	}

	@Override
	public synchronized String getSdkVersion() {
		ActivationService ra = activationService();
		return ra == null ? "unknown" : ra.getMpaInfo().getSeitcSDKVersion();
	}

	@Override
	public synchronized byte[] activate(String mpaIdHexString, String mpaPassword, String mpaRefId) throws
			ActivationException {
		return activationService().activate(mpaIdHexString, mpaPassword, mpaRefId);
	}

	private synchronized SeitcService getSeitcService() {
		return ensureSeitcKit().getSeitcService();
	}

	@Override
	public synchronized void resetWallet() {
		// On a device without NFC host card emulation, reset does nothing, and the hidden-card
		// list is left as it is.
		if (!isHceSupported()) {
			return;
		}

		Logger.logMessage("reset plugin");
		// A live kit resets through its own service, and with no kit the factory reset is used
		// instead. A new kit is then created and the hidden-card file is deleted, so every card
		// the kit reports is listed again.
		if (seitcKit != null) {
			seitcKit.getSeitcService().resetToInstalledState(context);
		} else {
			SeitcKitFactory.resetToInstalled(context);
		}
		seitcKit = initSeitcKit(true);
		removedCards.get().clearRemovedCards();
	}

	@Override
	public synchronized PaymentManager getPaymentManager() {
		return ensureSeitcKit().getPaymentManager();
	}

	private synchronized NotificationManager getNotificationManager() {
		return ensureSeitcKit().getSeitcNotificationManager();
	}

	@Override
	public synchronized boolean isHceSupported() {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
	}

	@Override
	public synchronized String getUserId() {
		ActivationService ra = activationService();
		return ra == null ? null : ra.getMpaInfo().getUserId();
	}

	@Override
	public synchronized boolean isActivated() {
		// The HCE check comes first, so a device without the feature reports false without
		// creating a kit.
		return isHceSupported() && activationService() != null && activationService().isActivated();
	}

	@Override
	public synchronized String getMpaId() {
		return ByteUtils.toHexString(activationService().getMpaInfo().getMpaId());
	}

	@Override
	public synchronized void terminatePayment() {
		getSeitcService().terminatePayment();
	}

	@Override
	public synchronized void startPayment(byte[] dcId, TransactionCallback transactionCallback, int dapId) throws
			PaymentException {
		getSeitcService().startPayment(dcId, new com.syradex.mobile.seitc.api.payment.CvmDefaultResult(), transactionCallback, dapId);
	}

	@Override
	public synchronized CardProfile getCard(byte[] cardId) {
		return getSeitcService().getCard(cardId);
	}

	@Override
	public synchronized List<CardProfile> getAvailableCards() {
		// A card is left out when the hex string of its vcard id is in the hidden list. hideCard
		// stores ids through the same ByteUtils.toHexString, so both forms match.
		List<String> removedCardIds = removedCards.get().getRemovedCards();
		List<CardProfile> cards = getSeitcService().getCards();
		List<CardProfile> cardsToReturn = new ArrayList<>();
		for (CardProfile profile : cards) {
			if (!removedCardIds.contains(ByteUtils.toHexString(profile.getVcardId()))) {
				cardsToReturn.add(profile);
			}
		}
		return cardsToReturn;
	}

	@Override
	public synchronized void hideCard(byte[] cardId) {
		// Only records the id locally; the kit still holds the card, and getCard still returns it.
		String cardIdString = ByteUtils.toHexString(cardId);
		removedCards.get().addRemovedCard(cardIdString);
	}

	@Override
	public void processNotification(Bundle notifMessage) {
		// The lock is held only while getNotificationManager fetches the manager, not while
		// process runs.
		getNotificationManager().process(notifMessage);
	}

}
