package app.codec;

public class DefaultProvider extends PayloadException {

    public DefaultProvider() {
        super(Transliterator.translateInterned("", '\u00d1', '\u00f8', '\u0001'), KeyedTextTable.keyZulu);
    }
}
