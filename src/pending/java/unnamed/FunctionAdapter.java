package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * A one-argument function of the app handed to RxJava: as a Function (kind 7, e.g. flatMap) or as
 * a Consumer (kind 8, e.g. an error handler); invoke calls it directly.
 */
public final class FunctionAdapter implements Function<Object, Object>, Consumer<Object> {
    public final SingleArgFunction function;
    public final int kind;

    public FunctionAdapter(SingleArgFunction function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    public Object invoke(Object value) {
        return function.invoke(value);
    }

    @Override
    public Object apply(Object value) {
        return invoke(value);
    }

    @Override
    public void accept(Object value) {
        invoke(value);
    }
}
