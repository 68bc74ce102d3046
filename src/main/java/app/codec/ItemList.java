package app.codec;

import java.util.Arrays;

public class ItemList {
    private final Parameters[] elements;

    public ItemList(Parameters[] elements) {
        this.elements = elements;
    }

    public Parameters[] getElements() {
        return elements;
    }

    @Override
    public String toString() {
        return Checks.forObject(this)
                .omitNulls()
                .add(Transliterator.translateInterned("",
                        '2', '\u0002', '\u0003'), Arrays.toString(this.elements))
                .toString();
    }

}
