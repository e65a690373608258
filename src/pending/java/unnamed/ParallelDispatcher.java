/*
 * Dispatcher base whose limitedParallelism checks the count, then wraps itself with a name or
 * returns itself when no name is given.
 */
package unnamed;

public abstract class ParallelDispatcher extends CoroutineDispatcher {
    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        ObjectUtils.checkParallelism(parallelism);
        if (name != null) {
            return new dq2(this, name);
        } else {
            return this;
        }
    }
}
