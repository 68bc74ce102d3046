package app.codec;

public interface CardSession {
        byte[] readRecord() throws IllegalAccessException, NoSuchMethodException;

        String getCardId() throws IllegalAccessException, NoSuchMethodException;

        void selectApplet() throws IllegalAccessException, NoSuchMethodException;

        String getCardStatus();

        String getSerial() throws IllegalAccessException, NoSuchMethodException;

        void connect() throws IllegalAccessException, NoSuchMethodException;

        void disconnect();

        void personalize(String prefix, byte[] firstBlock, byte[] secondBlock, byte[] thirdBlock, String suffix) throws IllegalAccessException, NoSuchMethodException;

        boolean isReady();

        byte[] readPublicKey() throws IllegalAccessException, NoSuchMethodException;

        byte[] readCertificate() throws IllegalAccessException, NoSuchMethodException;

        long getBalance();

        byte[] readFileData() throws IllegalAccessException, NoSuchMethodException;

        void writeData(byte[] data);

        void lockCard() throws IllegalAccessException, NoSuchMethodException;
    }
