/*
 * One class whose behaviour is chosen by the position given at construction; each interface method
 * switches on that number. createFragment maps positions to screen fragments, apply maps positions
 * to data lookups and transforms, and accept and onActivityResult only cast or null-check their
 * argument. The same position number therefore means different things depending on which interface
 * the instance is called through. The callers decide which argument type goes with which position,
 * so each cast below assumes the caller matched them.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.database.beans.PreviousMasterPassword;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Site;
import com.dalmetix.android.database.beans.SubscriptionType;
import com.dalmetix.android.database.beans.UserSubscription;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.fragment.SecureItemsContainerFragment;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.favorites.FavoritesSectionFragment;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.search.SearchFragment;
import com.dalmetix.android.ui.settings.SettingsFragment;
import com.dalmetix.android.ui.securityscore.SecurityScoreFragment;
import com.dalmetix.android.ui.share.ShareNewFragment;
import com.dalmetix.android.v6.ui.message.MessagesFragment;
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

public final class MultiTaskHandler implements FragmentSupplier, ActivityResultCallback<Object>, ItemClickListener, com.google.common.base.Function, Consumer<Object> {
    /**
     * Selects the branch in every switch below; final, so one instance keeps the same behaviour
     * for its whole life.
     */
    public final int position;

    public MultiTaskHandler(int position) {
        this.position = position;
    }

    @Override
    public BaseFragment createFragment() {
        // Positions 0 to 8 each pick one screen; 9 and every value outside 0–8 fall through to the
        // tag management screen, so this method never returns null.
        switch (position) {
            case 0:
                boolean z = MainActivity.isActive;
                return new ShareCenterFragment();
            case 1:
                boolean z2 = MainActivity.isActive;
                return new ShareNewFragment();
            case 2:
                boolean z3 = MainActivity.isActive;
                return new SettingsFragment();
            case 3:
                boolean z4 = MainActivity.isActive;
                return ChangePinFragments.create(2);
            case 4:
                boolean z5 = MainActivity.isActive;
                return new SecureItemsContainerFragment();
            case 5:
                boolean z6 = MainActivity.isActive;
                return new FavoritesSectionFragment();
            case 6:
                boolean z7 = MainActivity.isActive;
                return new SearchFragment();
            case 7:
                boolean z8 = MainActivity.isActive;
                return new MessagesFragment();
            case 8:
                boolean z9 = MainActivity.isActive;
                return new SecurityScoreFragment();
            case 9:
            default:
                boolean z10 = MainActivity.isActive;
                return new ManageTagsFragment();
        }
    }

    @Override
    public void accept(Object obj) {
        // Position 19 expects a list and every other position a throwable; a mismatched argument
        // fails with ClassCastException at the cast.
        switch (this.position) {
            case 19:
                List tagIds = (List) obj;
                return;
            default:
                Throwable throwable = (Throwable) obj;
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // The argument must be a non-null Boolean: other types fail the cast, and null makes the
        // check throw.
        Intrinsics.checkNotNullParameter((Boolean) obj, "it");
    }

    public void setEnabled(boolean z) {
        // Only enabling asks for the upgrade screen (BaseActivity opens it); disabling does nothing.
        if (z) {
            EventBus.getDefault().post(new UpgradeRequestEvent());
        }
    }

    @Override
    public Object apply(Object obj) {
        // Only the positions listed here have their own branch; any other position, including
        // those used by createFragment, reaches the default branch.
        switch (position) {
            case 10:
                DomainItem domainItem = (DomainItem) obj;
                Intrinsics.checkNotNullParameter(domainItem, "domainItem");
                if (domainItem instanceof EquivalentDomainsItem) {
                    String domains = ((EquivalentDomainsItem) domainItem).equalDomains.getDomains();
                    Intrinsics.checkNotNullExpressionValue(domains, "getDomains(...)");
                    // Locale.ROOT keeps the lowercasing independent of the device language, so the
                    // same domains always give the same string.
                    String lowerCase = domains.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    return lowerCase;
                } else if (domainItem instanceof DomainRuleItem) {
                    // The rule's urls joined with the default separator.
                    String joined = CollectionsKt.joinToString((Iterable) ((DomainRuleItem) domainItem).domain.urlList, ", ", "", "", -1, "...", null);
                    String lowerCase2 = joined.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    return lowerCase2;
                } else {
                    // Any other DomainItem subtype throws, so a new subtype needs its own branch
                    // here.
                    throw new NoWhenBranchMatchedException();
                }
            case 17:
                DeviceBll deviceRepository = (DeviceBll) obj;
                try {
                    // Selects active devices only, newest modification first; a database error
                    // comes back as a failure result rather than being thrown.
                    QueryBuilder queryBuilder = deviceRepository.dao.queryBuilder();
                    queryBuilder.where().eq("active", Boolean.TRUE);
                    queryBuilder.orderBy("last_modified_date", false);
                    return Result2.success(queryBuilder.query());
                } catch (SQLException e) {
                    return Result2.failure(e);
                }
            case 21:
                SecureItemBll secureItemBll = (SecureItemBll) obj;
                // One count: the current profile's passwords.
                return Flowable.fromCallable(() -> secureItemBll.countByProfileAndType(Profiles.INSTANCE.getCurrentProfile(), ItemType.Password));
            case 22: {
                SecureItemBll itemBll = (SecureItemBll) obj;
                Result2 result;
                try {
                    if (false) {
                        throw (DataException) null;
                    }
                    List items = itemBll.getAllActiveSecureItems(Profiles.INSTANCE.getCurrentProfile());
                    // The item count is an upper bound, because items without a site are skipped.
                    ArrayList siteIds = new ArrayList<>(items.size());
                    for (SecureItem item : (List<SecureItem>) items) {
                        Site site = item.getSite();
                        // Items with no site add nothing, so the list can be shorter than the
                        // items or empty.
                        if (site == null) {
                            continue;
                        }
                        siteIds.add(site.getId());
                    }
                    result = Result2.success(siteIds);
                } catch (DataException e2) {
                    result = Result2.failure(e2);
                }
                return result;
            }
            case 26:
                PreviousMasterPassword previousPassword = (PreviousMasterPassword) obj;
                // Maps a previous master password to the date it was changed.
                return PreviousMasterPassword.getMasterPasswordChangedDate(previousPassword);
            case 27: {
                Profile profile = (Profile) obj;
                long value;
                // A null profile maps to 0, the oldest use.
                if (profile == null) {
                    value = 0L;
                } else {
                    value = profile.lastUsed;
                }
                return value;
            }
            default: {
                // Reached by every position without a branch above, each of which must pass a
                // database helper.
                SecureDatabaseHelper helper = (SecureDatabaseHelper) obj;
                Result2 result;
                try {
                    Dao dao = helper.getDao(UserSubscription.class);
                    String email = MemoryStore.INSTANCE.EMAIL;
                    // Looks up the subscription for the email held in MemoryStore; if several rows
                    // share it, only the first is used.
                    UserSubscription subscription = (UserSubscription) dao.queryBuilder().where().eq("email", email)
                            .queryForFirst();
                    // No subscription row yields an empty flowable, not a true or false answer.
                    if (subscription == null) {
                        int code = Result2.bufferSize;
                        result = EmptyFlowable.INSTANCE;
                    } else if (subscription.getSubscriptionType() == SubscriptionType.PREMIUM_LIFETIME) {
                        // A lifetime premium subscription answers false without looking at the
                        // device.
                        result = Result2.success(Boolean.FALSE);
                    } else {
                        // Otherwise the device's age decides: created 3 days ago means 4320
                        // minutes, under 7200, so false; 6 days means 8640 minutes, so true; no
                        // current device also gives true.
                        Device device = new DeviceBll(helper).getCurrentDevice();
                        // devices seen within the last 7200 minutes do not trigger the prompt
                        result = device != null && Minutes.minutesBetween(new DateTime(device.getCreatedDate()), new DateTime())
                                .getMinutes() < 7200 ? Result2.success(Boolean.FALSE) : Result2.success(Boolean.TRUE);
                    }
                } catch (SQLException | DataException e5) {
                    // Only database errors are caught; other exceptions propagate.
                    result = Result2.failure(e5);
                }
                return result;
            }
        }
    }
}
