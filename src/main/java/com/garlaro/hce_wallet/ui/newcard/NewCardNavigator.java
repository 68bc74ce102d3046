package com.garlaro.hce_wallet.ui.newcard;

import android.app.Activity;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsActivity;
import com.garlaro.hce_wallet.ui.pin.LoginActivity;

public class NewCardNavigator {

    SeitcPlugin plugin;

    OnboardingState cardStore;

    /**
     * An HCE-capable device with no stored cards goes to login or the card-type choice. Every
     * other case goes straight to physical card details.
     */
    public void launch(Activity from){
        if (plugin.isHceSupported() && !hasStoredCards()) {
            if (cardStore.isPluginLoginRequired()) {
                LoginActivity.start(from);
            } else {
                NewCardTypeActivity.start(from);
            }
        } else {
            AddPhysicalCardDetailsActivity.start(from);
        }
    }

    private boolean hasStoredCards() {
        // The list size is read even when isActivated is false. Stored cards count only when the
        // plugin is activated and the list is non-empty.
        int availabeCount = plugin.getAvailableCards().size();
        return plugin.isActivated() && availabeCount > 0;
    }
}
