/*
 * Runs the platform check for NewCardTypeActivity as restartable 0, which the activity starts on
 * every resume through reload(). The check runs with HCE not required. A successful result only
 * stops the restartable, while an error is also passed to the activity's handleError. Both
 * callbacks call stop(0), so the check does not run again until reload() starts it.
 */
package com.garlaro.hce_wallet.ui.newcard;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.PlatformCheckUseCase;
import com.garlaro.hce_wallet.use_cases.results.LockResult;

public class NewCardTypePresenter extends BaseRxPresenter<NewCardTypeActivity> {

    PlatformCheckUseCase useCase;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Restartable 0 runs the platform check without requiring HCE
        restartableFirst(0, new rx.functions.Func0() {
                              @Override
                              public Object call() {
                                  return checkPlatform();
                              }

            public rx.Observable<LockResult> checkPlatform() {
                                  // The flag is set on every run, just before execute(), so each
                                  // check runs with HCE not required whatever the use case was set
                                  // to before.
                                  useCase.setHceRequired(false);
                                  return useCase.execute();
                              }
                          },
            new rx.functions.Action2<NewCardTypeActivity, LockResult>() {
                @Override
                public void call(NewCardTypeActivity activity, LockResult result) {
                    NewCardTypePresenter.this.stop(0);
                }
            }, new rx.functions.Action2<NewCardTypeActivity, Throwable>() {
                @Override
                public void call(NewCardTypeActivity activity, Throwable throwable) {
                    NewCardTypePresenter.this.stop(0);
                    activity.handleError(throwable);
                }
            });
    }

    void reload() {
        // This works even after a finished check, because both callbacks stopped restartable 0.
        start(0);
    }
}
