package app.codec;

public class SegmentBuffer extends BitBlock {

    private Response2 segments;

    public SegmentBuffer(byte[] bytes, CardProfile config) {
        super(bytes, config);
    }

    public EntryMap decode(byte[] pin) {
        return segments.decode(pin);
    }

    @Override
    public void onChanged() {
        segments = FactoryHolder.getFactory().wrapResponse(getBytes2());
    }

    public int totalLength() {
        int len = 0;
        for (SerializableRecord segment : segments) {
            len += segment.size();
        }
        return len;
    }
}
