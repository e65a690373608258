/*
 * Rebuilds app model objects from an Android Parcel and allocates typed arrays for them. The
 * integer fixed at construction picks the target class in both methods. Several cases hand the
 * whole parcel to the class's own Parcel constructor. The rest read the fields right here. Parcel
 * reads are positional, so each of these cases must read values in exactly the order they were
 * written, and changing one side alone corrupts every later field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.database.beans.EquivalentDomains;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.Language;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.SecureItemSharedByFolderView;
import com.dalmetix.android.ui.avatar.Avatar;
import com.dalmetix.android.ui.folder.ParentFolder;
import com.dalmetix.android.ui.profile.core.AllProfile;
import com.dalmetix.android.ui.profile.core.OrganizationProfile;
import com.dalmetix.android.ui.profile.core.PersonalProfile;
import com.dalmetix.android.v6.database.model.DomainRule;
import com.dalmetix.android.v6.model.CustomField;
import com.dalmetix.android.v6.model.CustomFieldType;
import com.dalmetix.android.v6.model.DecryptedContent;
import com.dalmetix.android.v6.model.DomainRuleSource;
import com.dalmetix.android.v6.model.changes.DomainRuleChanges;
import com.dalmetix.android.v6.model.changes.SecureItemChanges;
import com.dalmetix.android.v6.ui.history.items.HistoryType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One creator serves many parcelable classes (the kinds some class uses as its CREATOR), and the
 * type passed at construction picks which class both methods build. Both switches must use the
 * same numbering, and any type not listed falls through to SecureItemSharedByFolderView.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed per instance. The numbers 3, 5, 6, 8, 9, 14, 23 and 25, and any value outside 1 to 28,
     * have no case and reach the default branch in both methods.
     */
    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Each case returns a new object and consumes its fields from the parcel's current
        // position onward.
        switch (this.type) {
            case 1:
                return new AllProfile(source);
            case 2:
                return new Avatar(source);
            case 4:
                return new Configuration(source);
            case 7:
                NullChecks.checkParameterNotNull(source, "parcel");
                String firstString = source.readString();
                String secondString = source.readString();
                // Reads two strings, then an int flag: 0 means no field type, and anything else is
                // followed by the type's enum name. A final string comes last. This relies on Java
                // evaluating arguments left to right, so the flag and type are read before the
                // last string.
                return new CustomField(firstString, secondString, source.readInt() == 0 ? null : CustomFieldType.valueOf(source.readString()), source.readString());
            case 10:
                NullChecks.checkParameterNotNull(source, "parcel");
                String field1 = source.readString();
                String field2 = source.readString();
                String field3 = source.readString();
                String field4 = source.readString();
                String field5 = source.readString();
                String field6 = source.readString();
                String field7 = source.readString();
                String field8 = source.readString();
                String field9 = source.readString();
                String field10 = source.readString();
                String field11 = source.readString();
                String field12 = source.readString();
                String field13 = source.readString();
                String field14 = source.readString();
                String field15 = source.readString();
                String field16 = source.readString();
                String field17 = source.readString();
                String field18 = source.readString();
                String field19 = source.readString();
                String field20 = source.readString();
                String field21 = source.readString();
                ArrayList customFields = null;
                // The custom field list is nullable. A zero flag means null; otherwise a count
                // follows and then that many CustomField records, each read with
                // CustomField.CREATOR. A count of 0 yields an empty list, and a negative count
                // makes the ArrayList constructor throw.
                if (source.readInt() != 0) {
                    int count = source.readInt();
                    customFields = new ArrayList(count);
                    for (int i = 0; i != count; i++) {
                        customFields.add(CustomField.CREATOR.createFromParcel(source));
                    }
                }
                // After the 21 strings and the list, 71 more strings are read as constructor
                // arguments, left to right. Each argument's place in the call is therefore its
                // place in the parcel.
                return new DecryptedContent(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, customFields,
                        source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString());
            case 11:
                NullChecks.checkParameterNotNull(source, "parcel");
                String ruleKey = source.readString();
                // Reads the key and a string list, then the source enum by name. valueOf throws on
                // an unknown or null name. Three serialized dates follow, and then a flag-guarded
                // DomainRuleChanges that is null when the flag is 0.
                ArrayList<String> ruleValues = source.createStringArrayList();
                DomainRuleSource ruleSource = DomainRuleSource.valueOf(source.readString());
                return new DomainRule(ruleKey, ruleValues, ruleSource, (Date) source.readSerializable(), (Date) source.readSerializable(), (Date) source.readSerializable(), source.readInt() == 0 ? null : (DomainRuleChanges) DomainRuleChanges.CREATOR.createFromParcel(source));
            case 12:
                NullChecks.checkParameterNotNull(source, "parcel");
                // Three serialized dates, passed in the order they are read.
                return new DomainRuleChanges((Date) source.readSerializable(), (Date) source.readSerializable(), (Date) source.readSerializable());
            case 13:
                return new EquivalentDomains(source);
            case 15:
                return new Folder(source);
            case 16:
                return new History(source);
            case 17:
                NullChecks.checkParameterNotNull(source, "parcel");
                // Reads a string, a date and two strings, then the history type by enum name.
                return new com.dalmetix.android.v6.ui.history.items.History(source.readString(), (Date) source.readSerializable(), source.readString(), source.readString(), HistoryType.valueOf(source.readString()));
            case 18:
                return new Language(source);
            case 19:
                return new OrganizationProfile(source);
            case 20:
                // Reads a count, then the keys as one int array and the values as one boolean
                // array. Both arrays are pre-sized to the count, so the count must equal the
                // written lengths or the array reads fail. Pairs are then put back by position:
                // count 2, keys [3, 7] and values [true, false] give 3→true and 7→false.
                int booleanCount = source.readInt();
                ParcelableSparseBooleanArray booleanArray = new ParcelableSparseBooleanArray(booleanCount);
                int[] booleanKeys = new int[booleanCount];
                boolean[] booleanValues = new boolean[booleanCount];
                source.readIntArray(booleanKeys);
                source.readBooleanArray(booleanValues);
                for (int i = 0; i < booleanCount; i++) {
                    booleanArray.put(booleanKeys[i], booleanValues[i]);
                }
                return booleanArray;
            case 21:
                // Same layout as the boolean case, but the values are ints.
                int intCount = source.readInt();
                ParcelableSparseIntArray intArray = new ParcelableSparseIntArray(intCount);
                int[] intKeys = new int[intCount];
                int[] intValues = new int[intCount];
                source.readIntArray(intKeys);
                source.readIntArray(intValues);
                for (int i = 0; i < intCount; i++) {
                    intArray.put(intKeys[i], intValues[i]);
                }
                return intArray;
            case 22:
                return new ParentFolder(source);
            case 24:
                return new PersonalProfile(source);
            case 26:
                return new SecureItem(source);
            case 27:
                NullChecks.checkParameterNotNull(source, "parcel");
                // Eight serialized dates, then a string, then a nullable Integer guarded by an int
                // flag, where 0 means null.
                return new SecureItemChanges((Date) source.readSerializable(), (Date) source.readSerializable(), (Date) source.readSerializable(), (Date) source.readSerializable(), (Date) source.readSerializable(), (Date) source.readSerializable(), (Date) source.readSerializable(), (Date) source.readSerializable(), source.readString(), source.readInt() == 0 ? null : Integer.valueOf(source.readInt()));
            case 28:
                return new SecureItemData(source);
            default:
                // Catches every type without its own case, so an unexpected type still reads the
                // parcel as a SecureItemSharedByFolderView.
                return new SecureItemSharedByFolderView(source);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Must stay in step with createFromParcel, so that each type's array element class matches
        // the objects that type creates, including in the default branch.
        switch (this.type) {
            case 1:
                return new AllProfile[i];
            case 2:
                return new Avatar[i];
            case 4:
                return new Configuration[i];
            case 7:
                return new CustomField[i];
            case 10:
                return new DecryptedContent[i];
            case 11:
                return new DomainRule[i];
            case 12:
                return new DomainRuleChanges[i];
            case 13:
                return new EquivalentDomains[i];
            case 15:
                return new Folder[i];
            case 16:
                return new History[i];
            case 17:
                return new com.dalmetix.android.v6.ui.history.items.History[i];
            case 18:
                return new Language[i];
            case 19:
                return new OrganizationProfile[i];
            case 20:
                return new ParcelableSparseBooleanArray[i];
            case 21:
                return new ParcelableSparseIntArray[i];
            case 22:
                return new ParentFolder[i];
            case 24:
                return new PersonalProfile[i];
            case 26:
                return new SecureItem[i];
            case 27:
                return new SecureItemChanges[i];
            case 28:
                return new SecureItemData[i];
            default:
                return new SecureItemSharedByFolderView[i];
        }
    }
}
