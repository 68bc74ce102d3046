/*
 * Fetches one card's transaction history from the wallet server and turns each raw record into a
 * SingleTransaction with a parsed date, a scaled amount and display strings. The caller sets the
 * card with setCardId, then doWork runs fetchTransactionsHistory. That method runs the BaseUseCase
 * checks on the response in a fixed order before it reads any record. A malformed date, currency
 * code or amount stops the whole call with GenericWalletServerAPIException carrying the response's
 * request id, so no partial history is returned.
 */
package com.garlaro.hce_wallet.use_cases;

import com.fasterxml.jackson.databind.util.ISO8601DateFormat;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.use_cases.results.SingleTransaction;
import com.garlaro.hce_wallet.use_cases.results.TransactionsHistory;
import com.garlaro.hce_wallet.utils.CurrencyCode;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.CardRegistrationInProgressException;
import com.garlaro.hce_wallet.wsapi.exceptions.GenericWalletServerAPIException;
import com.garlaro.hce_wallet.wsapi.model.GetTransactionsResponse;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;

public class GetTransactionsUseCase extends BaseUseCase {

    WalletServerService walletServer;

    /**
     * Injected by the factory and used only for the display text of each date; the stored Date
     * itself comes from the ISO 8601 parser.
     */
    SimpleDateFormat dateFormat;

    /**
     * Must be set through setCardId before doWork, because fetchTransactionsHistory dereferences
     * it to get the token id.
     */
    private CardId cardId;

    @Override
    public Object doWork() throws Exception {
        return fetchTransactionsHistory();
    }

    /**
     * Returns this, so the card can be set in the same expression that runs the use case.
     */
    public GetTransactionsUseCase setCardId(CardId cardId) {
        this.cardId = cardId;
        return this;
    }

    public TransactionsHistory fetchTransactionsHistory() throws Exception {
        // The history is requested by the card's token id, not by the vCardId that the register
        // and replenish use cases send.
        GetTransactionsResponse body = walletServer.getTransactions(cardId.getTokenId()).execute().body();

        checkResponse(body, GetTransactionsResponse.class);
        checkSessionExpired(body);

        // Tested ahead of checkSuccess, so a response reporting registration in progress raises
        // CardRegistrationInProgressException before the generic success check runs.
        if (body.isCardRegistrationInProgressError()) {
            throw new CardRegistrationInProgressException();
        }

        checkSuccess(body);

        // Reached only after every check above has passed without throwing.
        storeToken(body);

        TransactionsHistory result = new TransactionsHistory();

        List<GetTransactionsResponse.GetTransactionsRecord> transactions = body.getTransactionArray();
        List<SingleTransaction> parsed = new ArrayList<>();

        // A null record array is not an error and yields an empty transactions list.
        if (transactions != null) {
            // One currency formatter in the default locale is shared by all records, and its
            // currency is reset for each record before it formats.
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
            ISO8601DateFormat dateParser = new ISO8601DateFormat();

            for (int i = 0; i < transactions.size(); i++) {
                GetTransactionsResponse.GetTransactionsRecord r = transactions.get(i);
                SingleTransaction item = new SingleTransaction();

                item.setMerchantName(r.getMerchantName());
                item.setStatus(r.getStatus());
                item.setReversalMessage(r.getReversalMessage());
                item.setTransactionType(r.getTransactionType());

                // Parse date
                try {
                    String dateString = r.getDate();
                    final Date date = dateParser.parse(dateString);
                    item.setDate(date);
                    item.setFormattedDate(dateFormat.format(date));
                } catch (ParseException e) {
                    Logger.logException(e);
                    throw new GenericWalletServerAPIException(body.getRequestId(), GenericWalletServerAPIException.GENERIC_ERROR_RESULT);
                }

                // Parse amount and currency
                // A null or non-numeric currency code raises the same wallet exception as other
                // malformed fields.
                CurrencyCode currencyCode;
                try {
                    currencyCode = CurrencyCode.fromNumericCode(Integer.parseInt(r.getCurrency()));
                } catch (NumberFormatException e) {
                    throw new GenericWalletServerAPIException(body.getRequestId(), GenericWalletServerAPIException.GENERIC_ERROR_RESULT);
                }
                int digits;
                boolean parsedCurrency = false;
                String currencyCodeAlpha;

                // When fromNumericCode yields null, the record is still kept, with the placeholder
                // code and two decimal places.
                if (currencyCode != null) {
                    currencyCodeAlpha = currencyCode.getAlphaCode();
                    digits = currencyCode.getMinorUnits();
                    parsedCurrency = true;
                } else {
                    currencyCodeAlpha = "---";
                    digits = 2;
                }

                item.setCurrency(currencyCodeAlpha);

                try {
                    // The server amount is an integer in minor units, scaled by the currency's
                    // decimal places. For example, "12345" with 2 digits becomes 123.45 and is
                    // stored negated as -123.45. A non-numeric amount throws
                    // NumberFormatException, which the IllegalArgumentException catch handles.
                    BigInteger amountUnscaled = new BigInteger(r.getAmount());
                    BigDecimal amount = new BigDecimal(amountUnscaled, digits);
                    item.setAmount(amount.negate());

                    if (parsedCurrency) {
                        // Currency.getInstance throws IllegalArgumentException for an alpha code
                        // the JDK does not know, and the catch below turns that into the wallet
                        // exception.
                        final Currency formattedCurrency = Currency.getInstance(currencyCodeAlpha);
                        currencyFormat.setCurrency(formattedCurrency);
                        // The text is built from the un-negated amount, while setAmount holds the
                        // negated one. For example, in the en_US locale USD 123.45 formats as
                        // "$123.45", loses its symbol and becomes "123.45 USD".
                        String formatted = currencyFormat.format(amount);
                        formatted = formatted.replace(formattedCurrency.getSymbol(), "");
                        formatted = formatted.replace("(", "");
                        formatted = formatted.replace(")", "");
                        formatted = formatted.replaceFirst("\\s+$", "");
                        item.setFormattedAmount(formatted + " " + currencyCodeAlpha);
                    } else {
                        // Without a recognised currency the plain negated value is used, so
                        // "12345" gives "-123.45 ---".
                        item.setFormattedAmount(item.getAmount().toPlainString() + " " + currencyCodeAlpha);
                    }
                } catch (IllegalArgumentException e) {
                    throw new GenericWalletServerAPIException(body.getRequestId(), GenericWalletServerAPIException.GENERIC_ERROR_RESULT);
                }

                // Each transaction record overwrites the values set by the previous record. Only the values produced by the last iteration matter.
                result.setCurrencyFractionDigits(digits);
                result.setCurrencySymbol(item.getCurrency());

                parsed.add(item);
            }
        }

        // With no records, the result holds an empty list and its currency fraction digits and
        // symbol are never set.
        result.setTransactions(parsed);
        return result;
    }
}
