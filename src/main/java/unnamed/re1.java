package unnamed;

/** RxJava's Flowable under its obfuscated name; its members are Result2's. */
public abstract class re1<T> extends Result2<T> {
}
