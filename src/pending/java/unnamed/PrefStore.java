package unnamed;

/** A preferences store handed out by the object graph (the app's or the signed-in user's). */
public interface PrefStore {
}
