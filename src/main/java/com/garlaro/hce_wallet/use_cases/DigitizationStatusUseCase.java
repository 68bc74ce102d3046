/*
 * Polls the wallet server for the state of one card digitization and turns the one-letter status
 * into an OperationResult, updating the CardStore to match. The digitization id must be set first.
 * It serves both as the request key and as the value parsed into a CardId for local lookups.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.use_cases.results.OperationResult;
import com.garlaro.hce_wallet.use_cases.results.OperationResult.OperationStatus;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.GetDigitizationStatusResponse;

public class DigitizationStatusUseCase extends BaseUseCase {

	WalletServerService serverService;
	CardStore cardStore;
	private String digitizationId;

	@Override
	public Object doWork() throws Exception {
		return fetchDigitizationStatus();
	}

	public void setDigitizationId(String digitizationId) {
		this.digitizationId = digitizationId;
	}

	public OperationResult fetchDigitizationStatus() throws Exception {
		// The session is checked before the request is sent, ahead of the response checks below.
		checkSession();
		GetDigitizationStatusResponse response = serverService.getDigitizationStatus(digitizationId).execute().body();
		checkResponse(response, GetDigitizationStatusResponse.class);
		checkSessionExpired(response);
		checkSuccess(response);
		storeToken(response);
		OperationResult result = new OperationResult();
		Logger.logMessage("srv sts: " + response.getDigitizationStatus());
		// A status other than the four handled letters returns a result with no status set, and a
		// null status makes the string switch throw NullPointerException.
		switch (response.getDigitizationStatus()) {
			case "O": {
				CardId cardId = cardStore.parseCardId(digitizationId);
				// The card's digitization timestamp decides between the two outcomes: 700000 ms
				// old gives LocalTimeout, 300000 ms old stays InProgress, and the card is kept
				// either way.
				Card card = cardStore.findCard(CardAuthState.create().withCardId(cardId));
				// ten minutes
				if (System.currentTimeMillis() - card.getDigitizationTimestamp() > 600000L) {
					result.setStatus(OperationStatus.LocalTimeout);
				} else {
					result.setStatus(OperationStatus.InProgress);
				}
				break;
			}
			case "C": {
				CardId cardId = cardStore.parseCardId(digitizationId);
				// This case and the next both remove the local card; only the reported status
				// differs.
				cardStore.removeCard(cardId);
				result.setStatus(OperationStatus.Cancelled);
				break;
			}
			case "E": {
				CardId cardId = cardStore.parseCardId(digitizationId);
				cardStore.removeCard(cardId);
				result.setStatus(OperationStatus.Failed);
				break;
			}
			case "S":
				// On success the token status is stored as a property keyed by the digitization
				// id, and the card stays in the store.
				cardStore.putProperty(digitizationId, response.getTokenStatus());
				result.setStatus(OperationStatus.Success);
				break;
		}
		return result;
	}

}
