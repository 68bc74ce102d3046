package app.codec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.util.Properties;

import app.lookup.StringDecoder;

/**
 * Holds the configuration values, taken either from given {@link Properties}
 * or from the meta-data of the application.
 */
public class ServiceConfig {
    private static final ServiceConfig INSTANCE;
    private static String decoded = "";

    static {
        decoded = Transliterator.translate(decoded, (char) 148, (char) 1);
        INSTANCE = new ServiceConfig();
    }

    private Context context;
    private Properties properties;
    @Deprecated
    private boolean useResources = false;

    /**
     * Factory method for getting the single shared {@link ServiceConfig}
     *
     * @return the single shared instance of {@link ServiceConfig}
     */
    public static ServiceConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Initializes this {@link ServiceConfig} with the given {@link Context} and {@link Properties}.
     * When no properties are given, they are built from the meta-data of the application.
     *
     * @param context    the {@link Context} of the application
     * @param properties the {@link Properties} to use, or {@code null}
     */
    public void init(Context context, Properties properties) {
        this.context = context;
        if (properties != null) {
            this.properties = properties;
        } else {
            loadDefaults();
        }
    }

    /**
     * Sets the {@link Context} of this {@link ServiceConfig}.
     *
     * @param context the {@link Context} of the application
     */
    public void setContext(Context context) {
        this.context = context;
    }

    private void loadDefaults() {
        useResources = true;
        Properties defaults = new Properties();
        defaults.setProperty(Transliterator.translate("", (char) 193, (char) 2), getKeyStoreDefault());
        defaults.setProperty(Transliterator.translate("", (char) 100, (char) 3), getIntMetaString());
        defaults.setProperty(Transliterator.translateInterned("", (char) 78, (char) 148, (char) 2), getLargeIntMeta());
        defaults.setProperty(Transliterator.translate("", (char) 136, (char) 2), getStringMetaDefault());
        defaults.setProperty(Transliterator.translateInterned("", (char) 199, (char) 135, (char) 0), getStringMeta());
        defaults.setProperty(Transliterator.translateInterned("", (char) 77, (char) 180, (char) 0), getMediumIntMeta());
        defaults.setProperty(Transliterator.translate("", (char) 62, (char) 1), getStringProperty());
        properties = defaults;
    }

    @Deprecated
    private String getMediumIntMeta() {
        Bundle data = getMetaData();
        return String.valueOf(data.getInt(Transliterator.translateInterned("", (char) 194, (char) 11, (char) 3), 10000));
    }

