/*
 * Base for RxJava 1 work: doWork is wrapped lazily in a logging Single, and execute runs it on the
 * io scheduler, delivering on the Android main thread.
 */
package com.garlaro.mvp;

import com.garlaro.hce_wallet.utils.Logger;

import java.util.concurrent.Callable;

import rx.Single;

public abstract class UseCase<T> {

	public rx.Observable<T> execute(){
		return createObservable()
				.toObservable()
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(rx.schedulers.Schedulers.io());
	}

	public Single<T> createObservable(){
		final String name = this.getClass().getSimpleName();
		return Single.fromCallable(new Callable<T>() {
			@Override
			public T call() throws Exception {
				Logger.logMessage("UC: " + name);
				// Runs once per subscription; a thrown exception becomes onError.
				return doWork();
			}
		});
	}

	public T doWork() throws Exception{
		return null;
	}
}
