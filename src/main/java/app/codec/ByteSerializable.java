/*
 * Serializable types that can also render themselves as raw byte arrays.
 */
package app.codec;

import java.io.Serializable;

public interface ByteSerializable extends Serializable {

    public byte[] toBytes();
}
