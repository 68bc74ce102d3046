/*
 * Registers the wallet with the server. The request carries the SDK version, device and build
 * details, a rooted flag and, when the plugin is activated and supports HCE, the user ID and
 * MpaId; it is sent synchronously. A time-expired reply resets the wallet and throws. A successful
 * one sets the session token, saves the device fingerprint and two registration-type flags, then
 * logs out the onboarding state.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.use_cases.results.PinRequest;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.TimeForRegistrationExpiredException;
import com.garlaro.hce_wallet.wsapi.model.RegisterWalletRequestBody;
import com.garlaro.hce_wallet.wsapi.model.RegisterWalletResponse;

import javax.inject.Provider;

public class RegisterWalletUseCase extends BaseUseCase<PinRequest> {

    Context context;

    UserIdProvider userIdProvider;

    WalletServerService walletServer;

    OnboardingState onboardingState;

    SeitcPlugin plugin;

    WalletSettingsStore walletSettingsStore;

    DeviceFingerprint deviceFingerprint;

    CardStore cardStore;

    SessionManager sessionManager;

    /**
     * Resolved only on a time-expired reply, so no reset use case is built on the normal path.
     */
    Provider<ResetWalletUseCase> resetWalletUseCase;

    private RegisterWalletResponse sendRegisterWalletRequest() throws Exception {
        RegisterWalletRequestBody body = new RegisterWalletRequestBody();

        body.setCaVersion(plugin.getSdkVersion());

        // Both conditions must hold; otherwise the user ID and MpaId stay unset in the body.
        if (plugin.isHceSupported() && plugin.isActivated()) {
            body.setUserId(userIdProvider.getUserId3());
            body.setMpaId(plugin.getMpaId());
        }
        body.setImei(DeviceUtils.getDeviceIdentifier(context));
        body.setMsisdn(DeviceUtils.getPhoneNumber(context));
        body.setAndroidId(DeviceUtils.getAndroidId(context));
        body.setHardwareSerial(DeviceUtils.getSerialNumber());
        body.setModel(DeviceUtils.getModel());
        body.setManufacturer(DeviceUtils.getManufacturer());
        body.setOperatingSystemVersion(DeviceUtils.getAndroidRelease());
        body.setRadioVersion(DeviceUtils.getRadioVersion());
        body.setKernelVersion(DeviceUtils.getOsVersion());
        body.setWaVersion(DeviceUtils.getAppVersionCode(context));
        body.setRootedflag(android.support.v4.b.a.a_2.checkEnvironment(context, walletSettingsStore != null, walletSettingsStore.toString()) != null);

        return walletServer.registerWallet(body).execute().body();
    }

    @Override
    public PinRequest doWork() throws Exception {

        // When the plugin is not activated, an existing session is required first; an activated
        // plugin goes straight to the request.
        if (!plugin.isActivated()) {
            checkSession();
        }
        final RegisterWalletResponse response = sendRegisterWalletRequest();

        checkResponse(response, RegisterWalletResponse.class);

        // Checked before checkSuccess, so this error resets the wallet and ends in
        // TimeForRegistrationExpiredException before checkSuccess can reject the reply.
        if (response.isTimeExpiredResponseError()) {
            resetWalletUseCase.get().resetWallet();
            throw new TimeForRegistrationExpiredException(response.getRequestId(),
                    response.getResult());
        }

        checkSuccess(response);

        sessionManager.setToken(response.getToken(), SessionManager.TokenStatus.Session);
        walletSettingsStore.getSettings().setDeviceFingerprintAtRegistration(deviceFingerprint.buildFingerprint(false));
        // Example: HCE supported but not activated gives false, so the wallet is marked as
        // registered by physical card and the update call on HCE activation is requested.
        boolean isHceRegistration = plugin.isHceSupported() && plugin.isActivated();
        walletSettingsStore.getSettings().setWalletRegisteredByPhysicalCard(!isHceRegistration);
        walletSettingsStore.getSettings().setShouldCallUpdateWalletDataWhenActivatingHCECard(!isHceRegistration);
        // All three settings are persisted in one save, after the token is set.
        walletSettingsStore.saveSettings();
        // Onboarding state is logged out last, only after registration succeeded and settings were
        // saved.
        onboardingState.logout();
        return new PinRequest();
    }
}
