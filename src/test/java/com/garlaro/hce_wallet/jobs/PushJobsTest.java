package com.garlaro.hce_wallet.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.garlaro.hce_wallet.JobTestBase;
import com.garlaro.hce_wallet.services.PushReceiverService;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardData;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.card.details.CardDetailsTabPresenter;
import com.garlaro.hce_wallet.ui.pin.LoginPresenter;
import com.garlaro.hce_wallet.use_cases.CardStatusSyncUseCase;
import com.garlaro.hce_wallet.use_cases.ReplenishKeysUseCase;
import com.garlaro.hce_wallet.wsapi.exceptions.GenericWalletServerAPIException;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.PreRegisterWalletRequestBody;
import com.garlaro.hce_wallet.wsapi.model.RegisterWalletRequestBody;
import com.syradex.mobile.seitc.api.Command;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;

import javax.inject.Provider;

/**
 * Push messages (PushReceiverService started as Android starts it, and the kit's broadcast of a
 * finished remote management command to NewCardReceiver) and the background server jobs (key
 * replenishment, card status sync) against the wallet server stand-in.
 */
public class PushJobsTest extends JobTestBase {

    static Intent finished(Command command, byte[] dcid) {
        Intent i = new Intent("com.syradex.mobile.seitc.api.REMOTE_MANAGEMENT_COMMAND_FINISHED").putExtra("remoteManagementType", command);
        return dcid == null ? i : i.putExtra("dcid", dcid);
    }

    @Test
    public void finishedKeyCommandsStampTheirCardsWhileThePushServiceRuns() throws Exception {
        ServiceController<PushReceiverService> controller = Robolectric.buildService(PushReceiverService.class).create();
        controller.get().onMessageReceived("sender", new Bundle()); // an empty message is dropped
        CardStore cards = app.getGraph().getStoredCards();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app);
        long before = System.currentTimeMillis();
        lbm.sendBroadcastSync(finished(Command.KEY, new byte[] {0x0A, 0x0B}));
        lbm.sendBroadcastSync(finished(Command.KEY, new byte[] {0x0C, 0x0D}));
        lbm.sendBroadcastSync(finished(Command.KEY, null)); // no card id: nothing stored
        lbm.sendBroadcastSync(finished(Command.CARD_PROFILE, new byte[] {0x0E})); // wallet not activated: dropped
        assertTrue(cards.getCardLastUsed(CardId.createFromVCardId(new byte[] {0x0A, 0x0B})) >= before);
        assertTrue(cards.getCardLastUsed(CardId.createFromVCardId(new byte[] {0x0C, 0x0D})) >= before);
        controller.destroy();
        lbm.sendBroadcastSync(finished(Command.KEY, new byte[] {0x0E}));
        assertNull(cards.getCardLastUsed(CardId.createFromVCardId(new byte[] {0x0E}))); // unregistered with the service
    }

    @Test
    public void keysAreReplenishedForAnActiveCardAndCardStatusesSynced() throws Exception {
        CardDetailsTabPresenter details = new CardDetailsTabPresenter();
        app.getGraph().injectCardDetailsTabPresenter(details);
        ReplenishKeysUseCase replenish = ((Provider<ReplenishKeysUseCase>) getField(details, "replenishKeysProvider")).get();
        LoginPresenter loginPresenter = new LoginPresenter();
        app.getGraph().injectLoginPresenter(loginPresenter);
        Object login = getField(loginPresenter, "loginUseCase");
        CardStatusSyncUseCase sync = ((Provider<CardStatusSyncUseCase>) getField(login, "cardStatusUseCaseProvider")).get();
        WalletServerService ws = getField(replenish, "walletServer");
        SessionManager session = getField(replenish, "state");
        // a registered wallet with two HCE cards at the server, only the first approved
        ws.preRegisterWallet(new PreRegisterWalletRequestBody()).execute();
        session.setToken(ws.registerWallet(new RegisterWalletRequestBody()).execute().body().getToken(), SessionManager.TokenStatus.Session);
        String active = ws.registerCard("0A0B").execute().body().getTokenID();
        String inactive = ws.registerCard("0C0D").execute().body().getTokenID();
        assertEquals("1", ws.registerUserApproval("0A0B").execute().body().getTokenStatus());
        String token = session.getToken();
        replenish.setCardId(CardId.createFromVCardId("0A0B")).replenishKeys();
        assertTrue(!token.equals(session.getToken())); // the answer's token extends the session
        try {
            replenish.setCardId(CardId.createFromVCardId("0C0D")).replenishKeys();
            fail("keys for an inactive card");
        } catch (GenericWalletServerAPIException e) {
            assertEquals("17", e.getResult());
        }

        CardStore cards = app.getGraph().getStoredCards();
        for (String tokenId : Arrays.asList(active, inactive)) {
            CardData c = new CardData();
            c.setCardId(CardId.create(null, tokenId));
            c.setCardFileData(new byte[] {1});
            c.setTokenStatus("0");
            cards.saveEvent(c);
        }
        sync.fetchCardStatus();
        assertEquals("1", cards.findCard(CardAuthState.create().withCardId(CardId.create(null, active))).getTokenStatus());
        Card second = cards.findCard(CardAuthState.create().withCardId(CardId.create(null, inactive)));
        assertEquals("0", second.getTokenStatus());
        assertTrue(second.getTokenExpiration().matches("\\d{4}-\\d\\d-\\d\\d"));
    }
}
