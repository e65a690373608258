package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Patterns;

import com.dalmetix.android.model.Ordering;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.store.model.OrderingStore;
import com.dalmetix.android.store.model.SiteAppMatchingStore;
import com.dalmetix.android.store.model.ViewMode;
import com.dalmetix.android.store.model.ViewModes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PrefsRepository extends BaseHolder implements UserPrefsDataStore {

    public static final ViewMode DEFAULT_VIEW_MODE = ViewMode.GRID;
    public static final Ordering DEFAULT_ORDERING = Ordering.AZ;
    public JsonPrefsWrapper siteAppMatchingPrefs;
    public String currentEmail;
    public JsonPrefsWrapper viewModePrefs;
    public JsonPrefsWrapper orderingPrefs;

    public final Context context;
    public final JsonConverter converter;


    public PrefsRepository(Context context, JsonConverter converter) {
        super((Object) null);
        this.context = context;
        this.converter = converter;

        setEmail(MemoryStore.INSTANCE.EMAIL);
    }

    @Override
    public void clearAll() {
        Logger2.debug("clear UserPrefsDataStore");

        ((SharedPreferences) wrapped).edit().clear().apply();
        ((EncryptedSharedPreferences2) viewModePrefs.store).edit().clear().apply();
        ((EncryptedSharedPreferences2) siteAppMatchingPrefs.store).edit().clear().apply();
        ((EncryptedSharedPreferences2) orderingPrefs.store).edit().clear().apply();
    }

    @Override
    public Ordering getOrdering(String groupId) {
        if (StringUtils.isEmpty(groupId)) return DEFAULT_ORDERING;

        OrderingStore data = (OrderingStore) orderingPrefs.load(new OrderingStore());
        Map<String, Ordering> poMap = data.getData();
        Ordering po = poMap.get(groupId);
        return po != null ? po : Objects.requireNonNull(DEFAULT_ORDERING, "defaultObj");
    }

    @Override
    public String[] getSiteAppMatching(final String id) {
        SiteAppMatchingStore data = (SiteAppMatchingStore) siteAppMatchingPrefs.load(new SiteAppMatchingStore());
        final Map<String, String[]> samMap = data.getData();
        String[] samArray = samMap.get(id);
        Arrays.toString(samArray);
        return samArray;
    }


    @Override
    public ViewMode getViewMode(String groupId) {
        if (StringUtils.isEmpty(groupId)) return DEFAULT_VIEW_MODE;

        ViewModes data = (ViewModes) viewModePrefs.load(new ViewModes());
        Map<String, ViewMode> gridModes = data.getData();
        ViewMode deviceMode = gridModes.get(groupId);
        return deviceMode != null ? deviceMode : Objects.requireNonNull(DEFAULT_VIEW_MODE, "defaultObj");
    }


    @Override
    public boolean hasStoredData() {
        return ((SharedPreferences) wrapped).contains("PINv2");
    }

    @Override
    public void addSiteAppMatching(final String id, final String[] array) {
        Arrays.toString(array);

        if (StringUtils.isEmpty(id)) return;

        List<String> validatedArray = new ArrayList<>();
        for (String uri : array) {
            if (uri != null && Patterns.WEB_URL.matcher(uri).matches()) {
                validatedArray.add(uri);
            }
        }

        if (validatedArray.isEmpty()) return;

        SiteAppMatchingStore data = (SiteAppMatchingStore) siteAppMatchingPrefs.load(new SiteAppMatchingStore());
        final Map<String, String[]> samMap = data.getData();
        String[] samArray = samMap.get(id);
        if (samArray != null) { // merge
            Set<String> mergedSamIds = new HashSet<>(Arrays.asList(samArray));
            mergedSamIds.addAll(validatedArray);
            validatedArray = new ArrayList<>(mergedSamIds);
        }
        samMap.put(id, validatedArray.toArray(new String[0]));
        data.setData(samMap);

        siteAppMatchingPrefs.save(data);
    }

    @Override
    public void setOrdering(String groupId, Ordering newOrdering) {
        if (StringUtils.isEmpty(groupId)) return;

        OrderingStore data = (OrderingStore) orderingPrefs.load(new OrderingStore());
        Map<String, Ordering> poMap = data.getData();
        poMap.put(groupId, newOrdering);
        data.setData(poMap);
        orderingPrefs.save(data);
    }

    public void setEmail(String email) {
        if (email.equals(currentEmail)) return;
        currentEmail = email;

        final String fileName = AppUtils.md5Hex(email);
        final String secret = email.concat(AppUtils.md5Hex(""));
        final var factory = new Cryptor(secret, 0);
        wrapped = new EncryptedSharedPreferences2(context, fileName, factory);

        viewModePrefs = new JsonPrefsWrapper((EncryptedSharedPreferences2) wrapped, converter, ViewModes.class, "");
        siteAppMatchingPrefs = new JsonPrefsWrapper((EncryptedSharedPreferences2) wrapped, converter, SiteAppMatchingStore.class, "sams");
        orderingPrefs = new JsonPrefsWrapper((EncryptedSharedPreferences2) wrapped, converter, OrderingStore.class, "");
    }

    @Override
    public void setViewMode(String groupId, ViewMode viewMode) {
        if (StringUtils.isEmpty(groupId)) return;

        ViewModes data = (ViewModes) viewModePrefs.load(new ViewModes());
        Map<String, ViewMode> gridModes = data.getData();
        gridModes.put(groupId, viewMode);

        data.setData(gridModes);
        viewModePrefs.save(data);
    }

}
