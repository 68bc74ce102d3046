package com.garlaro.hce_wallet.wsapi;

import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.SessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the device fingerprint to every wallet server request, and the current session token to
 * every request that does not carry one already (logout names its token itself).
 */
public class AuthInterceptor implements Interceptor {

    public static final String FINGERPRINT_HEADER = "X-Device-Fingerprint";

    private final DeviceFingerprint deviceFingerprint;
    private final SessionManager sessionManager;

    public AuthInterceptor(DeviceFingerprint deviceFingerprint, SessionManager sessionManager) {
        this.deviceFingerprint = deviceFingerprint;
        this.sessionManager = sessionManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .header(FINGERPRINT_HEADER, deviceFingerprint.getFingerprint());
        String token = sessionManager.getToken();
        if (request.header(WalletServerService.TOKEN_HEADER) == null && token != null) {
            builder.header(WalletServerService.TOKEN_HEADER, token);
        }
        return chain.proceed(builder.build());
    }
}
