/*
 * A Describable whose display name is always null.
 */
package app.codec;

@Described("null")
public class NullValue implements Describable {

    @Override  // app.codec.Describable
    public String getDisplayName() {
        return null;
    }
}
