/*
 * Application entry point that builds the dependency graph and makes it reachable across the
 * process. onCreate sets the static instance, builds the graph and its ReflectiveInjector, starts
 * a background read of stored state from that graph, and registers the lifecycle callbacks object.
 * inject then routes objects such as presenters to the matching component method. The class also
 * holds a debug flag, set on every graph build, and a volatile payment-reset flag that other
 * threads read and write.
 */
package com.garlaro.hce_wallet;

import android.app.Application;
import android.content.Context;

import com.garlaro.hce_wallet.di.AppComponent;
import com.garlaro.hce_wallet.di.AppComponentImpl;
import com.garlaro.hce_wallet.di.AppModule;
import com.garlaro.hce_wallet.di.CoreModule;
import com.garlaro.hce_wallet.di.NetworkModule;
import com.garlaro.hce_wallet.utils.FeatureFlags;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.mvp.Injector;
import com.garlaro.mvp.ReflectiveInjector;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WalletApplication extends Application implements Injector {

	/**
	 * Assigned only in onCreate, so getInstance returns null until onCreate has run.
	 */
	private static WalletApplication instance;

	private AppComponent graph;
	private ReflectiveInjector<AppComponent> injector;

	private boolean debug;
	/**
	 * Volatile so a write from one thread is seen by readers on other threads without locking.
	 */
	private volatile boolean paymentResetRequired;
	private FeatureFlags lifecycleTracker = new com.garlaro.hce_wallet.utils.FeatureFlags();

	@Override
	public void onCreate() {
		super.onCreate();
		long start = System.currentTimeMillis();
		Logger.logMessage("App.onCreate start");

		initDefaults();

		instance = this;
		// Must run before initInBackground, whose task reads graph; passing false means the first
		// graph is always built in non-debug mode.
		initGraph(false);

		initInBackground();

		registerActivityLifecycleCallbacks(lifecycleTracker);

		long end = System.currentTimeMillis();
		Logger.logMessage("App.onCreate end: "+(end-start)+" ms");
	}

	/**
	 * Public so the graph can be rebuilt later; each call replaces both graph and injector, and
	 * objects injected earlier keep what the old graph gave them.
	 */
	public void initGraph(boolean isDebug){

		Logger.logMessage( "building graph: "+isDebug);
		setDebug(isDebug);
		graph = AppComponentImpl.builder()
				.setConfigModule(new AppModule(this))
				.setNetworkModule(new NetworkModule(this))
				.setAppModule(new CoreModule(this))
				.build();

		// The injector scans AppComponent's one-argument methods once per component class and
		// caches them, so a rebuilt graph reuses that scan.
		injector = new ReflectiveInjector<>(AppComponent.class, graph);
	}

	private void initDefaults(){
	}

	private void initInBackground(){
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Runs off the main thread; the result and the Future are both discarded, so only
				// the call's side effects matter here.
				graph.getStoredState();
				return null;
			}
		});
		// shutdown refuses new tasks but still runs the one submitted, so the worker thread ends
		// once it finishes.
		executor.shutdown();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed here, before onCreate, so classes in secondary dex files can be loaded by
		// everything that runs later.
		android.support.multidex.MultiDex.install(this);
	}

	@Override
	public void onTerminate() {
		unregisterActivityLifecycleCallbacks(lifecycleTracker);
		this.lifecycleTracker = null;
		super.onTerminate();
	}

	public AppComponent getGraph() {
		return graph;
	}

	public static WalletApplication getInstance() {
		return instance;
	}

	/**
	 * Set when the wallet was reset; the payment service then drops its cached SDK objects and
	 * clears the flag.
	 */
	public boolean isPaymentResetRequired() {
		return paymentResetRequired;
	}

	public void setPaymentResetRequired(boolean required) {
		paymentResetRequired = required;
	}

	public void setWalletReset(boolean reset) {
		setPaymentResetRequired(reset);
	}

	public boolean isDebug(){
		return debug;
	}

	public void setDebug(boolean added){
		debug = added;
	}

	@Override
	public void inject(Object objectToInject) {
		// Throws NullPointerException if called before initGraph has created the injector.
		injector.inject(objectToInject);
	}
}
