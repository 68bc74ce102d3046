package app.codec;

/** TLV node built while parsing or editing. */
public class MutableRecord extends Node2 {

    public MutableRecord(Encodable key) {
        super(key);
    }
}
