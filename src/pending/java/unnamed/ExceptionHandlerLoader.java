package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class ExceptionHandlerLoader {
    /**
     * Handlers are found through ServiceLoader with the handler interface's class loader. They are
     * collected once, when the class initializes.
     */
    public static final Collection handlers = (Collection) SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class,
            CoroutineExceptionHandler.class.getClassLoader()).iterator()));
}
