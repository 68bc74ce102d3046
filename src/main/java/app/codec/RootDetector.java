package app.codec;

import android.os.Build;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class RootDetector {
    private static final String TAG = "";
    private static boolean compromised;

    public static void markCompromised() {
        compromised = true;
    }

    // The private checks of this class are invoked reflectively by their names.
    private static boolean b04380438и0438иии() {
        return new ShellRunner().runSucceeds(ShellCommand.RUN_PROBE);
    }

    public static boolean isCompromised() throws Throwable {
        if (compromised) {
            return true;
        }
        Method check = RootDetector.class.getDeclaredMethod(StringDecoder.decode("", '\u00ac', 'k', '\u0003'));
        Object result;
        try {
            result = check.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((Boolean) result) {
            return true;
        }
        check = RootDetector.class.getDeclaredMethod(StringDecoder.decode("", '\u00f6', 'E', '\u0003'));
        try {
            result = check.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((Boolean) result) {
            return true;
        }
        check = RootDetector.class.getDeclaredMethod(StringDecoder.decodeShort("", 'C', '\u0001'));
        try {
            result = check.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((Boolean) result) {
            return true;
        }
        check = RootDetector.class.getDeclaredMethod(StringDecoder.decode("", 'd', '\u001c', '\u0003'));
        try {
            result = check.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((Boolean) result) {
            return true;
        }
        check = RootDetector.class.getDeclaredMethod(StringDecoder.decode("", '|', '\u00cc', '\u0002'));
        try {
            result = check.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (Boolean) result;
    }

    private static boolean b0438ии0438иии() throws Throwable {
        File file;
        try {
            file = new File(Transliterator.translateShort("", '\u00e9', '\u0004'));
        } catch (Exception e) {
            return false;
        }
        Method fileCheck = File.class.getMethod(StringDecoder.decode("", '\u00d4', '\u00b2', '\u0002'));
        Object result;
        try {
            try {
                result = fileCheck.invoke(file, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Exception e) {
            return false;
        }
        boolean firstFound = (Boolean) result;
        File secondFile;
        try {
            secondFile = new File(Transliterator.translate("", '\u00ea', '\u0085', '\u0003'));
        } catch (Exception e) {
            return false;
        }
        Method secondCheck = File.class.getMethod(StringDecoder.decodeShort("", '\u00a9', '\u0005'));
        Object secondResult;
        try {
            try {
                secondResult = secondCheck.invoke(secondFile, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Exception e) {
            return false;
        }
        boolean secondFound = (Boolean) secondResult;
        return firstFound || secondFound;
    }

    public static boolean checkRootProperties() throws Throwable {
        if (compromised) {
            return true;
        }
        Method check = RootDetector.class.getDeclaredMethod(StringDecoder.decodeShort("", '4', '\u0002'));
        Object result;
        try {
            result = check.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((Boolean) result) {
            return true;
        }
        check = RootDetector.class.getDeclaredMethod(StringDecoder.decodeShort("", ' ', '\u0002'));
        try {
            result = check.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((Boolean) result) {
            return true;
        }
        check = RootDetector.class.getDeclaredMethod(StringDecoder.decodeShort("", '\u0093', '\u0003'));
        try {
            result = check.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (Boolean) result;
    }

    private static boolean bи0438и0438иии() throws Throwable {
        String[] places = {Transliterator.translate("", '\u008d', '\u00c6', '\u0003'),
                Transliterator.translateShort("", 'M', '\0'),
                Transliterator.translate("", '\u009e', '\u0010', '\0'),
                Transliterator.translateShort("", '\u00ef', '\u0005'),
                Transliterator.translateShort("", '\u0015', '\u0004'),
                Transliterator.translate("", ',', ' ', '\u0003'),
                Transliterator.translateShort("", '\u00a7', '\u0005'),
                Transliterator.translateShort("", '~', '\u0001')};
        for (int i = 0; i < 8; i++) {
            String path = places[i];
            File file = new File(path);
            Method fileCheck = File.class.getMethod(StringDecoder.decodeShort("", '\u009e', '\0'));
            Object result;
            try {
                result = fileCheck.invoke(file, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((Boolean) result) {
                return true;
            }
        }
        return false;
    }

    private static boolean bии04380438иии() {
        return new ShellRunner().canStart(ShellCommand.START_PROBE);
    }

    private static boolean bиии0438иии() {
        String tags = Build.TAGS;
        return tags != null && tags.contains(Transliterator.translateShort("", '{', '\u0005'));
    }
}
