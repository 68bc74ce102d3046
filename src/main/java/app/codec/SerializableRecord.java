package app.codec;

/**
 * One entry of a data object list.
 */
public interface SerializableRecord {

    /**
     * @return the number of value bytes the entry asks for
     */
    int size();
}
