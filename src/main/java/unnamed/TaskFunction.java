package unnamed;

import io.reactivex.functions.Function;

/** A one-argument function of the app used as an Rx mapping step (kind 15: the share creation). */
public final class TaskFunction implements Function<Object, Object> {

    public final SingleArgFunction action;
    public final int kind;

    public TaskFunction(SingleArgFunction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return action.invoke(input);
    }
}
