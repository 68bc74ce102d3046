/*
 * Fetches card statuses from the wallet server and writes each listed card's token status, token
 * expiry and card expiry into the CardStore, keyed by token id.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.GetCardStatusResponse;

import java.util.List;

public class CardStatusSyncUseCase extends BaseUseCase {

	WalletServerService serverService;
	CardStore cardStore;

	@Override
	public Object doWork() throws Exception {
		fetchCardStatus();
		return null;
	}

	public Void fetchCardStatus() throws Exception {
		GetCardStatusResponse response = serverService.getCardStatus().execute().body();
		// storeToken is reached only if none of the three inherited checks throws, so their order
		// matters.
		checkResponse(response, GetCardStatusResponse.class);
		checkSessionExpired(response);
		checkSuccess(response);
		storeToken(response);
		List<GetCardStatusResponse.CardStatusCard> statusList = response.getStatusList();
		// A null list is treated as nothing to update and leaves the store as it was.
		if (statusList == null) {
			return null;
		}
		for (GetCardStatusResponse.CardStatusCard statusCard : statusList) {
			cardStore.saveServerSettings(statusCard.getTokenId(), statusCard.getTokenStatus(), statusCard.getTokenExpirationDate(), statusCard.getCardExpirationDate());
		}

		return null;
	}
}
