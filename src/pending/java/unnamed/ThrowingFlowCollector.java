package unnamed;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingFlowCollector implements FlowCollector {
    public final Throwable throwable;

    public ThrowingFlowCollector(Throwable th) {
        this.throwable = th;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Throwable th = this.throwable;
        throw rethrow(th);
    }

    // throws the given throwable unchanged, bypassing checked-exception rules
    private static <T extends Throwable>  RuntimeException rethrow(Throwable th) throws T {
        throw (T)th;
    }
}
