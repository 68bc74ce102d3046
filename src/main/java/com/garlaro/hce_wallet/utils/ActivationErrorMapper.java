/*
 * Turns an activation failure from the SDK into a user-facing string resource id, logging the
 * exception first; callers show the returned id as the error message.
 */
package com.garlaro.hce_wallet.utils;

import com.syradex.mobile.seitc.api.exceptions.ActivationException;

import pl.sgb.wallet.R;

public class ActivationErrorMapper {

    public static int toErrorStringRes(ActivationException e) {
        Logger.logException(e);

        // Each listed status has its own message; any status not listed here falls through to the
        // same generic message used for UNKNOWN_ERROR.
        switch (e.getStatus()) {
            case USER_ID_UNKNOWN:
                return R.string.plugin_activation_error_2001;
            case ACTIVATION_CODE_INVALID:
                return R.string.plugin_activation_error_2002;
            case NETWORK_ERROR:
                return R.string.plugin_activation_error_2003;
            case UNKNOWN_ERROR:
                return R.string.plugin_activation_error_2004;
            case IMEI_INVALID:
                return R.string.plugin_activation_error_2005;
            case ALREADY_ACTIVATED:
                return R.string.plugin_activation_error_2006;
            case MPA_IS_NOT_ELIGIBLE:
                return R.string.plugin_activation_error_2007;
        }
        return R.string.plugin_activation_error_2004;
    }
}
