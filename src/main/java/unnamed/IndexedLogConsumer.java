package unnamed;

import java.util.function.Consumer;

/** Logs each row of a developer-tools table dump; kind names the table (1 recycled items, 2 their data, 3 items). */
public final class IndexedLogConsumer implements Consumer<Object> {
    public final int kind;

    public IndexedLogConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object row) {
        switch (kind) {
            case 1:
                Logger2.logInfo("RecoverSecureItem: %s", row);
                break;
            case 2:
                Logger2.logInfo("RecoverSecureItemData: %s", row);
                break;
            default:
                Logger2.logInfo("SecureItem: %s", row);
                break;
        }
    }
}
