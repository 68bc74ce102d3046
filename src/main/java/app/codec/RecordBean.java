package app.codec;

import java.io.Serializable;

public class RecordBean implements Serializable, Cloneable {

    private String label;

    private String code;

    private String value;

    public void setValue(final String value) {
        this.value = value;
    }

    public RecordBean copy() {
        try {
            return (RecordBean) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw Checks.propagate(e);
        }
    }

    public String getCode() {
        return code;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setCode(final String code) {
        this.code = code;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecordBean)) return false;

        RecordBean recordBean = (RecordBean) o;

        if (value != null ? !value.equals(recordBean.value) : recordBean.value != null) return false;
        if (code != null ? !code.equals(recordBean.code) : recordBean.code != null) return false;
        if (label != null ? !label.equals(recordBean.label) : recordBean.label != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return Checks.forObject(this).omitNullValues()
                .add(Transliterator.translate("", '&', '\u0002'), label)
                .add(Transliterator.translate("", 'X', '\0'), value)
                .add(Transliterator.translate("", '\u008b', '\u0005'), code).toString();
    }

}
