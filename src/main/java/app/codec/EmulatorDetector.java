package app.codec;

import android.os.Build;

public class EmulatorDetector {

    /**
     * Checks the build fingerprint and product name against known values.
     * @return Whether the check passes.
     */
    public static boolean isEmulator() {
        boolean likely = Build.FINGERPRINT.contains(Transliterator.translateInterned("", (char) 77, (char) 152, (char) 2));
        boolean knownProduct = Transliterator.translate("", (char) 98, (char) 3).equals(Build.PRODUCT)
                || Transliterator.translate("", (char) 136, (char) 3).equals(Build.PRODUCT)
                || Transliterator.translate("", (char) 156, (char) 0).equals(Build.PRODUCT)
                || Transliterator.translateInterned("", (char) 159, (char) 46, (char) 1).equals(Build.PRODUCT);
        return likely || knownProduct;
    }
}
