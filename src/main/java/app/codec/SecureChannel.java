package app.codec;

public interface SecureChannel {

    ProfileRecord3 getConfig() throws IllegalAccessException, NoSuchMethodException;

    byte[] getNonce() throws IllegalAccessException, NoSuchMethodException;

    String getLabel() throws IllegalAccessException, NoSuchMethodException;

    RecordBean getKeyInfo() throws IllegalAccessException, NoSuchMethodException;

    void handle( Payload payload ) throws IllegalAccessException, NoSuchMethodException;

}
