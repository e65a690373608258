package unnamed;

import dagger.internal.DoubleCheck;

/** A binding built once and then handed out again: dagger's DoubleCheck under the graph's name. */
public final class SingletonProvider {
    private SingletonProvider() {
    }

    @SuppressWarnings("deprecation")
    public static <T> Provider2<T> of(Provider2<T> provider) {
        javax.inject.Provider<T> once = DoubleCheck.provider((javax.inject.Provider<T>) provider);
        return once::get;
    }
}
