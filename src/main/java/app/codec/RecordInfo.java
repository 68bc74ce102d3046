package app.codec;

import java.io.Serializable;

public class RecordInfo extends SealedWrapper implements Serializable, ElementInfo {
    private String name;
    private String subtitle;
    private String region;
    private String label;
    private String symbol;
    private Integer priority;
    private Integer minimum;
    private Integer maximum;
    private Integer limit;
    public RecordInfo(Encodable ser, String name, String subtitle,
                      String region, String label, String symbol,
                      Integer priority, Integer minimum, Integer maximum, Integer limit) {
        super(ser);
        this.name = name;
        this.subtitle = subtitle;
        this.region = region;
        this.label = label;
        this.symbol = symbol;
        this.priority = priority;
        this.minimum = minimum;
        this.maximum = maximum;
        this.limit = limit;
    }

    @Override
    public String getAlias() {
        return subtitle;
    }

    @Override
    public Integer getMinValue() {
        return limit;
    }

    @Override
    public String getDescription() {
        return symbol;
    }

    @Override
    public Integer getMaxValue() {
        return priority;
    }

    @Override
    public String getValue() {
        return name;
    }

    @Override
    public String getUnit() {
        return label;
    }

    @Override
    public Integer getDefaultValue() {
        return maximum;
    }

    @Override
    public String getType() {
        return region;
    }

    @Override
    public Integer getLimit() {
        return minimum;
    }


}
