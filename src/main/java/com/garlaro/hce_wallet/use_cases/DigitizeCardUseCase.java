/*
 * Registers a payment card with the wallet server. configure stores pan, expiry and security code.
 * digitizeCard (also reached through doWork) first runs a PreRegisterWalletUseCase when the
 * onboarding state is not activated, then sends the three values encrypted with RsaEncryptor.
 * Specific error responses become dedicated exceptions before checkSuccess. On success any
 * returned token goes into the session, and a CardData built from the response is saved to the
 * card store. configure must run before digitizeCard, which reads those fields.
 */
package com.garlaro.hce_wallet.use_cases;

import android.text.TextUtils;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.model.CardData;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.use_cases.results.StatusResult;
import com.garlaro.hce_wallet.utils.RsaEncryptor;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.CardAlreadyRegisteredException;
import com.garlaro.hce_wallet.wsapi.exceptions.InvalidCardException;
import com.garlaro.hce_wallet.wsapi.exceptions.MoreSecurePINRequiredException;
import com.garlaro.hce_wallet.wsapi.model.DigitizeCardRequestBody;
import com.garlaro.hce_wallet.wsapi.model.DigitizeCardResponse;

import java.util.Locale;

import javax.inject.Provider;

public class DigitizeCardUseCase extends BaseUseCase
{
    
    WalletServerService walletServer;
    Provider<PreRegisterWalletUseCase> cardFactoryProvider;
    OnboardingState pinStore;
    CardStore cardStore;
    RsaEncryptor cardDataEncoder;
    
    private String pan;
    private int expiryMonth;
    private int expiryYear;
    private String secureCode;
    
    @Override
    public Object doWork() throws Exception
    {
        return digitizeCard();
    }
    
    public void configure(String pan, int expiryMonth, int expiryYear, String secureCode)
    {
        this.pan = pan;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.secureCode = secureCode;
    }
    
    public StatusResult digitizeCard() throws Exception
    {
        if(!pinStore.isActivated())
        {
            // The PreRegisterWalletUseCase is fetched from its provider only in this case. Its
            // result is ignored, and an exception from it aborts the call before any card data is
            // encrypted.
            cardFactoryProvider.get().doWork();
        }
        
        DigitizeCardRequestBody body = new DigitizeCardRequestBody();
        DigitizeCardRequestBody.CardDetails cardDetails = new DigitizeCardRequestBody.CardDetails();
        
        // Year comes first, then month, each padded to two digits; year 27 and month 3 give
        // "2703". Padding never truncates, so a year of 2027 would give "202703". Locale.US keeps
        // the digits ASCII whatever the device locale.
        String expiry = String.format(Locale.US, "%02d%02d", expiryYear, expiryMonth);
        
        cardDetails.setPAN(cardDataEncoder.encrypt(pan));
        cardDetails.setExpirationDate(cardDataEncoder.encrypt(expiry));
        cardDetails.setSecureCode(cardDataEncoder.encrypt(secureCode));
        
        body.setCardDetails(cardDetails);
        body.setKeyIndex("sgb_karta_10_2018");
        
        DigitizeCardResponse r = walletServer.digitizeCard(body).execute().body();
        checkResponse(r, DigitizeCardResponse.class);
        checkSessionExpired(r);
        // Already-registered is tested first, then the stronger-PIN and wrong-card cases. Each
        // throws, so at most one applies, and all of them run before checkSuccess.
        if(r.isAlreadyRegistered())
        {
            throw new CardAlreadyRegisteredException();
        } else if(r.isMoreSecurePINRequiredErrorResponse())
        {
            throw new MoreSecurePINRequiredException(r.getRequestId(), r.getResult());
        } else if(r.isWrongCardErrorResponse())
        {
            throw new InvalidCardException(r.getRequestId(), r.getResult());
        }
        
        checkSuccess(r);
        
        // Store the returned token, if any
        if(!TextUtils.isEmpty(r.getToken()))
        {
            // A token that arrives while the status is Unavailable is stored as Correlation.
            // Otherwise the current status is kept and only the token is replaced. A null or empty
            // token leaves the session untouched.
            if(state.getStatus() == SessionManager.TokenStatus.Unavailable)
                state.setToken(r.getToken(), SessionManager.TokenStatus.Correlation);
            else
                state.setToken(r.getToken(), state.getStatus());
        }
        
        CardData cardData = new CardData();
        // CardId.create gets null as its first argument; only the token id comes from the
        // response.
        cardData.setCardId(CardId.create(null, r.getTokenID()));
        cardData.setCOKNumber(r.getCokNumber());
        cardData.setMaskedPhoneNumber(r.getPhoneNumber());
        cardData.setMaskedCardNumber(r.getMaskedPAN());
        cardData.setTokenStatus(r.getTokenStatus());
        cardData.setCardFileData(r.getCardData());
        cardData.setTmsData(r.getTcData());
        cardData.setTokenExpiration(r.getTokenExpireDate());
        cardData.setCorrelationId(r.getCorrelationID());
        cardData.setSchemaId(r.getSchemaId());
        cardData.setCardType(r.getCardType());
        // Every field is copied straight from the response, and the card is saved only after all
        // the checks above have passed.
        cardStore.saveEvent(cardData);
        
        return new StatusResult();
    }
}
