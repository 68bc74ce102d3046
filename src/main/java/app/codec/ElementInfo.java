/*
 * Declares getters for an element's String and Integer fields, adding to those that KeyHolder
 * provides.
 */
package app.codec;

public interface ElementInfo extends KeyHolder {

    String getAlias();

    Integer getMinValue();

    String getDescription();

    Integer getMaxValue();

    String getValue();

    String getUnit();

    Integer getDefaultValue();

    String getType();

    Integer getLimit();
}
