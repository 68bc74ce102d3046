/*
 * Maps each KeyType constant's ordinal to a fixed case number, SIGNING 1 through AGREEMENT 3, for
 * switches over key types.
 */
package app.codec;

public class DxxSwitchMap {
    public static final int[] $SwitchMap$app$codec$KeyType = new int[KeyType.values().length];

    static {
        // A constant missing at runtime raises NoSuchFieldError, which is ignored, so its slot
        // stays 0.
        try {
            $SwitchMap$app$codec$KeyType[KeyType.SIGNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$codec$KeyType[KeyType.ENCRYPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$codec$KeyType[KeyType.AGREEMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
