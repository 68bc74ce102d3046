package com.garlaro.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import icepick.Icepick;

public class PresenterFragment<P extends b.b.a_2> extends Fragment implements b.c.c_2<P>{


    private b.c.b_2<P> presenterHolder;

    public PresenterFragment() {
        presenterHolder = new b.c.b_2<>(b.a.c_2.a(getClass()));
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


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // Presenter state is restored only when a saved bundle is present.
        if (savedInstanceState != null) {
            Bundle presenterState = savedInstanceState.getBundle("presenter_state");
            presenterHolder.a(presenterState);
        }

        // Wraps the factory so each new presenter is passed to the application's inject before it
        // is returned. The application must implement Injector2, or the cast fails.
        final b.a.a_2<P> factory = this.getPresenterFactory();
        if (factory == null) {
            setPresenterFactory(null);
        } else {
            b.a.a_2<P> factoryWrapper = new b.a.a_2<P>() {
                public P a() {
                    final P presenter = factory.a();
                    ((Injector2)PresenterFragment.this.m().getApplication()).inject(presenter);
                    return presenter;
                }
            };
            setPresenterFactory(factoryWrapper);
        }



        Icepick.restoreInstanceState(this, savedInstanceState);

    }



    @Override
    public void e(Bundle outState) {
        super.e(outState);

        Bundle presenterState = presenterHolder.c();
        // Key must match the "presenter_state" key read when restoring.
        outState.putBundle("presenter_state", presenterState);

        Icepick.saveInstanceState(this, outState);

    }


    @Override
    public void v() {
        super.v();
        presenterHolder.a(this);

    }

    @Override
    public void w() {
        super.w();
        presenterHolder.d();

    }

    @Override
    public void x() {
        super.x();

        // True unless the object returned by m() is changing configurations, so the presenter
        // outlives a recreation and is released otherwise.
        boolean retainPresenter = !m().isChangingConfigurations();
        presenterHolder.a(retainPresenter);
    }




}
