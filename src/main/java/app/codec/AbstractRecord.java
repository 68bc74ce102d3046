/*
 * Base for serializable, wipeable records that carry a label and a KeyHandle kind; each subclass
 * reports its own KeyKind through getRecordType.
 */
package app.codec;

import java.io.Serializable;

public abstract class AbstractRecord implements Serializable, Wipeable {

    private String label;
    private KeyHandle kind;

    public KeyHandle getKind() {
        return kind;
    }

    public void setKind(KeyHandle kind) {
        this.kind = kind;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public abstract KeyKind getRecordType();

}
