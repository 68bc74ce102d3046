package app.codec;

/** Second key part of a {@link KeyHolder3} record; {@link TemplateBase} data elements are such parts. */
public interface KeyDataTwo {
}
