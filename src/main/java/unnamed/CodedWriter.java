/*
 * Converts between column values and model objects: dates pass as Long epoch milliseconds, and
 * string lists and JSON columns go through JsonConverter. Static converters build a new
 * JsonConverter on each call, while instance converters share the serializer made in the
 * constructor. Every reader turns a null column into null, except the two list readers, which
 * return an empty list.
 */
package unnamed;

import com.dalmetix.android.v6.model.ContainerItem;
import com.dalmetix.android.v6.model.DecryptedContent;
import com.dalmetix.android.v6.model.UnprotectedContent;
import com.dalmetix.android.v6.model.changes.DomainRuleChanges;
import com.dalmetix.android.v6.model.changes.SecureItemChanges;
import com.dalmetix.android.v6.model.changes.SecureItemTagChanges;
import com.dalmetix.android.v6.model.changes.SettingAccountChanges;
import com.dalmetix.android.v6.model.OrganizationBackup;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The type converters of the v6 Room database: dates as epoch milliseconds, string lists and the
 * JSON columns (contents, container items, change sets) through the serializer.
 */
public class CodedWriter {
    public final int kind;
    public final JsonConverter serializer;

    public CodedWriter(int kind) {
        this.kind = kind;
        this.serializer = new JsonConverter();
    }

    /**
     * A null column stays null, so a missing date is not read as the epoch.
     */
    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Date fromTimestamp(Long value) {
        return toDate(value);
    }

    public static Long dateToLong(Date date) {
        return date == null ? null : date.getTime();
    }

    public static String listToString(List<String> list) {
        return new JsonConverter().toJson(list);
    }

    /**
     * An absent column and a JSON value that parses to null both end as an empty ArrayList, so
     * callers can add to the result without a null check.
     */
    public static ArrayList<String> parseStringList(String value) {
        ArrayList<String> list = value == null ? null
                : new JsonConverter().<ArrayList<String>>fromJson(value, new TypeToken<ArrayList<String>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public final List<ContainerItem> toContainerItems(String value) {
        List<ContainerItem> list = value == null ? null
                : serializer.<List<ContainerItem>>fromJson(value, new TypeToken<ArrayList<ContainerItem>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Each single-object reader names its target class and maps a null column to null rather than
     * to an empty object.
     */
    public final DecryptedContent toDecryptedContent(String value) {
        return value == null ? null : serializer.fromJson(DecryptedContent.class, value);
    }

    public final UnprotectedContent toUnprotectedContent(String value) {
        return value == null ? null : serializer.fromJson(UnprotectedContent.class, value);
    }

    public final SecureItemChanges toSecureItemChanges(String value) {
        return value == null ? null : serializer.fromJson(SecureItemChanges.class, value);
    }

    public final SecureItemTagChanges toSecureItemTagChanges(String value) {
        return value == null ? null : serializer.fromJson(SecureItemTagChanges.class, value);
    }

    public final DomainRuleChanges toDomainRuleChanges(String value) {
        return value == null ? null : serializer.fromJson(DomainRuleChanges.class, value);
    }

    public final SettingAccountChanges toSettingAccountChanges(String value) {
        return value == null ? null : serializer.fromJson(SettingAccountChanges.class, value);
    }

    public final OrganizationBackup toOrganizationBackup(String value) {
        return value == null ? null : serializer.fromJson(OrganizationBackup.class, value);
    }
}
