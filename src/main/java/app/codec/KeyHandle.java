package app.codec;

import java.io.Serializable;

/**
 * The state of a key after a command, returned to the server.
 */
public class KeyHandle implements Serializable {
    private KeyState state;

    public static KeyHandle createEmpty() {
        return new KeyHandle();
    }

    public KeyState getState() {
        return state;
    }

    public void setState(KeyState state) {
        this.state = state;
    }
}
