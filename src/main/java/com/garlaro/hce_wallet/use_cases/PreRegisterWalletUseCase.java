/*
 * Pre-registers the device with the wallet server. It first drops the current session, then fills
 * a request with the SDK version, device and build details and a rooted flag, and sends it,
 * waiting for the reply. A reply that succeeded, or that reports the device as already
 * pre-registered, yields an empty WalletBackup; any other reply throws
 * GenericWalletServerAPIException with the request ID and result.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.use_cases.results.WalletBackup;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.GenericWalletServerAPIException;
import com.garlaro.hce_wallet.wsapi.model.PreRegisterWalletRequestBody;
import com.garlaro.hce_wallet.wsapi.model.PreRegisterWalletResponse;

public class PreRegisterWalletUseCase extends BaseUseCase<WalletBackup> {

    Context context;

    SeitcPlugin plugin;

    WalletServerService walletServer;

    @Override
    public WalletBackup doWork() throws Exception {
        // Runs before the request, so the session is gone even if the call or the checks below
        // throw.
        state.clearSession();
        PreRegisterWalletRequestBody body = new PreRegisterWalletRequestBody();
        body.setCaVersion(plugin.getSdkVersion());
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
        // Must stay after the model and IMEI are set, since it reads them back from the body; the
        // flag is true when the call returns non-null.
        body.setRootedflag(android.support.v4.b.a.a_2.checkEnvironment(context, body.getModel() != null, body.getImei()) != null);

        PreRegisterWalletResponse response = walletServer.preRegisterWallet(body).execute().body();

        checkResponse(response, PreRegisterWalletResponse.class);
        // An already-pre-registered error is treated like success, so repeating pre-registration
        // does not throw.
        if (!response.isSuccess() && !response.isAlreadyPreRegisteredErrorCode()) {
            throw new GenericWalletServerAPIException(response.getRequestId(),
                    response.getResult());
        }

        return new WalletBackup();
    }
}
