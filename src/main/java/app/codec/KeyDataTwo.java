package app.codec;

/** Second key part of a {@link KeyHolder3} record. */
public interface KeyDataTwo {
}
