package app.codec;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class ActivationStateStore implements SecureChannel {
    private static final String TAG = "";
    private final ServiceLocator2 jsonSource;

    public ActivationStateStore(ServiceLocator2 serviceLocator) {
        this.jsonSource = serviceLocator;
    }

    private Context getAppContext() {
        return ServiceConfig.getInstance().getContext();
    }

    // The application context is fetched reflectively through an encoded method name.
    @Override
    public ProfileRecord3 getProfileRecord() throws IllegalAccessException, NoSuchMethodException {
        try {
            Method contextGetter = ActivationStateStore.class
                    .getDeclaredMethod(StringDecoder.decode("", '\u00fe', '\u0005'));
            Object appContext;
            try {
                appContext = contextGetter.invoke(this, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return DeviceInfo.collectDeviceInfo((Context) appContext);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getDeviceId() throws IllegalAccessException, NoSuchMethodException {
        try {
            Method contextGetter = ActivationStateStore.class
                    .getDeclaredMethod(StringDecoder.decodeKeyed("", '(', '\u00e6', '\u0002'));
            Object appContext;
            try {
                appContext = contextGetter.invoke(this, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return DeviceInfo.INSTANCE.getDeviceId((Context) appContext);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public RecordBean getAppInfo() throws IllegalAccessException, NoSuchMethodException {
        try {
            Method contextGetter = ActivationStateStore.class
                    .getDeclaredMethod(StringDecoder.decodeKeyed("", '\u00fb', '\u00ce', '\u0001'));
            Object appContext;
            try {
                appContext = contextGetter.invoke(this, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return DeviceInfo.getAppInfo((Context) appContext);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void broadcastPayload(Payload payload) throws IllegalAccessException, NoSuchMethodException {
        try {
            Method contextGetter = ActivationStateStore.class
                    .getDeclaredMethod(StringDecoder.decodeKeyed("", '2', '\u0002', '\u0003'));
            Object result;
            try {
                result = contextGetter.invoke(this, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Context appContext = (Context) result;
            Intent intent = new Intent(Transliterator.translateInterned("", '\u0093', '\u0084', '\0'));
            intent.putExtra(Transliterator.translateInterned("", '\u0097', '\u00cf', '\u0002'), payload.name());
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public byte[] getCachedDeviceId() throws IllegalAccessException, NoSuchMethodException {
        String str = TAG;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Method contextGetter = ActivationStateStore.class
                    .getDeclaredMethod(StringDecoder.decodeKeyed("", '\u009c', '\u00f9', '\u0002'));
            Object appContext;
            try {
                appContext = contextGetter.invoke(this, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return DeviceInfo.getCachedDeviceId((Context) appContext);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        } finally {
            String str2 = TAG;
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
