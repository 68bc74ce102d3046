/*
 * Hooks that BaseActivity calls for screens that need a logged-in session.
 */
package com.garlaro.hce_wallet.ui.base;

import android.os.Bundle;

public interface AuthorizedCallbacks {

    void onCreateAuthorized(Bundle savedInstanceState);

    void onResumeAuthorized();

    void handleSessionExpired();
}
