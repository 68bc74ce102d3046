/*
 * Returns a card's balance and its timestamp as a StringPair. It uses the card store's record if
 * that record is younger than the configured cache period; otherwise it asks the wallet server and
 * stores the answer as the new record. setCardId must be called first. The retried flag lets one
 * fetch refresh the card status and try again a single time.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.ServerConfigurationStore;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.stored.model.StringPair;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.BaseResponse;
import com.garlaro.hce_wallet.wsapi.model.GetBalanceResponse;

import javax.inject.Provider;

public class GetBalanceUseCase extends BaseUseCase<StringPair>
{

    WalletServerService walletServer;

    Provider<CardStatusSyncUseCase> updateCardStatusProvider;
    CardStore cardStore;
    ServerConfigurationStore configStore;

    Provider<ConfigurationUseCase> syncCardsProvider;

    private CardId cardId;
    private boolean retried;

    public GetBalanceUseCase()
    {
    }

    @Override
    public StringPair doWork() throws Exception
    {
        return loadBalance();
    }

    public GetBalanceUseCase setCardId(CardId cardId)
    {
        this.cardId = cardId;
        return this;
    }

    private StringPair fetchBalance() throws Exception
    {
        GetBalanceResponse response = walletServer
                .getBalance(cardId.getTokenId())
                .execute()
                .body();

        checkResponse(response, GetBalanceResponse.class);
        checkSessionExpired((BaseResponse) response);

        if (response.isUpdateCardStatusRequiredErrorResponse())
        {
            // A second demand for a card status update within the same attempt throws, so the
            // recursion stops after one retry.
            if (retried)
                throw new IllegalStateException();

            updateCardStatusProvider.get().fetchCardStatus();
            retried = true;
            return fetchBalance();
        }

        if ("06".equals(response.getResult()))
        {
            Logger.logMessage("06/check cache");
            // A result of "06" falls back to a stored record up to 7200 seconds old (60 * 60 * 2,
            // two hours), even if that is longer than the configured cache period. With no such
            // record, the code continues to checkSuccess.
            StringPair record = cardStore.loadCardRecord(cardId, 60 * 60 * 2);
            if (record != null)
            {
                Logger.logMessage("empty");
                return record;
            }
        }

        checkSuccess(response);

        retried = false;
        checkSessionExpired(response);

        StringPair cache = new StringPair();
        // first holds the balance and second the server date-time, the same layout that
        // loadCardRecord returns.
        cache.setSecond(response.getDateTime());
        cache.setFirst(response.getBalance());

        cardStore.setCardRecord(cardId, cache);
        return cache;
    }

    public StringPair loadBalance() throws Exception
    {
        // Configuration is fetched first when none is stored, so load() below has a cache period
        // to read.
        if (!configStore.exists())
            syncCardsProvider.get().fetchConfiguration();

        int cachePeriod = configStore.load().getBalanceCachePeriodSeconds();
        StringPair cache = cardStore.loadCardRecord(cardId, cachePeriod);

        if (cache != null)
        {
            Logger.logMessage("using cached value");
            return cache;
        }
        else
        {
            return fetchBalance();
        }
    }
}
