package com.garlaro.hce_wallet.di;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.hce_wallet.utils.DeviceUtils;

/**
 * Provides the application context, the storage password prefix and the two Jackson mappers.
 */
public class CoreModule {

    private final Context context;

    public CoreModule(Context context) {
        this.context = context;
    }

    Context provideContext() {
        return context;
    }

    /**
     * Prefix of every FileStorage encryption password: the device's Android id, so stored files
     * open only on the device that wrote them.
     */
    String provideString() {
        return DeviceUtils.getAndroidId(context);
    }

    /**
     * For local storage: it reads back exactly what it wrote, so unknown properties are errors.
     */
    static ObjectMapper provideObjectMapper() {
        return new ObjectMapper();
    }

    /**
     * For the wallet server: fields the app does not know are ignored.
     */
    static ObjectMapper provideAltObjectMapper() {
        return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
}
