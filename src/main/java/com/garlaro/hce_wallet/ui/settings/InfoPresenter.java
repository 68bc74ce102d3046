/*
 * Loads app info and hands it to InfoActivity. onCreate registers request REQUEST_LOAD_INFO with
 * restartableFirst, pairing a factory that calls AppInfoUseCase.execute with a success callback
 * and an error callback. reload starts that request, so the load runs only after reload is called.
 */
package com.garlaro.hce_wallet.ui.settings;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.AppInfoUseCase;
import com.garlaro.hce_wallet.use_cases.results.TransactionFilter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class InfoPresenter extends BaseRxPresenter<InfoActivity> {

    /**
     * Set by InfoPresenterInjector; the request factory dereferences it, so it must be set before
     * reload starts the request.
     */
    AppInfoUseCase useCase;

    private static final int REQUEST_LOAD_INFO = 0;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(REQUEST_LOAD_INFO,
            new Func0<Observable<TransactionFilter>>() {
                @Override
                public Observable<TransactionFilter> call() {
                    return useCase.execute();
                }
            },
            new Action2<InfoActivity, TransactionFilter>() {

                @Override
                public void call(InfoActivity target, TransactionFilter savedState) {
                    // Both callbacks stop the request before doing anything else, so a new load
                    // needs another reload.
                    stop(REQUEST_LOAD_INFO);
                    target.showInfo(savedState);
                }
            },
            new Action2<InfoActivity, Throwable>() {
                @Override
                public void call(InfoActivity target, Throwable savedState) {
                    // Errors are swallowed: the activity gets no call and shows nothing.
                    stop(REQUEST_LOAD_INFO);
                }
            }
        );
    }

    void reload() {
        start(REQUEST_LOAD_INFO);
    }
}
