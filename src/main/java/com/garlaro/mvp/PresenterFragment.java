/*
 * Fragment counterpart of PresenterActivity that drives a Nucleus presenter through a
 * PresenterLifecycleDelegate. It restores presenter state and wraps the factory for injection in
 * onCreate, saves state under "presenter_state" with Icepick fields, attaches the view on resume
 * and drops it on pause. On destroy it consults the host activity's configuration-change state.
 */
package com.garlaro.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import icepick.Icepick;

public class PresenterFragment<P extends nucleus.presenter.Presenter> extends Fragment implements nucleus.view.ViewWithPresenter<P>{


    private nucleus.view.PresenterLifecycleDelegate<P> presenterHolder;

    public PresenterFragment() {
        // Fragments are recreated through this public no-argument constructor; the factory comes
        // from the concrete subclass's class.
        presenterHolder = new nucleus.view.PresenterLifecycleDelegate<>(nucleus.factory.ReflectionPresenterFactory.<P>fromViewClass(getClass()));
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the activity, super.onCreate runs before presenter state is restored and the
        // factory is wrapped.
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            Bundle presenterState = savedInstanceState.getBundle("presenter_state");
            presenterHolder.onRestoreInstanceState(presenterState);
        }

        // Wraps the factory so each new presenter is passed to the application's inject before it
        // is returned. The application must implement Injector, or the cast fails.
        final nucleus.factory.PresenterFactory<P> factory = this.getPresenterFactory();
        if (factory == null) {
            setPresenterFactory(null);
        } else {
            nucleus.factory.PresenterFactory<P> factoryWrapper = new nucleus.factory.PresenterFactory<P>() {
                public P createPresenter() {
                    final P presenter = factory.createPresenter();
                    ((Injector)PresenterFragment.this.getActivity().getApplication()).inject(presenter);
                    return presenter;
                }
            };
            setPresenterFactory(factoryWrapper);
        }



        // Restores this fragment's Icepick-managed fields from the saved bundle.
        Icepick.restoreInstanceState(this, savedInstanceState);

    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Bundle presenterState = presenterHolder.onSaveInstanceState();
        // Uses the key onCreate reads back, so the two strings must stay equal.
        outState.putBundle("presenter_state", presenterState);

        Icepick.saveInstanceState(this, outState);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Attaches this fragment as the presenter's view each time it resumes.
        presenterHolder.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the view so the presenter holds no reference to a paused fragment.
        presenterHolder.onDropView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // True unless the object returned by getActivity() is changing configurations, so the presenter
        // outlives a recreation and is released otherwise.
        boolean retainPresenter = !getActivity().isChangingConfigurations();
        presenterHolder.onDestroy(retainPresenter);
    }




}
