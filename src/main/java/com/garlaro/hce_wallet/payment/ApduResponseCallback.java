/*
 * Relays the outcome of an asynchronous byte-producing call back to the host card emulation
 * service as the response APDU. A result goes out unchanged; a failure is logged and answered with
 * the fixed two-byte status word held in CONDITIONS_NOT_SATISFIED_SW.
 */
package com.garlaro.hce_wallet.payment;

import android.nfc.cardemulation.HostApduService;

import com.syradex.mobile.seitc.api.ByteResultCallback;
import com.garlaro.hce_wallet.utils.Logger;

public class ApduResponseCallback implements ByteResultCallback {

    public static final byte[] CONDITIONS_NOT_SATISFIED_SW = {(byte) 0x69, (byte) 0x84};

    private HostApduService service;

    public ApduResponseCallback(HostApduService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(byte[] result) {
        // the response carries card data, so only its size is logged
        Logger.logMessage("<<< APDU to POS: " + (result != null ? result.length : 0) + " bytes");
        service.sendResponseApdu(result);
    }

    @Override
    public void onFailure(Exception error) {
        Logger.logException(error);
        service.sendResponseApdu(CONDITIONS_NOT_SATISFIED_SW);
    }
}
