package app.codec;

/**
 * Base of the stored records: the row id they were read from.
 */
public abstract class Entity implements Wipeable {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEntityId() {
        return id;
    }

    public void clearCounter(long id) {
        this.id = id;
    }
}
