package app.codec;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lookup.StringDecoder;

public class SecureStore implements CardSession {
    private static final String TAG;

    private static String NAME_KEY = "";
    private static String VALUE_KEY = "";
    private static String SALT_KEY = "";
    private static String IV_KEY = "";
    private static String ALIAS_KEY = "";
    private static String CARD_KEY = "";
    private static String PIN_KEY = "";
    public static String PREFIX = "";
    private static final int SCHEMA_VERSION = 1;

    static {
        NAME_KEY = Transliterator.translate(NAME_KEY, 'O', '\u0002');
        VALUE_KEY = Transliterator.translate(VALUE_KEY, '\u0005', '\u0002');
        SALT_KEY = Transliterator.translateInterned(SALT_KEY, '\u001e', '5', '\u0000');
        IV_KEY = Transliterator.translateInterned(IV_KEY, '\u008b', '\u0019', '\u0003');
        ALIAS_KEY = Transliterator.translate(ALIAS_KEY, '\u00dd', '\u0002');
        CARD_KEY = Transliterator.translate(CARD_KEY, '\u00bc', '\u0005');
        PIN_KEY = Transliterator.translate(PIN_KEY, '\u00b6', '\u0005');
        PREFIX = Transliterator.translateInterned(PREFIX, 'q', 'o', '\u0003');
        TAG = SecureStore.class.getSimpleName();
    }

    public static final String[] ALL_KEYS;
    private static final String[] CHECK_KEYS;

    private final ServiceLocator services;

    public SecureStore(ServiceLocator services) {
        this.services = services;
    }

