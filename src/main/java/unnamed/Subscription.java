package unnamed;

/** RxJava 1's Subscription (unsubscribe, isUnsubscribed) under the name the code uses. */
public interface Subscription extends rx.Subscription {
}
