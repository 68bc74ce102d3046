package app.codec;

import android.util.Log;

import java.util.Arrays;

/** Makes {@link TypeName} loggers that write to the Android log under a class's simple name. */
public final class TypeNameFactory {

    private TypeNameFactory() {
    }

    public static TypeName createTypeName(Class<?> type) {
        final String tag = type.getSimpleName();
        return new TypeName() {
            @Override
            public void trace(String message, Object arg) {
                Log.v(tag, message + " " + arg);
            }

            @Override
            public void debug(String message, Object[] args) {
                Log.d(tag, message + " " + Arrays.toString(args));
            }

            @Override
            public void info(String message) {
                Log.i(tag, message);
            }

            @Override
            public void error(String message, Throwable throwable) {
                Log.e(tag, message, throwable);
            }

            @Override
            public void warn(String message, Object arg1, Object arg2) {
                Log.w(tag, message + " " + arg1 + " " + arg2);
            }
        };
    }
}
