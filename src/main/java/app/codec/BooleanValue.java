package app.codec;

/**
 * describable wrapper around a boolean value.
 */
public class BooleanValue implements Describable
{
    public static final BooleanValue TRUE = new BooleanValue(true);
    public static final BooleanValue FALSE = new BooleanValue(false);
    public static final String PRIMARY_LABEL = StringDecoder.decodeSimple("rquf", '\u00fd', '\u0004');
    public static final String SECONDARY_LABEL = StringDecoder.decode("", '\u00f5', '\u00ab', '\u0003');

    private boolean value;

    public BooleanValue() {
    }

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public String getDisplayName()
    {
        return String.valueOf(value);
    }
}
