package com.garlaro.mvp;

import android.os.Bundle;

import icepick.Icepick;

public abstract class PresenterActivity<P extends b.b.a_2> extends android.support.v7.app.c_2 implements b.c.c_2<P> {

    private b.c.b_2<P> presenterHolder;

    public PresenterActivity() {
        super();
        presenterHolder = new b.c.b_2<>(b.a.c_2.a(getClass()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle presenterState = null;

        // Saved presenter state reaches the holder only when the activity is being recreated.
        if (savedInstanceState != null) {
            presenterState = savedInstanceState.getBundle("presenter_state");
            presenterHolder.a(presenterState);
        }

        // Wraps the current factory so each presenter it creates is passed to the application's
        // inject before it is returned. The application must implement Injector2, or the cast
        // throws ClassCastException.
        final b.a.a_2<P> factory = this.getPresenterFactory();
        if (factory == null) {
            // A null factory stays null; nothing is wrapped.
            setPresenterFactory(null);
        } else {
            b.a.a_2<P> factoryWrapper = new b.a.a_2<P>() {
                public P a() {
                    final P presenter = factory.a();
                    ((Injector2)PresenterActivity.this.getApplication()).inject(presenter);
                    return presenter;
                }
            };
            setPresenterFactory(factoryWrapper);
        }


        super.onCreate(savedInstanceState);


        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // Stored under the same "presenter_state" key that onCreate reads back.
        Bundle presenterState = presenterHolder.c();
        outState.putBundle("presenter_state", presenterState);

        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenterHolder.d();
    }

    @Override
    protected void onResume() {

        super.onResume();
        presenterHolder.a(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // True only when the activity is finishing for good, not when it is being recreated for a
        // configuration change.
        presenterHolder.a(!isChangingConfigurations());
    }


    public b.a.a_2<P> getPresenterFactory() {
        return presenterHolder.a();
    }

    public void setPresenterFactory(b.a.a_2<P> factory) {
        presenterHolder.a(factory);
    }

    public P getPresenter() {
        return presenterHolder.b();
    }
}
