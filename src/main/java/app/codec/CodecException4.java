/*
 * A runtime exception whose constructor runs fixed arithmetic before it returns.
 */
package app.codec;

public class CodecException4 extends RuntimeException {

    public CodecException4() {
        super();
        int value = getMultiplier();
        // With the constants 89, 1 and 2 this is 89 * (1 + 89) % 2 = 8010 % 2 = 0; the result
        // stays local.
        value = value * (getIncrement() + value) % getModulus();
        try {
            value = getMultiplier();
            value = value * (getIncrement() + value) % getModulus();
        }
        catch(Exception ex) {
            throw ex;
        }
    }

    public static int getModulus() {
        return 2;
    }

    public static int getIncrement() {
        return 1;
    }

    public static int getMultiplier() {
        return 89;
    }
}
