package com.garlaro.mvp;

import com.garlaro.hce_wallet.utils.Logger;

import java.util.concurrent.Callable;

import rx.g_2;

public abstract class UseCase<T> {

	public rx.c_2<T> execute(){
		return createObservable()
				.a()
				.a(rx.a.b.a_2.a())
				.b(rx.f.a_2.a());
	}

	/**
	 * doWork is called from inside the Callable, which first logs the concrete subclass's simple
	 * name.
	 */
	public g_2<T> createObservable(){
		final String name = this.getClass().getSimpleName();
		return g_2.a(new Callable<T>() {
			@Override
			public T call() throws Exception {
				Logger.logMessage("UC: " + name);
				return doWork();
			}
		});
	}

	/**
	 * Default yields null; subclasses override it to supply the result.
	 */
	public T doWork() throws Exception{
		return null;
	}
}
