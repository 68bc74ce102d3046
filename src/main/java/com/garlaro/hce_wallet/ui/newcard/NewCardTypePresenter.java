package com.garlaro.hce_wallet.ui.newcard;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.PlatformCheckUseCase;
import com.garlaro.hce_wallet.use_cases.results.LockResult;

public class NewCardTypePresenter extends BaseRxPresenter<NewCardTypeActivity> {

    PlatformCheckUseCase useCase;

    @Override
    protected void a(Bundle savedState) {
        super.a(savedState);

        // Restartable 0 runs the platform check without requiring HCE
        a(0, new rx.b.e() {
                              @Override
                              public Object call() {
                                  return checkPlatform();
                              }

            public rx.c_2<LockResult> checkPlatform() {
                                  // The flag is set on every run, right before d(), so each check
                                  // runs with HCE not required whatever the use case held before.
                                  useCase.setHceRequired(false);
                                  return useCase.d();
                              }
                          },
            new rx.b.c_2<NewCardTypeActivity, LockResult>() {
                // Success leaves the view untouched. Only errors reach the activity, through
                // handleError.
                @Override
                public void a(NewCardTypeActivity activity, LockResult result) {
                    NewCardTypePresenter.this.b(0);
                }
            }, new rx.b.c_2<NewCardTypeActivity, Throwable>() {
                @Override
                public void a(NewCardTypeActivity activity, Throwable throwable) {
                    NewCardTypePresenter.this.b(0);
                    activity.handleError(throwable);
                }
            });
    }

    /**
     * Reruns restartable 0. The activity calls this on each resume.
     */
    void reload() {
        a(0);
    }
}
