package app.codec;

public class StringValue implements Describable
{
    public static String PRIMARY_LABEL = StringDecoder.decodeSimple("", '\u00cb', '\u0004');
    public static String SECONDARY_LABEL = StringDecoder.decode("", '\u00b5', '\u000e', '\u0003');
    private boolean hasValue;
    private String value = "";

    public StringValue() {
        hasValue = false;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        if(null != value)
            hasValue = true;
    }

    @Override
    public String getDisplayName() {
        return String.valueOf(hasValue);
    }

    @Override
    public String toString()
    {
        return hasValue ? value : StringDecoder.decode("", '\u00b0', '\u0093', '\0');
    }
}
