/*
 * Fetches credit card details for one card's token and maps them onto a ReceiptDetails result.
 * setCardId must be called before doWork, since the request reads the token id from cardId.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.use_cases.results.ReceiptDetails;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.CardRegistrationInProgressException;
import com.garlaro.hce_wallet.wsapi.model.GetCreditCardDetailsResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CreditCardDetailsUseCase extends BaseUseCase {

	WalletServerService serverService;
	private CardId cardId;

	@Override
	public Object doWork() throws Exception {
		return fetchCreditCardDetails();
	}

	public ReceiptDetails fetchCreditCardDetails() throws Exception {
		GetCreditCardDetailsResponse response = serverService.getCreditCardDetails(cardId.getTokenId()).execute().body();
		checkResponse(response, GetCreditCardDetailsResponse.class);
		checkSessionExpired(response);
		// A registration-in-progress reply is raised as its own exception ahead of checkSuccess,
		// separate from the generic failure path.
		if (response.isCardRegistrationInProgressError()) {
			throw new CardRegistrationInProgressException();
		}
		checkSuccess(response);
		storeToken(response);

		ReceiptDetails result = new ReceiptDetails();
		result.setTerminalId(response.getAccountNumber());

		// A due date that does not match year-month-day is logged and leaves the receipt date
		// unset instead of failing the call.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		try {
			Date receiptDate = sdf.parse(response.getDueDate());
			result.setReceiptDate(receiptDate);
		} catch (ParseException e) {
			Logger.logException(e);
		}
		result.setIssuer(response.getCreditLimit());
		result.setAuthCode(response.getMinimalDueAmount());
		result.setCardNumber(response.getTotalDueAmount());

		return result;
	}

	/**
	 * Returns this so the card id can be set in the same expression that obtains the use case.
	 */
	public CreditCardDetailsUseCase setCardId(CardId cardId) {
		this.cardId = cardId;
		return this;
	}
}
