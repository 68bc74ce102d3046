/*
 * Marks authorized screens that BaseActivity lets open before registration is activated.
 */
package com.garlaro.hce_wallet.ui.base;

public interface RegistrationRequired extends AuthorizedCallbacks {

}
