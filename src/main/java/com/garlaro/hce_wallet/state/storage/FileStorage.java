/*
 * Persists raw bytes and Jackson-serialized objects as private app files, optionally encrypting
 * them with CryptoUtils under the string prefix plus file name. Every public read and write goes
 * through readFile or writeFile, and these log and swallow exceptions, so a failed read returns
 * null and a failed write returns normally. Every public method except deleteFile is synchronized
 * on the instance.
 */
package com.garlaro.hce_wallet.state.storage;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.hce_wallet.utils.CryptoUtils;
import com.garlaro.hce_wallet.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileStorage {

    private final Context context;
    private final ObjectMapper mapper;
    private final CryptoUtils encryptor;
    /**
     * Joined to each file name to form the extra argument passed to encrypt and decrypt.
     */
    private final String prefix;

    public FileStorage(Context context, ObjectMapper mapper, String prefix, CryptoUtils encryptor) {
        this.context = context;
        this.mapper = mapper;
        this.prefix = prefix;
        this.encryptor = encryptor;
    }

    /**
     * Reads until read returns -1, copying only the n bytes each read filled; the caller closes
     * the stream.
     */
    private byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        byte[] buffer = new byte[8 * 1024]; // 8 KB buffer
        int n;

        while (-1 != (n = in.read(buffer))) {
            out.write(buffer, 0, n);
        }

        return out.toByteArray();
    }

    /**
     * Returns null when opening, reading or decrypting throws, after logging the file name and the
     * exception; the stream is closed either way.
     */
    private byte[] readFile(String file, boolean useEncryptor) {
        FileInputStream in = null;
        try {
            in = context.openFileInput(file);
            byte[] data = readAll(in);

            if (useEncryptor) {
                data = encryptor.decrypt(data, prefix + file);
            }

            return data;
        } catch (Exception e) {
            Logger.logMessage(file);
            Logger.logException(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return null;
    }

    /**
     * Encryption runs before the file is opened, so an encryption failure leaves the old file
     * intact; openFileOutput in MODE_PRIVATE replaces any existing content.
     */
    private void writeFile(byte[] data, String file, boolean useEncryptor) {
        OutputStream out = null;
        try {
            byte[] bytes = useEncryptor ? encryptor.encrypt(data, prefix + file) : data;

            out = context.openFileOutput(file, Context.MODE_PRIVATE);
            out.write(bytes);
        } catch (Exception e) {
            Logger.logMessage(file);
            Logger.logException(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public synchronized <T> T readObject(String file, Class<T> cls) {
        try {
            // Checked first so a file that was never written returns null without a logged
            // exception.
            if (!exists(file)) {
                return null;
            }

            byte[] data = readFile(file, true);

            if (data == null) {
                Logger.logMessage(" data in " + file + " is null");

                return null;
            }

            return mapper.readValue(data, cls);
        } catch (Exception e) {
            Logger.logMessage(file);
            Logger.logException(e);
        }

        return null;
    }

    /**
     * Like readObject, but the TypeReference keeps generic types such as List element types, and a
     * null read is not logged.
     */
    public synchronized <T> T readTyped(String file, TypeReference<T> typeRef) {
        try {
            if (!exists(file)) {
                return null;
            }

            byte[] data = readFile(file, true);
            if (data == null) {
                return null;
            }
            return mapper.readValue(data, typeRef);
        } catch (Exception e) {
            Logger.logMessage(file);
            Logger.logException(e);
        }

        return null;
    }

    /**
     * Serializing into memory first means a Jackson failure never opens or truncates the file.
     */
    public synchronized void writeObject(String file, Object data) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            mapper.writeValue(bytes, data);
            writeFile(bytes.toByteArray(), file, true);
        } catch (Exception e) {
            Logger.logMessage(file);
            Logger.logException(e);
        }
    }

    public synchronized void writeBytes(String file, byte[] data, boolean useEncryptor) {
        writeFile(data, file, useEncryptor);
    }

    public synchronized byte[] readBytes(String file, boolean useEncryptor) {
        return readFile(file, useEncryptor);
    }

    /**
     * Not synchronized, so it can interleave with a synchronized read or write on this instance.
     */
    public void deleteFile(String file) {
        context.deleteFile(file);
    }

    public synchronized boolean exists(String file) {
        return getFile(file).exists();
    }

    public synchronized File getFile(String file) {
        return context.getFileStreamPath(file);
    }

}
