/*
 * Handles command APDUs either by returning response bytes or through a ByteResultCallback, and
 * reports activity, GPO and deactivation state.
 */
package com.syradex.mobile.seitc.api;

import android.os.Bundle;

public interface PaymentManager {
    /**
     * Synchronous form; the callback overload below replaces it.
     */
    @Deprecated
    byte[] processCommandApdu(byte[] paramArrayOfbyte, Bundle paramBundle);

    void processCommandApdu(byte[] paramArrayOfbyte, Bundle paramBundle, ByteResultCallback paramByteResultCallback);

    void onDestroy();

    boolean isActive();

    boolean isGpoPerformed();

    void onDeactivated(int paramInt);

    void onDeactivated(int paramInt, boolean paramBoolean);
}