    // Methods below are resolved reflectively by their encoded names.
    private StoredRecord loadRecord() throws Throwable {
        String stored = PrefsStore.getStringOrNull(Transliterator.translate("", 'W', '\u0001'));
        Method readMethod = SecureStore.class
                .getDeclaredMethod(StringDecoder.decodeKeyed("", '(', '\u001c', '\u0003'));
        Object result;
        try {
            result = readMethod.invoke(this, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        byte[] encryptedSubkey = (byte[]) result;
        StoredRecord record = new StoredRecord(this, stored == null ? null : Hex.decodeHexString(stored), encryptedSubkey);
        Method initMethod = StoredRecord.class
                .getMethod(StringDecoder.decodeKeyed("", '\u008e', '\u00b9', '\u0001'));
        try {
            initMethod.invoke(record, new Object[0]);
            return record;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private void applyRecordBytes(byte[] recordBytes) throws Throwable {
        String tag = TAG;
        (new Object[1])[0] = recordBytes;
        byte[] encryptedKey = services.getPersonalizer().protectData(recordBytes);
        Method storeMethod = SecureStore.class
                .getMethod(StringDecoder.decode("", '\u0013', '\u0000'), byte[].class);
        try {
            storeMethod.invoke(this, new Object[]{encryptedKey});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        } finally {
            Wipes.wipeBytes(encryptedKey);
        }
    }

    private byte[] decryptHexValue(String hexValue) {
        if (hexValue != null) {
            return services.getPersonalizer().decryptData(Hex.decodeHexString(hexValue));
        }
        return null;
    }

    private byte[] readValueIfPresent() throws Throwable {
        String[] stored = new String[]{
            PrefsStore.getStringOrNull(Transliterator.translateInterned("", '\u00c2', '%', '\u0000')),
            PrefsStore.getStringOrNull(Transliterator.translate("", 'h', '\u0001')),
            PrefsStore.getStringOrNull(Transliterator.translate("", '\n', '\u0001')),
            PrefsStore.getStringOrNull(Transliterator.translateInterned("", '\u00d3', 'N', '\u0001')),
            PrefsStore.getStringOrNull(Transliterator.translateInterned("", '%', '\u00b3', '\u0001'))
        };
        Method checkMethod = SecureStore.class
                .getDeclaredMethod(StringDecoder.decode("", '\u00b8', '\u0001'), String[].class);
        Object hasValue;
        try {
            hasValue = checkMethod.invoke(null, new Object[]{stored});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((Boolean) hasValue) {
            Method readMethod = SecureStore.class
                    .getDeclaredMethod(StringDecoder.decodeKeyed("", '\u0093', '\u0097', '\u0001'), String[].class);
            Object result;
            try {
                result = readMethod.invoke(this, new Object[]{stored});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) result;
        }
        return null;
    }

    private void restoreRecord(int state, int version) throws Throwable {
        String tag = TAG;
        Object[] logArgs = {state, version};
        Method readMethod = SecureStore.class
                .getMethod(StringDecoder.decodeKeyed("", '\u000b', 'h', '\u0000'));
        Object result;
        try {
            result = readMethod.invoke(this, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        byte[] encrypted = (byte[]) result;
        try {
            if (state == 0 && encrypted.length != 256) {
                Method writeMethod = SecureStore.class
                        .getDeclaredMethod(StringDecoder.decode("", '\u00b4', '\u0002'), byte[].class);
                try {
                    writeMethod.invoke(this, new Object[]{encrypted});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } else {
                if (state != 0 || version != 1) {
                    throw new CryptoException();
                }
                Method staleMethod = SecureStore.class
                        .getDeclaredMethod(StringDecoder.decodeKeyed("", '\u009c', '_', '\u0000'));
                Object stale;
                try {
                    stale = staleMethod.invoke(this, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((Boolean) stale) {
                    Method applyMethod = SecureStore.class
                            .getMethod(StringDecoder.decodeKeyed("", '7', '\u0094', '\u0002'), byte[].class);
                    try {
                        applyMethod.invoke(this, new Object[]{encrypted});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
        } finally {
            Wipes.wipeBytes(encrypted);
        }
    }

    private boolean verifyRecord() throws Throwable {
        Method loadMethod = SecureStore.class
                .getDeclaredMethod(StringDecoder.decode("", 'Y', '\u0002'));
        Object result;
        try {
            result = loadMethod.invoke(this, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        StoredRecord fromCard = (StoredRecord) result;
        Method presentMethod = StoredRecord.class
                .getMethod(StringDecoder.decode("", '*', '\u0003'));
        try {
            Object present;
            try {
                present = presentMethod.invoke(fromCard, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            boolean stale;
            if (!(Boolean) present) {
                stale = true;
            } else {
                KeyService ks = services.getPersonalizer();
                try {
                    Method encryptedMethod = StoredRecord.class
                            .getMethod(StringDecoder.decode("", '\u00c5', '\u0005'), StoredRecord.class);
                    Object encrypted;
                    try {
                        encrypted = encryptedMethod.invoke(null, new Object[]{fromCard});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    byte[] computed = ks.decryptData((byte[]) encrypted);
                    Method storedMethod = StoredRecord.class
                            .getMethod(StringDecoder.decode("", '\u00a6', '\u0001'), StoredRecord.class);
                    Object stored;
                    try {
                        stored = storedMethod.invoke(null, new Object[]{fromCard});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stale = !Arrays.equals(computed, (byte[]) stored);
                } catch (Exception e) {
                    stale = true;
                }
            }
            String tag = TAG;
            (new Object[1])[0] = stale;
            return stale;
        } finally {
            Wipes.wipeOne(fromCard);
        }
    }

    private byte[] readValueBytes(String valueKey) throws Throwable {
        String hex = PrefsStore.getStringOrNull(valueKey);
        Method decryptMethod = SecureStore.class
                .getDeclaredMethod(StringDecoder.decode("", '\u00cc', '\u0005'), String.class);
        Object raw;
        try {
            raw = decryptMethod.invoke(this, new Object[]{hex});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (byte[]) raw;
    }

    private void clearStoredValues() {
        String tag = TAG;
        String p = Transliterator.translate("", '(', '\u0005');
        String v = Transliterator.translate("", '\u00c9', '\u0002');
        String a = Transliterator.translate("", 'k', '\u0000');
        String s = Transliterator.translate("", 'P', '\u0003');
        String c = Transliterator.translate("", '|', '\u0001');
        String k = Transliterator.translate("", 'd', '\u0001');
        String n = Transliterator.translateInterned("", '\u0097', '@', '\u0000');
        PrefsStore.putString(Transliterator.translateInterned("", '\u0090', '\u00ef', '\u0002'), PrefsStore.getStringOrNull(p));
        PrefsStore.putString(Transliterator.translate("", '\u00da', '\u0002'), PrefsStore.getStringOrNull(v));
        PrefsStore.putString(Transliterator.translate("", '\u00bf', '\u0001'), PrefsStore.getStringOrNull(a));
        PrefsStore.putString(Transliterator.translate("", '\u00e7', '\u0003'), PrefsStore.getStringOrNull(s));
        PrefsStore.putString(Transliterator.translate("", '\u00a6', '\u0003'), PrefsStore.getStringOrNull(c));
        PrefsStore.putString(Transliterator.translate("", '\u00ca', '\u0005'), PrefsStore.getStringOrNull(k));
        PrefsStore.putString(Transliterator.translate("", '\u00ac', '\u0001'), PrefsStore.getStringOrNull(n));
        PrefsStore.edit()
        .remove(p)
        .remove(v)
        .remove(a).remove(s)
        .remove(c)
        .remove(k)
        .remove(n)
        .commit();
    }

    private boolean hasPrefsValue() {
        boolean exists = PrefsStore.getStringOrNull(Transliterator.translate("", 'C', '\u0000')) != null;
        return exists;
    }

    private static boolean anyNonEmpty(String... values) {
        boolean hasAny = false;
        for (String value : values) {
            if (hasAny) {
                break;
            }
            hasAny = hasAny || (value != null && !value.isEmpty());
        }
        return hasAny;
    }

    private byte[] digestValues(String... values) throws Throwable {
        ByteWriter out = Checks.newByteOutput();
        for (String value : values) {
            out.writeChars(value);
        }
        CryptoProvider notifier = services.getNotifier();
        byte[] data = out.toByteArray();
        Method digestMethod = CryptoProvider.class
                .getMethod(StringDecoder.decodeKeyed("", '\u0087', '\u00ba', '\u0002'), byte[].class);
        Object digest;
        try {
            digest = digestMethod.invoke(notifier, new Object[]{data});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (byte[]) digest;
    }

    @Override
    public byte[] readRecord() throws IllegalAccessException, NoSuchMethodException {
        try {
            String key = Transliterator.translateInterned("", '\u009d', '\u001f', '\u0000');
            Method readMethod = SecureStore.class
                    .getDeclaredMethod(StringDecoder.decodeKeyed("", '}', 'g', '\u0002'), String.class);
            Object result;
            try {
                result = readMethod.invoke(this, new Object[]{key});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getCardId() throws IllegalAccessException, NoSuchMethodException {
        try {
            String stored = PrefsStore.getStringOrNull(Transliterator.translate("", 'm', '\u0001'));
            if (stored == null) {
                return null;
            }
            Method decryptMethod = SecureStore.class
                    .getDeclaredMethod(StringDecoder.decode("", '\u00d6', '\u0000'), String.class);
            Object result;
            try {
                result = decryptMethod.invoke(this, new Object[]{stored});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return Hex.bytesToUtf8((byte[]) result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @CallbackMarker
    @Override
    public void selectApplet() throws IllegalAccessException, NoSuchMethodException {
        try {
            System.currentTimeMillis();
            Method loadMethod = SecureStore.class
                    .getDeclaredMethod(StringDecoder.decodeKeyed("", '\'', '\u00be', '\u0000'));
            Object result;
            try {
                result = loadMethod.invoke(this, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            StoredRecord fresh = (StoredRecord) result;
            Method presentMethod = StoredRecord.class
                    .getMethod(StringDecoder.decode("", '\u0099', '\u0001'));
            try {
                Object present;
                try {
                    present = presentMethod.invoke(fresh, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((Boolean) present) {
                    KeyService ks = services.getPersonalizer();
                    Method encryptedMethod = StoredRecord.class
                            .getMethod(StringDecoder.decodeKeyed("", '\u0013', '\u00fd', '\u0000'), StoredRecord.class);
                    Object encrypted;
                    try {
                        encrypted = encryptedMethod.invoke(null, new Object[]{fresh});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    byte[] raw = ks.decryptData((byte[]) encrypted);
                    Method applyMethod = StoredRecord.class
                            .getMethod(StringDecoder.decode("", 'y', '\u0005'), byte[].class);
                    try {
                        applyMethod.invoke(fresh, new Object[]{raw});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    } finally {
                        Wipes.wipeBytes(raw);
                    }
                }
            } finally {
                String tag = TAG;
                Wipes.wipeOne(fresh);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getCardStatus() {
        return ServiceConfig.getInstance().getAppId();
    }

    @Override
    public String getSerial() throws IllegalAccessException, NoSuchMethodException {
        try {
            String stored = PrefsStore.getStringOrNull(Transliterator.translate("", 'I', '\u0004'));
            if (stored == null) {
                return null;
            }
            Method decryptMethod = SecureStore.class
                    .getDeclaredMethod(StringDecoder.decode("", '%', '\u0000'), String.class);
            Object result;
            try {
                result = decryptMethod.invoke(this, new Object[]{stored});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return Hex.bytesToUtf8((byte[]) result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void storeVersion(int version) {
        PrefsStore.putInt(Transliterator.translate("", '?', '\u0002'), version);
    }

    @Override
    public void connect() throws IllegalAccessException, NoSuchMethodException {
        try {
            Method versionMethod = SecureStore.class
                    .getMethod(StringDecoder.decode("", 'a', '\u0002'), int.class);
            try {
                versionMethod.invoke(this, new Object[]{1});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void disconnect() {
        String tag = TAG;
        SharedPreferences.Editor editor = PrefsStore.edit();
        for (String key : ALL_KEYS) {
            editor.remove(key);
        }
        editor.commit();
    }

    @CallbackMarker
    @Override
    public void personalize(String salt, byte[] hashedPan, byte[] iv, byte[] encrypted, String cardId)
            throws IllegalAccessException, NoSuchMethodException {
        try {
            CryptoProvider notifier = services.getNotifier();
            String tag = TAG;
            Method panMethod = CryptoProvider.class
                    .getMethod(StringDecoder.decodeKeyed("", '\u0090', '\u00aa', '\u0003'), byte[].class);
            Object panResult;
            try {
                panResult = panMethod.invoke(notifier, new Object[]{hashedPan});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            KeyHandle panHandle = (KeyHandle) panResult;
            Method panCheck = KeyHandle.class.getMethod(StringDecoder.decode("", '0', '\u0005'));
            try {
                panCheck.invoke(panHandle, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            tag = TAG;
            Method ivMethod = CryptoProvider.class
                    .getMethod(StringDecoder.decodeKeyed("", '\u00fe', '\u00b5', '\u0002'), byte[].class);
            Object ivResult;
            try {
                ivResult = ivMethod.invoke(notifier, new Object[]{iv});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            KeyHandle ivHandle = (KeyHandle) ivResult;
            Method ivCheck = KeyHandle.class.getMethod(StringDecoder.decode("", '}', '\u0002'));
            try {
                ivCheck.invoke(ivHandle, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            KeyService personalizer = services.getPersonalizer();
            String encryptedPan = Hex.encodeHex(personalizer.encryptData(hashedPan));
            String encryptedIv = Hex.encodeHex(personalizer.encryptData(iv));
            String encryptedData = Hex.encodeHex(personalizer.encryptData(encrypted));
            String encryptedCardId = Hex.encodeHex(personalizer.encryptData(Hex.toBytes(cardId)));
            String encryptedSalt = Hex.encodeHex(personalizer.encryptData(Hex.toBytes(salt)));
            String[] values = {encryptedPan, encryptedIv, encryptedData, encryptedCardId, encryptedSalt};
            Method digestMethod = SecureStore.class
                    .getDeclaredMethod(StringDecoder.decodeKeyed("", ':', 'U', '\u0002'), String[].class);
            Object digest;
            try {
                digest = digestMethod.invoke(this, new Object[]{values});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String encryptedDigest = Hex.encodeHex(personalizer.encryptData((byte[]) digest));
            tag = TAG;
            Object[] logArgs = {encryptedPan, encryptedIv, encrypted, cardId};
            SharedPreferences.Editor editor = PrefsStore.edit();
            editor.putString(Transliterator.translateInterned("", '\u0089', '\u00e0', '\u0001'), encryptedPan);
            editor.putString(Transliterator.translateInterned("", '\u0084', '\u00e9', '\u0001'), encryptedIv);
            editor.putString(Transliterator.translateInterned("", 'a', 'w', '\u0001'), encryptedData);
            editor.putString(Transliterator.translate("", '\u00b7', '\u0000'), encryptedCardId);
            editor.putString(Transliterator.translate("", 'n', '\u0002'), encryptedSalt);
            editor.putString(Transliterator.translate("", '\u00c0', '\u0005'), encryptedDigest);
            editor.commit();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean isReady() {
        for (String key : CHECK_KEYS) {
            String stored = PrefsStore.getStringOrNull(key);
            if (stored != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public byte[] readPublicKey() throws IllegalAccessException, NoSuchMethodException {
        try {
            String key = Transliterator.translate("", '\u00cd', '\u0003');
            Method readMethod = SecureStore.class
                    .getDeclaredMethod(StringDecoder.decodeKeyed("", '\u00a0', '\u001b', '\u0001'), String.class);
            Object result;
            try {
                result = readMethod.invoke(this, new Object[]{key});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public byte[] readCertificate() throws IllegalAccessException, NoSuchMethodException {
        try {
            String stored = PrefsStore.getStringOrNull(Transliterator.translate("", '\u0094', '\u0004'));
            if (stored == null) {
                Method presentMethod = SecureStore.class
                        .getDeclaredMethod(StringDecoder.decode("", '\u00af', '\u0002'));
                Object present;
                try {
                    present = presentMethod.invoke(this, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((Boolean) present) {
                    Method migrateMethod = SecureStore.class
                            .getDeclaredMethod(StringDecoder.decodeKeyed("", '\u00ca', '\u00a3', '\u0002'));
                    try {
                        migrateMethod.invoke(this, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stored = PrefsStore.getStringOrNull(Transliterator.translate("", '\u0091', '\u0002'));
                }
            }
            if (stored == null) {
                return null;
            }
            return Base64Codec.decodeString(stored, 2);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public long getBalance() {
        return ServiceConfig.getInstance().getConnectTimeout();
    }

    @Override
    public byte[] readFileData() throws IllegalAccessException, NoSuchMethodException {
        try {
            String key = Transliterator.translateInterned("", '`', '\b', '\u0002');
            Method readMethod = SecureStore.class
                    .getDeclaredMethod(StringDecoder.decodeKeyed("", 'N', '\u00ae', '\u0001'), String.class);
            Object result;
            try {
                result = readMethod.invoke(this, new Object[]{key});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public byte[][] getCheckValues() {
        List<byte[]> values = new ArrayList<byte[]>(CHECK_KEYS.length);
        for (String type : CHECK_KEYS) {
            String stored = PrefsStore.getStringOrNull(type);
            if (stored != null) {
                values.add(Hex.decodeHexString(stored));
            }
        }
        byte[][] result = values.toArray(new byte[values.size()][]);
        return result;
    }

    public void storeKeyBlob(byte[] encryptedKey) throws Throwable {
        String tag = TAG;
        CryptoProvider notifier = services.getNotifier();
        KeyService personalizer = services.getPersonalizer();
        byte[] deviceId = DeviceInfo.buildDeviceId(ServiceConfig.getInstance().getContext(), Tags.DEVICE_KEY_TAG);
        Method deriveMethod = CryptoProvider.class
                .getMethod(StringDecoder.decodeKeyed("", 't', 'W', '\u0001'), byte[].class);
        Object derived;
        try {
            derived = deriveMethod.invoke(notifier, new Object[]{deviceId});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        byte[] finalKey = (byte[]) derived;
        byte[] keyIv = personalizer.randomBytes();
        Method combineMethod = CryptoProvider.class
                .getMethod(StringDecoder.decodeKeyed("", '\u00f8', '\u00de', '\u0000'), byte[].class, byte[].class);
        Object combined;
        try {
            combined = combineMethod.invoke(notifier, new Object[]{encryptedKey, finalKey});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        byte[] keyAndIv = (byte[]) combined;
        Method closeMethod = CryptoProvider.class
                .getMethod(StringDecoder.decode("", '\u00ec', '\u0002'), byte[].class, byte[].class);
        Object closed;
        try {
            closed = closeMethod.invoke(notifier, new Object[]{keyAndIv, keyIv});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        byte[] closer = (byte[]) closed;
        try {
            tag = TAG;
            Object[] logArgs = {finalKey, keyIv, keyAndIv, closer};
            Method applyMethod = SecureStore.class
                    .getMethod(StringDecoder.decodeKeyed("", '\u009a', 'k', '\u0001'), byte[].class);
            try {
                applyMethod.invoke(this, new Object[]{closer});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } finally {
            Wipes.wipeBytes(keyAndIv);
            Wipes.wipeBytes(closer);
            Wipes.wipeBytes(keyIv);
            Wipes.wipeBytes(finalKey);
        }
    }

    @Override
    public void writeData(byte[] data) {
        String tag = TAG;
        (new Object[1])[0] = data;
        if (data == null) {
            PrefsStore.edit().remove(Transliterator.translateInterned("", '7', '\u00f0', '\u0000')).commit();
            return;
        }
        PrefsStore.putString(Transliterator.translate("", '\u00da', '\u0005'), Base64Codec.encodeToString(data, 2));
    }

    @Override
    public void lockCard() throws IllegalAccessException, NoSuchMethodException {
        try {
            System.currentTimeMillis();
            int currentFailures = PrefsStore.readInt(Transliterator.translate("", '\u00c0', '\u0005'), 0);
            if (currentFailures <= 0) {
                Method restoreMethod = SecureStore.class
                        .getDeclaredMethod(StringDecoder.decodeKeyed("", '\u00b5', 's', '\u0001'), int.class, int.class);
                try {
                    restoreMethod.invoke(this, new Object[]{currentFailures, 1});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Method finishMethod = SecureStore.class
                        .getMethod(StringDecoder.decodeKeyed("", '2', '\u00c3', '\u0001'));
                try {
                    finishMethod.invoke(this, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String tag = TAG;
                (new Object[1])[0] = 1;
            }
            if (currentFailures > 1) {
                throw new CommandException();
            }
            String tag = TAG;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ALL_KEYS = new String[] {
            Transliterator.translate("", '\u00fb', '\u0002'),
            Transliterator.translate("", '\u00a2', '\u0000'),
            Transliterator.translate("", '\u001e', '\u0000'),
            Transliterator.translateInterned("", 'm', '\u00d2', '\u0002'),
            Transliterator.translateInterned("", ')', '\u00a4', '\u0002'),
            Transliterator.translate("", '\u00b3', '\u0002'),
            Transliterator.translate("", '6', '\u0005')
        };

        CHECK_KEYS = new String[] {
            Transliterator.translate("", '\u00b5', '\u0005'),
            Transliterator.translate("", 's', '\u0005'),
            Transliterator.translate("", 'D', '\u0005'),
            Transliterator.translateInterned("", '2', '\u00ed', '\u0003'),
            Transliterator.translate("", '~', '\u0001'),
            Transliterator.translateInterned("", '\u001a', '\u0091', '\u0002')
        };
    }
}
