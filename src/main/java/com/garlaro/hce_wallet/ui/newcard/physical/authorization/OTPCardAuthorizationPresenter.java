package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.SendOtpUseCase;
import com.garlaro.hce_wallet.use_cases.VerifyOtpUseCase;
import com.garlaro.hce_wallet.use_cases.results.ErrorInfo;

import icepick.State;

import rx.b.e;

/**
 * Drives the two OTP calls for one correlation id: first sending a code, then verifying the code
 * the user entered.
 */
public class OTPCardAuthorizationPresenter extends BaseRxPresenter<OTPCardAuthorizationActivity> {

    private static final int REQUEST_AUTHORIZE = 1;
    private static final int REQUEST_CONFIRM_OTP = 2;

    SendOtpUseCase authorizeUseCase;
    VerifyOtpUseCase confirmOtpUseCase;

    /**
     * These fields are saved with the presenter state, so a restarted request still has the id and
     * code it was started with.
     */
    @State
    String mCorrelationId;
    @State
    String mCode;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory reads mCorrelationId when the request starts, not when it is registered.
        // Callers must therefore set the field before startRequest.
        registerRequest(REQUEST_AUTHORIZE,
                new e<rx.c_2<Void>>() {
                    @Override
                    public rx.c_2<Void> call() {
                        authorizeUseCase.setCorrelationId(mCorrelationId);
                        return authorizeUseCase.execute();
                    }
                },
                new rx.b.c_2<OTPCardAuthorizationActivity, Void>() {
                    @Override
                    public void a(OTPCardAuthorizationActivity activity, Void ignore) {
                        // Each callback stops its own request before touching the view, on success
                        // and on failure alike.
                        stopRequest(REQUEST_AUTHORIZE);

                        activity.onOtpSent();
                    }
                },
                new rx.b.c_2<OTPCardAuthorizationActivity, Throwable>() {
                    @Override
                    public void a(OTPCardAuthorizationActivity activity, Throwable e) {
                        stopRequest(REQUEST_AUTHORIZE);

                        // If the base presenter handles the error itself, this handler stops here.
                        // Only the remaining errors get the send-specific message.
                        if (handleCommonError(e, activity)) {
                            return;
                        }

                        activity.showSendOtpError(e);
                    }
                });

        registerRequest(REQUEST_CONFIRM_OTP,
                new e<rx.c_2<ErrorInfo>>() {
                    @Override
                    public rx.c_2<ErrorInfo> call() {
                        confirmOtpUseCase.setCorrelationIdAndOtp(mCorrelationId, mCode);
                        return confirmOtpUseCase.execute();
                    }
                },
                new rx.b.c_2<OTPCardAuthorizationActivity, ErrorInfo>() {
                    @Override
                    public void a(OTPCardAuthorizationActivity activity, ErrorInfo ignore) {
                        stopRequest(REQUEST_CONFIRM_OTP);

                        activity.onOtpConfirmed();
                    }
                },
                new rx.b.c_2<OTPCardAuthorizationActivity, Throwable>() {
                    @Override
                    public void a(OTPCardAuthorizationActivity activity, Throwable e) {
                        stopRequest(REQUEST_CONFIRM_OTP);

                        if (handleCommonError(e, activity)) {
                            return;
                        }

                        activity.showConfirmOtpError(e);
                    }
                });
    }

    void requestAuthorization(String correlationID) {
        this.mCorrelationId = correlationID;

        startRequest(REQUEST_AUTHORIZE);
    }

    /**
     * Both fields are overwritten on every call, so a retry always verifies the latest code
     * against the latest id.
     */
    void confirmOtp(String correlationID, String otp) {
        this.mCorrelationId = correlationID;
        this.mCode = otp;

        startRequest(REQUEST_CONFIRM_OTP);
    }
}
