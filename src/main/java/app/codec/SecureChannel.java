/*
 * Declares accessors for a profile record, app info and the device id, as cached bytes and as a
 * string, plus a call that broadcasts a Payload.
 */
package app.codec;

public interface SecureChannel {

    ProfileRecord3 getProfileRecord() throws IllegalAccessException, NoSuchMethodException;

    byte[] getCachedDeviceId() throws IllegalAccessException, NoSuchMethodException;

    String getDeviceId() throws IllegalAccessException, NoSuchMethodException;

    RecordBean getAppInfo() throws IllegalAccessException, NoSuchMethodException;

    void broadcastPayload( Payload payload ) throws IllegalAccessException, NoSuchMethodException;

}
