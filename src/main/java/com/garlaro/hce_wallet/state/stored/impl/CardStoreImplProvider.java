/*
 * Dagger factory that builds CardStoreImpl from five injected providers. get delegates to the
 * static create, which resolves each provider once and constructs a new CardStoreImpl, so every
 * get call returns a distinct store with its own card cache over the same storage keys. Whether
 * the dependencies themselves are shared depends on what the providers return. newInstance only
 * wraps the providers and resolves none of them until get is called.
 */
package com.garlaro.hce_wallet.state.stored.impl;

import dagger.internal.Factory;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.StorageKeys;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import javax.inject.Provider;

public final class CardStoreImplProvider
    implements Factory<CardStoreImpl>
{
    private final Provider<WalletSettingsStore> settingsProvider;

    private final Provider<SeitcPlugin> pluginProvider;

    private final Provider<FileStorage> fileSerializerProvider;

    private final Provider<CardsBalanceCache> balanceCacheProvider;

    private final Provider<StorageKeys> filenameProvider;

    @Override
    public CardStoreImpl get() {
        return create(settingsProvider, pluginProvider, fileSerializerProvider, balanceCacheProvider, filenameProvider);
    }

    public CardStoreImplProvider(Provider<WalletSettingsStore> settingsProvider, Provider<SeitcPlugin> pluginProvider, Provider<FileStorage> fileSerializerProvider, Provider<CardsBalanceCache> balanceCacheProvider, Provider<StorageKeys> filenameProvider)
    {
        this.settingsProvider = settingsProvider;
        this.pluginProvider = pluginProvider;
        this.fileSerializerProvider = fileSerializerProvider;
        this.balanceCacheProvider = balanceCacheProvider;
        this.filenameProvider = filenameProvider;
    }

    /**
     * Argument order must match the CardStoreImpl constructor: settings store, plugin, file
     * storage, balance cache, storage keys.
     */
    public static CardStoreImpl create(Provider<WalletSettingsStore> settingsProvider, Provider<SeitcPlugin> pluginProvider, Provider<FileStorage> fileSerializerProvider, Provider<CardsBalanceCache> balanceCacheProvider, Provider<StorageKeys> filenameProvider)
    {
        return new CardStoreImpl(settingsProvider.get(), pluginProvider.get(), fileSerializerProvider.get(), balanceCacheProvider.get(), filenameProvider.get());
    }

    public static CardStoreImplProvider newInstance(Provider<WalletSettingsStore> settingsProvider, Provider<SeitcPlugin> pluginProvider, Provider<FileStorage> fileSerializerProvider, Provider<CardsBalanceCache> balanceCacheProvider, Provider<StorageKeys> filenameProvider)
    {
        return new CardStoreImplProvider(settingsProvider, pluginProvider, fileSerializerProvider, balanceCacheProvider, filenameProvider);
    }
}
