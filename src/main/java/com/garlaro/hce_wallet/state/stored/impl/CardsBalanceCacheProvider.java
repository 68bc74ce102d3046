/*
 * Dagger factory for CardsBalanceCache. get calls the static create, which resolves the file
 * storage and storage key providers and constructs a new cache on every call. Separate instances
 * hold no state of their own, since each rereads the file on every operation. newInstance wraps
 * the providers without resolving them.
 */
package com.garlaro.hce_wallet.state.stored.impl;

import dagger.internal.Factory;
import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.StorageKeys;
import javax.inject.Provider;

public final class CardsBalanceCacheProvider
    implements Factory<CardsBalanceCache>
{
    private final Provider<FileStorage> serializerProvider;

    private final Provider<StorageKeys> filenameProvider;

    @Override
    public CardsBalanceCache get() {
        return create(serializerProvider, filenameProvider);
    }

    public CardsBalanceCacheProvider(Provider<FileStorage> serializerProvider, Provider<StorageKeys> filenameProvider)
    {
        this.serializerProvider = serializerProvider;
        this.filenameProvider = filenameProvider;
    }

    public static CardsBalanceCache create(Provider<FileStorage> serializerProvider, Provider<StorageKeys> filenameProvider)
    {
        return new CardsBalanceCache(serializerProvider.get(), filenameProvider.get());
    }

    public static CardsBalanceCacheProvider newInstance(Provider<FileStorage> serializerProvider, Provider<StorageKeys> filenameProvider)
    {
        return new CardsBalanceCacheProvider(serializerProvider, filenameProvider);
    }
}
