package unnamed;

import io.reactivex.functions.Function;

/**
 * The developer option's bulk creation as a step of the database stream: the given number of
 * folders (none: loose items), each with its items, for the logger's profile.
 */
public final class CreateItemsCommand implements Function<SecureDatabaseHelper, Boolean> {
    private final PlayCoreLogger logger;
    private final String prefix;
    private final int count;
    private final int perFolder;

    public CreateItemsCommand(PlayCoreLogger logger, String prefix, int count, int perFolder) {
        this.logger = logger;
        this.prefix = prefix;
        this.count = count;
        this.perFolder = perFolder;
    }

    @Override
    public Boolean apply(SecureDatabaseHelper helper) {
        logger.populateFolders(helper, prefix, count, perFolder);
        return Boolean.TRUE;
    }
}
