package unnamed;

/** The graph's clock binding: the current time in UTC ({@link Clock}). */
public final class UseCaseProvider implements Provider2<Clock> {
    public static final UseCaseProvider INSTANCE = new UseCaseProvider();

    private UseCaseProvider() {
    }

    @Override
    public Clock get() {
        return new Clock();
    }
}
