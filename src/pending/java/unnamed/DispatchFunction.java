package unnamed;

import com.google.common.base.Optional;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.AllProfile;
import com.dalmetix.android.ui.profile.core.Profile;

import java.sql.SQLException;
import java.util.List;

import io.reactivex.functions.Predicate;

/**
 * Steps of the vault's streams (apply) and the present-value filter (test). The kind chosen at
 * construction picks the branch apply runs.
 */
public final class DispatchFunction implements ItemClickListener, Predicate<Object> {
    // Selects which behaviour each interface method performs.
    public final int kind;

    /**
     * This overload always selects kind 25, the profile share batch branch of apply; the argument
     * is not kept.
     */
    public DispatchFunction(DeleteAllHelper deleteAllHelper) {
        kind = 25;
    }

    public DispatchFunction(int i) {
        kind = i;
    }

    public static void logAcknowledgeResponse(BillingResponse billingResult) {
        NullChecks.checkParam(billingResult, "billingResult");
        Logger2.debug("acknowledgePurchase response is " + billingResult.responseCode + ", " + billingResult.debugMessage);
    }

    /**
     * purchaseToken must be non-null but is not written to the log.
     */
    public static void logConsumeResponse(BillingResponse billingResult, String purchaseToken) {
        NullChecks.checkParam(billingResult, "billingResult");
        NullChecks.checkParam(purchaseToken, "<unused var>");
        Logger2.debug("consumeAsync response is " + billingResult.responseCode + ", " + billingResult.debugMessage);
        Logger2.debug(billingResult.debugMessage);
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Any kind not listed falls to the default branch, which casts to DefaultShareRepository,
        // so a mismatched kind fails with ClassCastException.
        switch (kind) {
            case 7:
                TagRepository repository = (ListingRepository) obj;
                Result2 result;
                try {
                    List list = repository.queryAll();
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
            case 14:
                DatabaseHelperNonSecure nonSecureDb = (DatabaseHelperNonSecure) obj;
                try {
                    return new NonSecureStore(nonSecureDb);
                } catch (SQLException e) {
                    throw e;
                }
            case 23:
                // Guava Optional.get throws IllegalStateException when absent, so this branch
                // expects a present Optional, which is exactly what test checks.
                SecureDatabaseHelper present = (SecureDatabaseHelper) ((Optional) obj).get();
                ObjectChecks.requireNonNull(present, "item is null");
                return new SingleItemSource(present);
            case 25:
                SecureDatabaseHelper helper = (SecureDatabaseHelper) obj;
                try {
                    Profile profile = Profiles.INSTANCE.getCurrentProfile();
                    // The all-profiles view is answered with a false toast carrying a message, not
                    // with a failure result.
                    if (profile instanceof AllProfile) {
                        return Result2.of(new ToastResult(false, "Please select specific profile."));
                    }
                    FolderRepository ormRepository = new FolderRepository(helper);
                    // Any exception from building or running the batch becomes a failure result;
                    // only a completed batch returns a true toast with no message.
                    ormRepository.runBatch(new BatchShareTask(ormRepository, 5, profile, helper));
                } catch (Exception e) {
                    return Result2.failure(e);
                }
                return Result2.of(new ToastResult(true, null));
            case 26:
                SecureDatabaseHelper secureDb = (SecureDatabaseHelper) obj;
                try {
                    return new SecureDao(secureDb);
                } catch (SQLException e) {
                    throw e;
                }
            case 27:
                SecureItemBll item = (SecureItemBll) obj;
                DeferredCall call = new DeferredCall(item, 0);
                int defaultBufferSize = Result2.bufferSize;
                return new CallableSource(call).transformWith(CommonFunctions.DEFAULT);
            default:
                // Default branch: fewer than 5 counted share groups leaves the feature enabled, 5
                // or more gives FEATURE_NOT_ALLOWED; for example 4 gives ENABLED and 5 does not.
                DefaultShareRepository shareRepository = (DefaultShareRepository) obj;
                Result2 policyResult;
                try {
                    shareRepository.getClass();
                    long count;
                    try {
                        // The inner query yields one row per share group (GROUP BY s.share_group),
                        // so the outer COUNT is the number of distinct active share groups. Its
                        // ORDER BY does not change that count.
                        count = shareRepository.getDao()
                                .queryRawValue("SELECT COUNT(sb.share_group) FROM (SELECT sb.* FROM ( SELECT * FROM (SELECT sb.*, 2 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.permission IN ('owner', 'editor') AND sb.share_type = 'standard' AND sb.active = 1 AND s.active = 1 AND s.status NOT IN ('waiting', 'waiting4data') EXCEPT SELECT sb.*, 2 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.active = 1 AND sb.share_type = 'standard' AND s.status = 'pending' AND s.active = 1 ) UNION SELECT * FROM ( SELECT sb.*, 3 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group WHERE sb.permission IN ('readonly-visible', 'readonly-hidden') AND sb.active = 1 AND s.active = 1 AND sb.share_type = 'standard' AND s.status NOT IN ('waiting', 'waiting4data') EXCEPT SELECT sb.*, 3 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.active = 1 AND sb.share_type = 'standard' AND s.status = 'pending' AND s.active = 1 UNION SELECT sb.*, 1 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.active = 1 AND sb.share_type = 'standard' AND s.status = 'pending' AND sb.profile_id <> COALESCE((SELECT uuid FROM organization WHERE active = 1 AND role IS NOT NULL),'') AND s.active = 1 ) ) as sb JOIN share s ON sb.share_group = s.share_group WHERE s.active = 1 GROUP BY s.share_group HAVING COUNT(s.uuid) > 0 ORDER BY share_center_order, nickname) AS sb");
                    } catch (SQLException e) {
                        // Wrapping in DataException lets the outer catch turn a database error
                        // into a failure result rather than throwing.
                        throw new DataException(e);
                    }
                    policyResult = Result2.of(count < 5L ? PolicyFeatureStatus.ENABLED : PolicyFeatureStatus.FEATURE_NOT_ALLOWED);
                } catch (DataException e3) {
                    policyResult = Result2.failure(e3);
                }
                return policyResult;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The argument must be a Guava Optional. This returns true only when it holds a value,
        // which is the precondition of the kind 23 branch.
        return ((Optional) obj).isPresent();
    }
}
