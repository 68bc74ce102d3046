package app.codec;

@TypeAlias(name = "null")
public class NullValue implements Describable {

    @Override  // app.codec.Describable
    public String getDisplayName() {
        return null;
    }
}
