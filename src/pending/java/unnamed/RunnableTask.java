/*
 * Scheduler task that wraps a Runnable, keeps its creation tick and blocking flag in the base
 * class, and runs the Runnable directly.
 */
package unnamed;

public final class RunnableTask extends zg4 {
    public final Runnable runnable;
    public RunnableTask(Runnable runnable, long creationTick, boolean blocking) {
        super(creationTick, blocking);
        this.runnable = runnable;
    }
    @Override
    public final void run() {
        runnable.run();
    }
    @Override
    public String toString() {
        // Builds text such as Task[Foo@1a2b, 7, Blocking], with a_2 in the middle and the word
        // chosen by c_2; BracketWrapper.appendSuffix receives the word, ']' and the builder.
        StringBuilder stringBuilder = (new StringBuilder("Task[")).append(runnable.getClass().getSimpleName()).append('@').append(SecureItemFragments.hexAddress(runnable)).append(", ").append(a_2).append(", ");
        String str;
        if (c_2) {
            str = "Blocking";
        } else {
            str = "Non-blocking";
        }
        return BracketWrapper.appendSuffix(']', str, stringBuilder);
    }
}
