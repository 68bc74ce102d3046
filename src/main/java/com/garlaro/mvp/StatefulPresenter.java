/*
 * RxPresenter that restores and saves its Icepick-managed fields in the presenter bundle, each
 * time right after the superclass handles its own state, so subclasses keep those fields across
 * recreation.
 */
package com.garlaro.mvp;

import android.os.Bundle;

import icepick.Icepick;

public class StatefulPresenter<V extends nucleus.view.ViewWithPresenter> extends nucleus.presenter.RxPresenter<V> {

    @Override
    protected void onCreate(Bundle presenterState) {
        super.onCreate(presenterState);

        Icepick.restoreInstanceState(this, presenterState);
    }

    @Override
    protected void onSave(Bundle presenterState) {
        super.onSave(presenterState);

        Icepick.saveInstanceState(this, presenterState);
    }
}
