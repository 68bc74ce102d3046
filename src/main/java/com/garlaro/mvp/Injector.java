/*
 * Fills an object's dependencies; WalletApplication and ReflectiveInjector implement it.
 */
package com.garlaro.mvp;

public interface Injector {

	void inject(Object view);
}
