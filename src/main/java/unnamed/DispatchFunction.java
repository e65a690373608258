package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Steps of the vault's streams (apply), with the billing client's response logs. The kind chosen
 * at construction picks the branch apply runs.
 */
public final class DispatchFunction implements ItemClickListener {
    // Selects which behaviour each interface method performs.
    public final int kind;

    public DispatchFunction(int i) {
        kind = i;
    }

    public static void logAcknowledgeResponse(BillingResult billingResult) {
        NullChecks.checkParam(billingResult, "billingResult");
        Logger2.debug("acknowledgePurchase response is " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
    }

    /**
     * purchaseToken must be non-null but is not written to the log.
     */
    public static void logConsumeResponse(BillingResult billingResult, String purchaseToken) {
        NullChecks.checkParam(billingResult, "billingResult");
        NullChecks.checkParam(purchaseToken, "<unused var>");
        Logger2.debug("consumeAsync response is " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
        Logger2.debug(billingResult.getDebugMessage());
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Kind 7 (the tag list) is the only step built.
        switch (kind) {
            case 7:
                TagDeleter repository = new TagDeleter((SecureDatabaseHelper) obj);
                Result2 result;
                try {
                    List list = repository.findActive();
                    // A null list becomes the empty result, not a failure, while any exception
                    // from the query becomes a failure result instead of propagating.
                    if (list != null) {
                        result = Result2.of(list);
                    } else {
                        int bufferSize = Result2.bufferSize;
                        result = EmptyFlowable.INSTANCE;
                    }
                } catch (Exception e) {
                    result = Result2.failure(e);
                }
                return result;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
