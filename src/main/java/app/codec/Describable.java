package app.codec;

/** Value with a display name. */
public interface Describable {

    String getDisplayName();
}
