/*
 * Base activity that hosts a Nucleus presenter through a PresenterLifecycleDelegate. onCreate
 * restores the presenter's saved bundle and wraps the factory so each new presenter is injected by
 * the application. onSaveInstanceState writes that bundle under "presenter_state" along with
 * Icepick-managed fields. The view is attached on resume and dropped on pause, and onDestroy
 * releases the presenter unless a configuration change is in progress.
 */
package com.garlaro.mvp;

import android.os.Bundle;

import icepick.Icepick;

public abstract class PresenterActivity<P extends nucleus.presenter.Presenter> extends android.support.v7.app.AppCompatActivity implements nucleus.view.ViewWithPresenter<P> {

    private nucleus.view.PresenterLifecycleDelegate<P> presenterHolder;

    public PresenterActivity() {
        super();
        // The factory is derived from the concrete subclass by reflection, so it is fixed at
        // construction; onCreate may replace it with an injecting wrapper.
        presenterHolder = new nucleus.view.PresenterLifecycleDelegate<>(nucleus.factory.ReflectionPresenterFactory.<P>fromViewClass(getClass()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle presenterState = null;

        if (savedInstanceState != null) {
            presenterState = savedInstanceState.getBundle("presenter_state");
            // Done before the factory is wrapped and before super.onCreate, so the delegate
            // already holds the earlier presenter state when a presenter is created.
            presenterHolder.onRestoreInstanceState(presenterState);
        }

        // Wraps the current factory so each presenter it creates is passed to the application's
        // inject before it is returned. The application must implement Injector, or the cast
        // throws ClassCastException.
        final nucleus.factory.PresenterFactory<P> factory = this.getPresenterFactory();
        if (factory == null) {
            // With no factory there is nothing to wrap, and the delegate stays without one.
            setPresenterFactory(null);
        } else {
            nucleus.factory.PresenterFactory<P> factoryWrapper = new nucleus.factory.PresenterFactory<P>() {
                public P createPresenter() {
                    final P presenter = factory.createPresenter();
                    ((Injector)PresenterActivity.this.getApplication()).inject(presenter);
                    return presenter;
                }
            };
            setPresenterFactory(factoryWrapper);
        }


        super.onCreate(savedInstanceState);


        // Restores this activity's Icepick-managed fields from the same saved bundle.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        Bundle presenterState = presenterHolder.onSaveInstanceState();
        // Uses the key that onCreate reads back, so the two strings must stay equal.
        outState.putBundle("presenter_state", presenterState);

        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this the presenter holds no view while the activity is paused; onResume attaches
        // it again.
        presenterHolder.onDropView();
    }

    @Override
    protected void onResume() {

        super.onResume();
        presenterHolder.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes true only when the activity is not being recreated, which destroys the presenter;
        // during a configuration change it passes false so the presenter survives.
        presenterHolder.onDestroy(!isChangingConfigurations());
    }


    public nucleus.factory.PresenterFactory<P> getPresenterFactory() {
        return presenterHolder.getPresenterFactory();
    }

    public void setPresenterFactory(nucleus.factory.PresenterFactory<P> factory) {
        presenterHolder.setPresenterFactory(factory);
    }

    public P getPresenter() {
        return presenterHolder.getPresenter();
    }
}
