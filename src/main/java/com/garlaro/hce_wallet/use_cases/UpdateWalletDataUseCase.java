/*
 * Sends a device and wallet report to the server and applies the reply locally. doWork fills one
 * request body with the GCM token, the user, device and plugin data, and one entry per
 * non-physical, authenticated card from the store. It then sends the body and runs the base checks
 * on the reply. Only after those pass does it reset each reported card's counter, save the token
 * hash and, if a card id was set, label that card with the returned token status.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;
import android.text.TextUtils;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.GcmTokenFetcher;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.use_cases.results.NfcCheck;
import com.garlaro.hce_wallet.utils.CryptoUtils;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.UpdateWalletDataRequestBody;
import com.garlaro.hce_wallet.wsapi.model.UpdateWalletDataResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UpdateWalletDataUseCase extends BaseUseCase<NfcCheck> {

    Context context;
    GcmTokenFetcher walletState;
    WalletSettingsStore storedSettings;
    SeitcPlugin plugin;
    CardStore cardStore;
    WalletServerService walletServerService;
    CryptoUtils hasher;
    UserIdProvider userSession;

    /**
     * Optional; set through setCardId. When it is null, the vCard, user and mpa ids go out empty
     * and no label is written after the reply.
     */
    private CardId cardId;

    @Override
    public NfcCheck doWork() throws Exception {
        String gcmToken = walletState.fetchToken(context);
        UpdateWalletDataRequestBody body = new UpdateWalletDataRequestBody();
        if (cardId != null) {
            body.setVCardId(cardId.getVCardId());
            body.setUserId(userSession.getUserId3());
            body.setMpaId(plugin.getMpaId());
        } else {
            body.setVCardId("");
            body.setUserId("");
            body.setMpaId("");
        }
        body.setGcmId(gcmToken);

        // Automatic-payment and manual-mode values are set only while the plugin is activated;
        // otherwise they are left unset on the body.
        if (plugin.isActivated()) {
            body.setAutomaticPayment(storedSettings.getSettings().isAutomaticPayments());
            body.setManualMode(true);
        }

        body.setImei(DeviceUtils.getDeviceIdentifier(context));
        body.setMsisdn(DeviceUtils.getPhoneNumber(context));
        body.setAndroidId(DeviceUtils.getAndroidId(context));
        body.setHardwareSerial(DeviceUtils.getSerialNumber());
        body.setModel(DeviceUtils.getModel());
        body.setManufacturer(DeviceUtils.getManufacturer());
        body.setOperatingSystemVersion(DeviceUtils.getAndroidRelease());
        body.setRadioVersion(DeviceUtils.getRadioVersion());
        body.setKernelVersion(DeviceUtils.getOsVersion());
        body.setWaVersion(DeviceUtils.getAppVersionCode(context));
        body.setCaVersion(plugin.getSdkVersion());

        // a non-null result of the environment check marks the device as rooted
        body.setRootedflag(android.support.v4.b.a.a_2.checkEnvironment(context,
                storedSettings != null, storedSettings.toString()) != null);

        // With nine S letters the millisecond field is zero-padded to nine digits, so 123 ms
        // prints as ",000000123". The date uses the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss,SSSSSSSSS");
        String defaultCardId = storedSettings.getSettings().getDefaultHCECardId();
        List<Card> cards = cardStore.findCards(CardAuthState.create().withPhysical(false).withAuth(true));
        // One request entry per matched card, in the order the store returned them.
        UpdateWalletDataRequestBody.UpdateWalletDataCard[] requestCards = new UpdateWalletDataRequestBody.UpdateWalletDataCard[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            Card card = cards.get(i);
            // This local cardId shadows the field of the same name; the field is still the one
            // used for labelling after the reply.
            CardId cardId = card.getCardId();
            UpdateWalletDataRequestBody.UpdateWalletDataCard rCard = new UpdateWalletDataRequestBody.UpdateWalletDataCard();
            rCard.setTokenId(cardId.getTokenId());
            // A null last-used time leaves lastReplenishment unset for that card.
            Long lastUsed = cardStore.getCardLastUsed(cardId);
            if (lastUsed != null) {
                rCard.setLastReplenishment(sdf.format(new Date(lastUsed)));
            }
            // Order numbers start at 1: with three cards the entries get 1, 2 and 3.
            rCard.setOrderNumber(i + 1);
            // A card is the default when its vCardId equals the stored default id; a null default
            // matches no card.
            rCard.setIsDefault(card.getVCardId().equals(defaultCardId));
            rCard.setContactlessTransactionNumber(cardStore.getCardCounter(cardId));
            requestCards[i] = rCard;
        }
        body.setCards(requestCards);
        UpdateWalletDataResponse responseBody = walletServerService.updateWalletData(body).execute().body();
        checkResponse(responseBody, UpdateWalletDataResponse.class);
        checkSessionExpired(responseBody);
        checkSuccess(responseBody);
        storeToken(responseBody);

        // Counters are cleared only after a successful reply, so after a failed update the same
        // counts are still held for the next report.
        for (Card card : cards) {
            cardStore.resetCardCounter(card.getCardId());
        }

        // The token hash is written before saveSettings is called on the same store.
        storedSettings.getSettings().setLastGcmTokenHash(hasher.hashString(gcmToken));

        storedSettings.saveSettings();

        if(cardId != null && !TextUtils.isEmpty(responseBody.getTokenStatus())) {
            cardStore.setCardLabel(cardId, responseBody.getTokenStatus());
        }

        return new NfcCheck();
    }

    public void setCardId(CardId cardId) {
        this.cardId = cardId;
    }

}
