package com.garlaro.hce_wallet.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The app's feature switches, and whether any of its activities is in the foreground (tracked
 * from the activity lifecycle once WalletApplication registers an instance).
 */
public class FeatureFlags implements Application.ActivityLifecycleCallbacks {

    /**
     * Off: a new card that arrives through remote management is announced by a notification, not
     * by a local broadcast to the open wallet screen.
     */
    private static final boolean UNREGISTERED_CARDS_SUPPORTED = false;

    private static int resumedActivities;

    public static boolean isUnregisteredCardsSupported() {
        return UNREGISTERED_CARDS_SUPPORTED;
    }

    public static synchronized boolean isAppInForeground() {
        return resumedActivities > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (FeatureFlags.class) {
            resumedActivities++;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (FeatureFlags.class) {
            if (resumedActivities > 0) {
                resumedActivities--;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
