package unnamed;

/** Work run inside one database transaction; any exception rolls the transaction back. */
public interface TransactionBlock {
    void run() throws Exception;
}
