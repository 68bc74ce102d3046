/*
 * Presenter for the OTP step. One request asks for a code to be sent for a correlation id, and the
 * other verifies an entered code against that id. Both are registered in onCreate as restartable
 * first-result tasks, each with a factory, a success handler and an error handler.
 * requestAuthorization or confirmOtp store their arguments in fields and then start the matching
 * task. Those fields are saved state, so a task rebuilt after the presenter is recreated uses the
 * same id and code.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.SendOtpUseCase;
import com.garlaro.hce_wallet.use_cases.VerifyOtpUseCase;
import com.garlaro.hce_wallet.use_cases.results.ErrorInfo;

import icepick.State;

import rx.functions.Func0;

public class OTPCardAuthorizationPresenter extends BaseRxPresenter<OTPCardAuthorizationActivity> {

    /**
     * These ids are shared by restartableFirst, start and stop, and must differ from each other
     * within this presenter.
     */
    private static final int REQUEST_AUTHORIZE = 1;
    private static final int REQUEST_CONFIRM_OTP = 2;

    SendOtpUseCase authorizeUseCase;
    VerifyOtpUseCase confirmOtpUseCase;

    @State
    String mCorrelationId;
    @State
    String mCode;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory reads mCorrelationId when the request starts, not when it is registered.
        // Callers must therefore set the field before start.
        restartableFirst(REQUEST_AUTHORIZE,
                new Func0<rx.Observable<Void>>() {
                    @Override
                    public rx.Observable<Void> call() {
                        authorizeUseCase.setCorrelationId(mCorrelationId);
                        return authorizeUseCase.execute();
                    }
                },
                new rx.functions.Action2<OTPCardAuthorizationActivity, Void>() {
                    @Override
                    public void call(OTPCardAuthorizationActivity activity, Void ignore) {
                        // Stopping first marks the request as finished, so it is not run again
                        // when the presenter is restored.
                        stop(REQUEST_AUTHORIZE);

                        activity.shouldRedirectToLogin();
                    }
                },
                new rx.functions.Action2<OTPCardAuthorizationActivity, Throwable>() {
                    @Override
                    public void call(OTPCardAuthorizationActivity activity, Throwable e) {
                        stop(REQUEST_AUTHORIZE);

                        // handleSessionError sees the error first; when it returns true, the
                        // activity's own error callback is skipped.
                        if (handleSessionError(e, activity)) {
                            return;
                        }

                        activity.onSendError(e);
                    }
                });

        restartableFirst(REQUEST_CONFIRM_OTP,
                new Func0<rx.Observable<ErrorInfo>>() {
                    @Override
                    public rx.Observable<ErrorInfo> call() {
                        // Both values are read when the task starts, so confirmOtp must store them
                        // before calling start.
                        confirmOtpUseCase.setCorrelationIdAndOtp(mCorrelationId, mCode);
                        return confirmOtpUseCase.execute();
                    }
                },
                new rx.functions.Action2<OTPCardAuthorizationActivity, ErrorInfo>() {
                    @Override
                    public void call(OTPCardAuthorizationActivity activity, ErrorInfo ignore) {
                        stop(REQUEST_CONFIRM_OTP);

                        activity.onAuthSuccess();
                    }
                },
                new rx.functions.Action2<OTPCardAuthorizationActivity, Throwable>() {
                    @Override
                    public void call(OTPCardAuthorizationActivity activity, Throwable e) {
                        stop(REQUEST_CONFIRM_OTP);

                        if (handleSessionError(e, activity)) {
                            return;
                        }

                        activity.onVerifyError(e);
                    }
                });
    }

    void requestAuthorization(String correlationID) {
        this.mCorrelationId = correlationID;

        start(REQUEST_AUTHORIZE);
    }

    /**
     * This also overwrites mCorrelationId, so a later authorization restart sends this id.
     */
    void confirmOtp(String correlationID, String otp) {
        this.mCorrelationId = correlationID;
        this.mCode = otp;

        start(REQUEST_CONFIRM_OTP);
    }
}
