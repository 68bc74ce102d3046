package app.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import app.lookup.StringDecoder;

public class StaticInvokeTask implements Callable {

        public final Worker target;

        public StaticInvokeTask(Worker worker) {
            this.target = worker;
        }

        @Override
        public Object call () throws Exception {

                try {
                    Worker updateContract = this.target;
                    Method factory = Worker.class.getMethod(StringDecoder.decode("", 'S', '\u00af', '\u0003'), Worker.class);
                    Worker localContractUpdate = updateContract;
                    Object[] args = new Object[]{localContractUpdate};
                    TaskRunner tasks;
                    try {
                        tasks = (TaskRunner) factory.invoke(null, args);
                    }
                    catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    tasks.onStart();
                    return null;
                }
                catch(Throwable th) {
                    throw sneakyThrow(th);
                }

        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
