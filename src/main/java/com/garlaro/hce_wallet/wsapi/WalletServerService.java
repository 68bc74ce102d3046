package com.garlaro.hce_wallet.wsapi;

import com.garlaro.hce_wallet.wsapi.model.CancelDigitizationResponse;
import com.garlaro.hce_wallet.wsapi.model.ChangeCardVisibilityResponse;
import com.garlaro.hce_wallet.wsapi.model.ChangePinRequestBody;
import com.garlaro.hce_wallet.wsapi.model.ChangePinResponse;
import com.garlaro.hce_wallet.wsapi.model.DeleteCardRequestBody;
import com.garlaro.hce_wallet.wsapi.model.DeleteCardResponse;
import com.garlaro.hce_wallet.wsapi.model.DeleteWalletResponse;
import com.garlaro.hce_wallet.wsapi.model.DigitizeCardRequestBody;
import com.garlaro.hce_wallet.wsapi.model.DigitizeCardResponse;
import com.garlaro.hce_wallet.wsapi.model.GetAllCardsResponse;
import com.garlaro.hce_wallet.wsapi.model.GetBalanceResponse;
import com.garlaro.hce_wallet.wsapi.model.GetCardStatusResponse;
import com.garlaro.hce_wallet.wsapi.model.GetConfigurationResponse;
import com.garlaro.hce_wallet.wsapi.model.GetCreditCardDetailsResponse;
import com.garlaro.hce_wallet.wsapi.model.GetDigitizationStatusResponse;
import com.garlaro.hce_wallet.wsapi.model.GetTransactionsResponse;
import com.garlaro.hce_wallet.wsapi.model.KeyReplenishmentResponse;
import com.garlaro.hce_wallet.wsapi.model.LoginRequestBody;
import com.garlaro.hce_wallet.wsapi.model.LoginResponse;
import com.garlaro.hce_wallet.wsapi.model.LogoutResponse;
import com.garlaro.hce_wallet.wsapi.model.PreRegisterWalletRequestBody;
import com.garlaro.hce_wallet.wsapi.model.PreRegisterWalletResponse;
import com.garlaro.hce_wallet.wsapi.model.ReactivateWalletResponse;
import com.garlaro.hce_wallet.wsapi.model.RegisterCardResponse;
import com.garlaro.hce_wallet.wsapi.model.RegisterTCApprovalRequestBody;
import com.garlaro.hce_wallet.wsapi.model.RegisterTCApprovalResponse;
import com.garlaro.hce_wallet.wsapi.model.RegisterUserApprovalResponse;
import com.garlaro.hce_wallet.wsapi.model.RegisterWalletRequestBody;
import com.garlaro.hce_wallet.wsapi.model.RegisterWalletResponse;
import com.garlaro.hce_wallet.wsapi.model.SendOTPResponse;
import com.garlaro.hce_wallet.wsapi.model.UpdateWalletDataRequestBody;
import com.garlaro.hce_wallet.wsapi.model.UpdateWalletDataResponse;
import com.garlaro.hce_wallet.wsapi.model.VerifyOTPRequestBody;
import com.garlaro.hce_wallet.wsapi.model.VerifyOTPResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The wallet server's REST API, relative to R.string.ws_url. AuthInterceptor adds the session token
 * and device fingerprint headers to every call.
 */
public interface WalletServerService {

    /** Header carrying the login hash h3. */
    String LOGIN_HASH_HEADER = "X-Login-Hash";

    /** Header carrying the session token; AuthInterceptor fills it in unless a call names its own. */
    String TOKEN_HEADER = "X-Session-Token";

    @POST("wallet/preregistration")
    Call<PreRegisterWalletResponse> preRegisterWallet(@Body PreRegisterWalletRequestBody body);

    @POST("wallet")
    Call<RegisterWalletResponse> registerWallet(@Body RegisterWalletRequestBody body);

    @POST("wallet/reactivation")
    Call<ReactivateWalletResponse> reactivateWallet();

    @PUT("wallet")
    Call<UpdateWalletDataResponse> updateWalletData(@Body UpdateWalletDataRequestBody body);

    @DELETE("wallet")
    Call<DeleteWalletResponse> deleteWallet();

    @POST("session")
    Call<LoginResponse> login(@Header(LOGIN_HASH_HEADER) String h3, @Body LoginRequestBody body);

    @DELETE("session")
    Call<LogoutResponse> logout(@Header(TOKEN_HEADER) String token);

    @PUT("wallet/pin")
    Call<ChangePinResponse> changePin(@Body ChangePinRequestBody body);

    @GET("configuration")
    Call<GetConfigurationResponse> getConfiguration();

    @GET("cards")
    Call<GetAllCardsResponse> getAllCards();

    @GET("cards/status")
    Call<GetCardStatusResponse> getCardStatus();

    @POST("cards/digitization")
    Call<DigitizeCardResponse> digitizeCard(@Body DigitizeCardRequestBody body);

    @GET("cards/digitization/{digitizationId}")
    Call<GetDigitizationStatusResponse> getDigitizationStatus(@Path("digitizationId") String digitizationId);

    @DELETE("cards/{tokenId}/digitization")
    Call<CancelDigitizationResponse> cancelDigitization(@Path("tokenId") String tokenId);

    @POST("cards/{correlationId}/otp")
    Call<SendOTPResponse> sendOTP(@Path("correlationId") String correlationId);

    @POST("cards/otp/verification")
    Call<VerifyOTPResponse> verifyOTP(@Body VerifyOTPRequestBody body);

    @POST("cards/terms/approval")
    Call<RegisterTCApprovalResponse> registerTCApproval(@Body RegisterTCApprovalRequestBody body);

    @POST("hce-cards/{vCardId}")
    Call<RegisterCardResponse> registerCard(@Path("vCardId") String vCardId);

    @POST("hce-cards/{vCardId}/approval")
    Call<RegisterUserApprovalResponse> registerUserApproval(@Path("vCardId") String vCardId);

    @POST("hce-cards/{vCardId}/keys")
    Call<KeyReplenishmentResponse> keyReplenishment(@Path("vCardId") String vCardId);

    @POST("cards/deletion")
    Call<DeleteCardResponse> deleteCard(@Body DeleteCardRequestBody body);

    @PUT("cards/{tokenId}/visibility")
    Call<ChangeCardVisibilityResponse> changeCardVisibility(@Path("tokenId") String tokenId);

    @GET("cards/{tokenId}/balance")
    Call<GetBalanceResponse> getBalance(@Path("tokenId") String tokenId);

    @GET("cards/{tokenId}/details")
    Call<GetCreditCardDetailsResponse> getCreditCardDetails(@Path("tokenId") String tokenId);

    @GET("cards/{tokenId}/transactions")
    Call<GetTransactionsResponse> getTransactions(@Path("tokenId") String tokenId);
}
