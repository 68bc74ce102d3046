package com.garlaro.mvp;

import android.os.Bundle;

import icepick.Icepick;

/**
 * Adds Icepick save and restore of this presenter's annotated fields on top of the superclass
 * handling of the same bundle.
 */
public class StatefulPresenter<V extends b.c.c_2> extends b.b.b_2<V> {

    @Override
    protected void a(Bundle presenterState) {
        super.a(presenterState);

        Icepick.restoreInstanceState(this, presenterState);
    }

    @Override
    protected void b(Bundle presenterState) {
        super.b(presenterState);

        Icepick.saveInstanceState(this, presenterState);
    }
}