    @Deprecated
    private String getKeyStoreDefault() {
        try {
            Bundle data = getMetaData();
            String key = Transliterator.translateInterned("", (char) 89, (char) 48, (char) 3);
            Method keyStoreMethod = KeyStore.class.getMethod(StringDecoder.decode("", (char) 251, (char) 4));
            Object[] arguments = new Object[0];
            Object result;
            try {
                result = keyStoreMethod.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return data.getString(key, (String) result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Deprecated
    private String getLargeIntMeta() {
        Bundle data = getMetaData();
        return String.valueOf(data.getInt(Transliterator.translate("", (char) 219, (char) 4), 300000));
    }

    @Deprecated
    private String getStringMeta() {
        Bundle data = getMetaData();
        return readString(data, Transliterator.translateInterned("", (char) 253, (char) 211, (char) 3));
    }

    @Deprecated
    private static String readString(Bundle data, String key) {
        String string = data.getString(key);
        Checks.checkNotNullWithMessage(string, key + Transliterator.translate("", (char) 203, (char) 1));
        return string;
    }

    @Deprecated
    private String getStringMetaDefault() {
        Bundle data = getMetaData();
        return readString(data, Transliterator.translate("", (char) 5, (char) 4));
    }

    @Deprecated
    private int getIntMeta() {
        Bundle data = getMetaData();
        int result = data.getInt(Transliterator.translate("", (char) 170, (char) 5), -1);
        // unboxing the null throws when the entry is missing
        return result == -1 ? null : result;
    }

    @Deprecated
    private String getIntMetaString() {
        Bundle data = getMetaData();
        return String.valueOf(data.getInt(Transliterator.translate("", (char) 9, (char) 2), 10));
    }

    private Bundle getMetaData() {
        Bundle data;
        try {
            String packageName = context.getPackageName();
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            data = app.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw Checks.propagate(e);
        }
        Checks.checkNotNullWithMessage(data, Transliterator.translate("", (char) 172, (char) 1));
        return data;
    }

    /**
     * Opens the config file, either as a raw resource taken from the meta-data
     * or as an asset named by a property.
     *
     * @return The {@link InputStream} on the config file, or {@code null} when the property is not set
     * @throws IOException when the file cannot be opened
     */
    public InputStream openConfigStream() throws IOException {
        String filePath = properties.getProperty(Transliterator.translate("", (char) 166, (char) 4));
        if (filePath == null && !useResources) {
            return null;
        }
        InputStream stream;
        if (useResources) {
            stream = context.getResources().openRawResource(getIntMeta());
        } else {
            AssetManager assets = context.getAssets();
            InputStream open = assets.open(filePath);
            stream = open;
        }
        return stream;
    }

    /**
     * Getter for a string property of this {@link ServiceConfig}, or its default value.
     *
     * @return The property value or the default one.
     */
    public String getSettingWithDefault() {
        String value = properties.getProperty(Transliterator.translateInterned("", (char) 100, (char) 81, (char) 2), Transliterator.translateInterned("", (char) 98, (char) 7, (char) 3));
        return value;
    }

    /**
     * Getter for an int property of this {@link ServiceConfig}, defaulting to 300000.
     *
     * @return the property value or the default one
     */
    public int getConnectTimeout() {
        int intProperty = getIntProperty(Transliterator.translateInterned("", (char) 48, (char) 10, (char) 2), 300000);
        return intProperty;
    }

    /**
     * Getter for a property whose default value comes from a static method of {@link KeyStore}.
     *
     * @return the property value or the default one
     */
    public String getKeyStoreProperty() {
        try {
            Properties props = properties;
            String key = Transliterator.translateInterned("", (char) 13, (char) 209, (char) 0);
            Method keyStoreMethod = KeyStore.class.getMethod(StringDecoder.decode("", (char) 218, (char) 4));
            Object[] arguments = new Object[0];
            Object result;
            try {
                result = keyStoreMethod.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return props.getProperty(key, (String) result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Getter for the {@link Context} of this {@link ServiceConfig}.
     *
     * @return The {@link Context} of this {@link ServiceConfig}.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Getter for a required string property of this {@link ServiceConfig}.
     *
     * @return the property value
     */
    public String getAppId() {
        String property = getProperty(Transliterator.translate("", (char) 249, (char) 2));
        return property;
    }

    /**
     * Getter for another required string property of this {@link ServiceConfig}.
     *
     * @return the property value
     */
    public String getSecondaryRequiredSetting() {
        String property = getProperty(Transliterator.translateInterned("", (char) 179, (char) 67, (char) 3));
        return property;
    }

    /**
     * Getter for an int property of this {@link ServiceConfig}, defaulting to 10000.
     *
     * @return the property value or the default one
     */
    public int getReadTimeout() {
        int intProperty = getIntProperty(Transliterator.translate("", (char) 144, (char) 1), 10000);
        return intProperty;
    }

    /**
     * Getter for an int property of this {@link ServiceConfig}, defaulting to 10.
     *
     * @return the property value or the default one
     */
    public int getRetryCount() {
        int intProperty = getIntProperty(Transliterator.translateInterned("", (char) 170, (char) 87, (char) 0), 10);
        return intProperty;
    }

    /**
     * Reads an int property by key, falling back to the given default value.
     *
     * @return the parsed property value
     */
    private int getIntProperty(String key, int defaultValue) {
        String property = properties.getProperty(key, String.valueOf(defaultValue));
        return Integer.parseInt(property);
    }

    /**
     * Reads a property by key and fails when it is missing.
     *
     * @return the property value
     */
    private String getProperty(String key) {
        String property = properties.getProperty(key);
        Checks.checkNotNullWithMessage(property, key + Transliterator.translateInterned("", (char) 48, (char) 183, (char) 2));
        return property;
    }

    /**
     * Reads a string from the meta-data of the application, falling back to a default value.
     *
     * @return the value from the meta-data or the default one
     */
    @Deprecated
    public String getStringProperty() {
        String property = getMetaData().getString(Transliterator.translate("", (char) 223, (char) 4), Transliterator.translate("", (char) 60, (char) 0));
        return property;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
