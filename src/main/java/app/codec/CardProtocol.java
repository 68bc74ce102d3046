package app.codec;

import java.io.InputStream;
import java.util.List;

public interface CardProtocol {

    public byte[] readBytes(int length);

    EntryMap parseCommand(byte[] data) throws CodecException2;

    Node2 parseResponse(byte[] data) throws CodecException2;

    MessageArchive readCertificate(InputStream input) throws CodecException2;

    Encodable parseFrame(byte[] data);

    Node2 signFrame(Encodable props);


    List<Node2> readAll(InputStream input);

    int readCount(InputStream input);

    EntryMap createKey();

    Node2 combine(byte[] first, byte[] second);
    Resolver selectApplet(String name, String downloadPath) throws CodecException2;
    Response2 wrapResponse(byte[] data);
}
