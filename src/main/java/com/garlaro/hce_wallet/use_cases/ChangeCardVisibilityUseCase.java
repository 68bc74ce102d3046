/*
 * Finds authenticated cards whose card type is not "C", that are not HCE cards, whose token status
 * is not "1", and whose last status change is older than the configured visibility period. For
 * each such card it asks the wallet server to change the card's visibility and then removes the
 * card from the local card store. doWork delegates to changeVisibility, which calls
 * findCardsToHide first and then loops over the result. A failure for one card is logged and the
 * loop moves on, so one bad response does not stop the others.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.ServerConfigurationStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.ChangeCardVisibilityResponse;

import java.util.ArrayList;
import java.util.List;

public class ChangeCardVisibilityUseCase extends BaseUseCase
{
    
    private final WalletServerService walletServer;
    private final CardStore cardStore;
    private final ServerConfigurationStore settings;
    
    @Override
    public Object doWork() throws Exception
    {
        return changeVisibility();
    }
    
    public ChangeCardVisibilityUseCase(final WalletServerService walletServer, final CardStore cardStore, final ServerConfigurationStore settings)
    {
        this.walletServer = walletServer;
        this.cardStore = cardStore;
        this.settings = settings;
    }
    
    public Void changeVisibility() throws Exception
    {
        final List<CardId> cardIds = findCardsToHide();
        
        if(cardIds.size() > 0)
        {
            for(CardId cardId : cardIds)
            {
                try
                {
                    // removeCard runs only if checkResponse and checkSuccess return without
                    // throwing; any exception skips the removal for this card alone and is passed
                    // to Logger.logException.
                    final ChangeCardVisibilityResponse response = walletServer.changeCardVisibility(cardId.getTokenId())
                            .execute().body();
                    checkResponse(response, ChangeCardVisibilityResponse.class);
                    checkSuccess(response);
                    cardStore.removeCard(cardId);
                } catch(Exception e)
                {
                    Logger.logException(e);
                }
            }
        }
        
        return null;
    }
    
    private List<CardId> findCardsToHide()
    {
        // Days become seconds here; a period of 30 days gives 30 * 24 * 3600 = 2,592,000. The long
        // literals make the product long arithmetic.
        final long policyInSeconds = settings.load().getCardVisibilityPeriodDays() * 24L * 3600L;
        final List<Card> hiddenCards = cardStore.findCards(CardAuthState.create().withAuth(true));
        final List<CardId> cardIds = new ArrayList<>();
        
        for(Card card : hiddenCards)
        {
            boolean hasPhysical = "C".equals(card.getCardType());
            boolean isHCE = card.isHCECard();
            boolean isActive = "1".equals(card.getTokenStatus());
            
            if(!hasPhysical && !isHCE && !isActive)
            {
                final long timestamp = card.getLastStatusChangeTimestamp();
                // A timestamp of zero or less is never selected. Elapsed milliseconds are cut to
                // whole seconds and must be strictly greater than the policy; a change 31 days ago
                // gives 2,678,400 seconds, which passes a 30-day policy of 2,592,000.
                if(timestamp > 0L && ((System.currentTimeMillis() - timestamp) / 1000L) > policyInSeconds)
                {
                    // we need to hide this card now
                    cardIds.add(card.getCardId());
                }
            }
        }
        
        return cardIds;
    }
    
}
