package app.codec;

public interface ByteConverter {
    PaymentHandler4 convert(Byte mode);
}
