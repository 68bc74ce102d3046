package app.codec;

import app.lookup.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public class InvokeTask implements Callable<Object> {
    public final Worker target;

    public InvokeTask( Worker target ) {
        this.target = target;
    }

    @Override
    public Object call() throws Exception {
        try {
            Method method = Worker.class.getMethod( StringDecoder.decode( "", 'o', '\u0002' ), Worker.class );
            Object runner;
            try {
                runner = method.invoke( null, new Object[]{ target } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
            TaskRunner taskRunner = (TaskRunner) runner;
            taskRunner.onFinish();
            return null;
        } catch ( Throwable t ) {
            throw sneakyThrow( t );
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
}
