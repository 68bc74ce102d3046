package app.codec;

/** Command whose header and item type select how it is handled. */
public interface Resolvable {

    Header3 getHeader();

    Class<? extends Describable> getItemType();
}
