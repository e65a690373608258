package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch under its obfuscated name: V is launch with default arguments (see CoroutineBuilders). */
public final class un0 {
    private un0() {
    }

    public static Job V(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                        Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }
}
