/*
 * Downloads the server configuration, runs the shared response checks, and saves a
 * ServerConfiguration built from the cache period and card visibility period. Its two dependencies
 * arrive through the constructor rather than through field setters.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.ServerConfigurationStore;
import com.garlaro.hce_wallet.state.stored.model.ServerConfiguration;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.GetConfigurationResponse;

public class ConfigurationUseCase extends BaseUseCase {

	private final WalletServerService serverService;
	private final ServerConfigurationStore configurationStore;

	@Override
	public Object doWork() throws Exception {
		return fetchConfiguration();
	}

	public ConfigurationUseCase(WalletServerService serverService, ServerConfigurationStore configurationStore) {
		this.serverService = serverService;
		this.configurationStore = configurationStore;
	}

	public Void fetchConfiguration() throws Exception {
		GetConfigurationResponse response = serverService.getConfiguration().execute().body();
		checkResponse(response, GetConfigurationResponse.class);
		checkSessionExpired(response);
		checkSuccess(response);
		storeToken(response);
		// A new object is filled and saved each time, so earlier stored values are not merged in.
		ServerConfiguration config = new ServerConfiguration();

		// a missing or malformed value keeps the default
		try {
			// For example "300" gives 300 seconds, while "5m" or null makes parseInt throw
			// NumberFormatException and the setter is skipped.
			int s = Integer.parseInt(response.getCachePeriod());
			config.setBalanceCachePeriodSeconds(s);
		} catch (NumberFormatException nfe) {
		}

		// The visibility period is parsed independently, so a bad cache period does not stop it
		// from being set.
		try {
			int s = Integer.parseInt(response.getCardVisibilityPeriod());
			config.setCardVisibilityPeriodDays(s);
		} catch (NumberFormatException nfe) {
		}

		configurationStore.save(config);
		return null;
	}

}
