package app.codec;

/** Dictionary of element descriptions, looked up by id or name. */
public interface MessageArchive {

    ElementInfo getById(Integer id);

    String getName();

    ElementInfo[] lookupAll(String name);
}
