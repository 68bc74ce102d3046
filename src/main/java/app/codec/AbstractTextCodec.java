/*
 * Abstract base for codecs that turn a string into another string using one char argument.
 * Subclasses supply encode, and the constructor changes only the shared static fields below, never
 * instance state.
 */
package app.codec;

public abstract class AbstractTextCodec {

    public static int factorOne=1;
    public static int stateA=65;
    public static int modulus=2;
    /**
     * Implementations take the input text and a single char parameter and return the transformed
     * text.
     */
    public abstract String encode (String s, char c);

    public AbstractTextCodec() {
        if (stateA*(factorOne +stateA)%modulus != 0){
            while (true) {
                stateA=getBase();
                factorOne =98;
                break;
            }
        }
        if (getBase()*(factorOne +getBase())%modulus
                != 0){
            while (true) {
                factorOne =71;
                break;
            }
        }
    }

    public static int getBase(){
        return 54;
    }

}
