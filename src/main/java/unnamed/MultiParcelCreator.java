/*
 * Rebuilds many unrelated Parcelable objects, both app beans and Google Play services or Firebase
 * types, through one Parcelable.Creator whose behaviour is fixed by the int given at construction.
 * createFromParcel and newArray switch on the same index, so index 3 yields a ShareBatchFolder
 * from one and a ShareBatchFolder array from the other, and any index outside 0 to 28 falls to
 * ModuleInstallStatusUpdate in both. Some cases hand the parcel to a bean constructor or a library
 * CREATOR. Others read values in a fixed sequence that must match the writer, and the rest walk a
 * block of tagged fields through ParcelReader. The Parcel's read position is the only state these
 * steps share, so the order of every read matters.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.firebase.Timestamp;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.util.Timer;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.database.beans.ShareBatchFolder;
import com.dalmetix.android.database.beans.ShareBatchFolderTreeView;
import com.dalmetix.android.database.beans.SharedFoldersByShareGroupView;
import com.dalmetix.android.database.beans.Site;
import com.dalmetix.android.database.beans.SiteImage;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.ShareNewData;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.SharedItems;
import com.dalmetix.android.v6.database.model.SecureItemV6;
import com.dalmetix.android.v6.model.DecryptedContent;
import com.dalmetix.android.v6.model.ItemTypeV6;
import com.dalmetix.android.v6.model.PermissionV6;
import com.dalmetix.android.v6.model.SharedStatusV6;
import com.dalmetix.android.v6.model.UnprotectedContent;
import com.dalmetix.android.v6.model.changes.SecureItemChanges;

import java.util.ArrayList;
import java.util.Date;

// Parcelable creator shared by several types; the type index selects which one is built.
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Set once by the constructor and final, so each instance serves exactly one target type for
     * its whole life; both switches below key on this value.
     */
    public final int type;

    /**
     * No range check is made here; an index outside 0 to 28 is accepted and is then handled by the
     * default branch of each switch.
     */
    public MultiParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Builds one object of the type picked by the index, reading from the parcel's current
     * position; every case ends in a return, so no branch falls through into the next.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intent intent = null;
        switch (this.type) {
            case 0:
                // Case 0 reads a flat sequence: three strings, three enum names as strings, two
                // more strings, then optional parts, each preceded by an int presence flag where 0
                // means null and any other value means the object follows.
                NullChecks.requireParameter(parcel, "parcel");
                String itemString1 = parcel.readString();
                String itemString2 = parcel.readString();
                String itemString3 = parcel.readString();
                // Enum.valueOf throws IllegalArgumentException when the written name matches no
                // constant, and NullPointerException when the string read is null; the same holds
                // for the two enum reads after this one.
                ItemTypeV6 itemType = ItemTypeV6.valueOf(parcel.readString());
                SharedStatusV6 sharedStatus = SharedStatusV6.valueOf(parcel.readString());
                PermissionV6 permission = PermissionV6.valueOf(parcel.readString());
                String itemString4 = parcel.readString();
                String itemString5 = parcel.readString();
                // Presence flag example: an int 0 leaves decryptedContent null and reads nothing
                // more for it, while 1 hands the parcel to the DecryptedContent CREATOR to read
                // the body.
                DecryptedContent decryptedContent = parcel.readInt() == 0 ? null : DecryptedContent.CREATOR.createFromParcel(parcel);
                // Java evaluates constructor arguments left to right, so the inline reads run in
                // stream order: the UnprotectedContent flag and body, four Dates from
                // readSerializable, three ints taken as booleans where nonzero is true, and last
                // the SecureItemChanges presence flag. Moving any of these arguments would shift
                // every read after it.
                return new SecureItemV6(itemString1, itemString2, itemString3, itemType, sharedStatus, permission, itemString4, itemString5, decryptedContent, parcel.readInt() == 0 ? null : UnprotectedContent.CREATOR.createFromParcel(parcel), (Date) parcel.readSerializable(), (Date) parcel.readSerializable(), (Date) parcel.readSerializable(), (Date) parcel.readSerializable(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0 ? SecureItemChanges.CREATOR.createFromParcel(parcel) : null);
            case 1:
                // Cases 1 to 4, 6, 8 to 10 and 15 leave all reading to the bean's own Parcel
                // constructor.
                return new Share(parcel);
            case 2:
                return new ShareBatch(parcel);
            case 3:
                return new ShareBatchFolder(parcel);
            case 4:
                return new ShareBatchFolderTreeView(parcel);
            case 5:
                ShareNewData shareNewData = new ShareNewData();
                // recipients starts as an empty list but is overwritten by the typed-list read
                // below, so its final value is whatever that read returns.
                shareNewData.recipients = new ArrayList<>();
                // SharedItems travels as its ordinal, with -1 standing for null; for example 0
                // selects the first constant, and an index at or past the number of constants
                // throws ArrayIndexOutOfBoundsException.
                int sharedItemsIndex = parcel.readInt();
                SharedItems sharedItems = sharedItemsIndex == -1 ? null : SharedItems.values()[sharedItemsIndex];
                shareNewData.sharedItems = sharedItems;
                shareNewData.secureItems = parcel.createTypedArrayList(SecureItem.CREATOR);
                // The Profile class loader is passed so readParcelable can load the Profile class
                // when it rebuilds the nested object.
                shareNewData.profile = (Profile) parcel.readParcelable(Profile.class.getClassLoader());
                shareNewData.folders = parcel.createTypedArrayList(Folder.CREATOR);
                shareNewData.recipients = parcel.createTypedArrayList(ShareRecipient.CREATOR);
                return shareNewData;
            case 6:
                return new SharedFoldersByShareGroupView(parcel);
            case 7:
                // The library's own creator reads its parcel.
                return SingleDateSelector.CREATOR.createFromParcel(parcel);
            case 8:
                return new Site(parcel);
            case 9:
                return new SiteImage(parcel);
            case 10:
                return new Tag(parcel);
            case 11:
                // The library's own creator reads its parcel.
                return Timer.CREATOR.createFromParcel(parcel);
            case 12:
                // The Timestamp arrives as a long followed by an int, given to the constructor as
                // seconds and nanoseconds; the writer must put them in the same order.
                NullChecks.requireParameter(parcel, "source");
                return new Timestamp(parcel.readLong(), parcel.readInt());
            case 13:
                // The library's own creator reads its parcel.
                return Trace.CREATOR.createFromParcel(parcel);
            case 14:
                // Case 14 follows the flat style of case 0: nine strings interleaved with three
                // tri-state Booleans, then a trailing read done by the built object.
                NullChecks.requireParameter(parcel, "parcel");
                String contentString1 = parcel.readString();
                // Tri-state Boolean: a first int of 0 gives null and nothing more is read;
                // otherwise a second int follows and nonzero means true. So ints 1,0 give FALSE,
                // 1,5 give TRUE, and a lone 0 gives null.
                Boolean contentFlag1 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String contentString2 = parcel.readString();
                String contentString3 = parcel.readString();
                String contentString4 = parcel.readString();
                String contentString5 = parcel.readString();
                String contentString6 = parcel.readString();
                String contentString7 = parcel.readString();
                String contentString8 = parcel.readString();
                String contentString9 = parcel.readString();
                Boolean contentFlag2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // The third tri-state Boolean is read inline as the last constructor argument;
                // readSecurityScore then keeps reading the same parcel, so it has to run after
                // construction, and its return value is what this case returns.
                return new UnprotectedContent(contentString1, contentFlag1, contentString2, contentString3, contentString4, contentString5, contentString6, contentString7, contentString8, contentString9, contentFlag2, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0)).readSecurityScore(parcel);
            case 15:
                return new UserIdentity(parcel);
            case 16:
                // The library's own creator reads its parcel.
                return BitmapTeleporter.CREATOR.createFromParcel(parcel);
            case 17:
                // Cases 17, 18, 19, 21, 22, 26, 27 and the default share one framed format:
                // readObjectHeader yields the position where the block ends, and the loop reads
                // tagged fields until the parcel position reaches it.
                int identityEnd = ParcelReader.readObjectHeader(parcel);
                String identityString = null;
                int identityField1 = 0;
                while (parcel.dataPosition() < identityEnd) {
                    // Each field starts with a header int; the cast to char keeps its low 16 bits
                    // as the field id, and the full header is passed to whichever ParcelReader
                    // call reads or skips that field.
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        identityField1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        // Unknown ids are skipped instead of rejected; a field that never appears
                        // keeps its initial value, here 0 for the int and null for the string.
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        identityString = ParcelReader.createString(parcel, header);
                    }
                }
                // Runs once the loop exits, with the same end position, as the last step on the
                // block before the object is built.
                ParcelReader.ensureAtEnd(parcel, identityEnd);
                // Field 1 feeds the int argument and field 2 the string, whatever order they had
                // in the parcel, because each id writes its own local.
                return new ClientIdentity(identityField1, identityString);
            case 18:
                int availabilityEnd = ParcelReader.readObjectHeader(parcel);
                boolean availabilityFlag = false;
                int availabilityField2 = 0;
                while (parcel.dataPosition() < availabilityEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 is a boolean and field 2 an int; a block that holds neither
                        // builds ModuleAvailabilityResponse(false, 0).
                        availabilityFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        availabilityField2 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, availabilityEnd);
                return new ModuleAvailabilityResponse(availabilityFlag, availabilityField2);
            case 19:
                int diagnosticsEnd = ParcelReader.readObjectHeader(parcel);
                String diagnosticsString = null;
                int diagnosticsField1 = 0;
                int diagnosticsField3 = 0;
                while (parcel.dataPosition() < diagnosticsEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The nested tests map id 1 to the first int, 2 to the string and 3 to the
                    // second int; any other id is skipped.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                diagnosticsField3 = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            diagnosticsString = ParcelReader.createString(parcel, header);
                        }
                    } else {
                        diagnosticsField1 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, diagnosticsEnd);
                // An empty block gives FavaDiagnosticsEntity(0, null, 0), since all three locals
                // keep their starting values.
                return new FavaDiagnosticsEntity(diagnosticsField1, diagnosticsString, diagnosticsField3);
            case 20:
                // The library's own creator reads its parcel.
                return GoogleSignInOptionsExtensionParcelable.CREATOR.createFromParcel(parcel);
            case 21:
                int telemetryEnd = ParcelReader.readObjectHeader(parcel);
                int telemetryField1 = 0;
                ArrayList methodInvocations = null;
                while (parcel.dataPosition() < telemetryEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        telemetryField1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 2 is a list whose elements are built with the MethodInvocation
                        // CREATOR; when the field is absent, methodInvocations stays null and is
                        // passed to the constructor as is.
                        methodInvocations = ParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, telemetryEnd);
                return new TelemetryData(telemetryField1, methodInvocations);
            case 22:
                int intentResponseEnd = ParcelReader.readObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < intentResponseEnd) {
                    int header = parcel.readInt();
                    // Only field 1 is known here and every other id is skipped, so an empty block
                    // builds the response with a null PendingIntent.
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // createParcelable hands back a general object built with the
                        // PendingIntent CREATOR, which is why the cast is needed.
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, intentResponseEnd);
                return new ModuleInstallIntentResponse(pendingIntent);
            case 23:
                // The library's own creator reads its parcel.
                return zaa.CREATOR.createFromParcel(parcel);
            case 24:
                // The library's own creator reads its parcel.
                return com.google.android.gms.signin.internal.zaa.CREATOR.createFromParcel(parcel);
            case 25:
                // The library's own creator reads its parcel.
                return GoogleSignInAccount.CREATOR.createFromParcel(parcel);
            case 26:
                int featureRequestEnd = ParcelReader.readObjectHeader(parcel);
                ArrayList features = null;
                String featureRequestField3 = null;
                String featureRequestField4 = null;
                boolean featureRequestFlag = false;
                while (parcel.dataPosition() < featureRequestEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The fields are a Feature list (1), a boolean (2) and two strings (3 and 4);
                    // the constructor takes them in field id order, with the boolean second, not
                    // in the order the locals are declared.
                    if (fieldId == 1) {
                        features = ParcelReader.createTypedList(parcel, header, Feature.CREATOR);
                    } else if (fieldId == 2) {
                        featureRequestFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        featureRequestField3 = ParcelReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        featureRequestField4 = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, featureRequestEnd);
                return new ApiFeatureRequest(features, featureRequestFlag, featureRequestField3, featureRequestField4);
            case 27:
                int installResponseEnd = ParcelReader.readObjectHeader(parcel);
                int installResponseField1 = 0;
                boolean installResponseFlag = false;
                while (parcel.dataPosition() < installResponseEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 is an int and field 2 a boolean; an empty block builds
                        // ModuleInstallResponse(0, false).
                        installResponseField1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        installResponseFlag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, installResponseEnd);
                return new ModuleInstallResponse(installResponseField1, installResponseFlag);
            case 28:
                // The library's own creator reads its parcel.
                return StringToIntConverter.CREATOR.createFromParcel(parcel);
            default:
                // Reached for 29 and for every other index outside 0 to 28, negatives included.
                // Fields 1, 2 and 5 are ints that default to 0, while fields 3 and 4 are Long
                // objects that stay null when absent, so a missing value reaches the constructor
                // as null rather than 0.
                int statusEnd = ParcelReader.readObjectHeader(parcel);
                int statusField1 = 0;
                int statusField2 = 0;
                int statusField5 = 0;
                Long statusField3 = null;
                Long statusField4 = null;
                while (parcel.dataPosition() < statusEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        statusField1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        statusField2 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        statusField3 = ParcelReader.readLongObject(parcel, header);
                    } else if (fieldId == 4) {
                        statusField4 = ParcelReader.readLongObject(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Id 5 lands in the last constructor argument, after the two Long fields,
                        // so the argument order again follows the field ids.
                        statusField5 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, statusEnd);
                return new ModuleInstallStatusUpdate(statusField1, statusField2, statusField3, statusField4, statusField5);
        }
    }

    /**
     * Allocates an empty array of the class that createFromParcel builds for the same index. Both
     * switches must keep the same mapping: storing a createFromParcel result into an array of
     * another element type fails with ArrayStoreException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new SecureItemV6[size];
            case 1:
                return new Share[size];
            case 2:
                return new ShareBatch[size];
            case 3:
                return new ShareBatchFolder[size];
            case 4:
                return new ShareBatchFolderTreeView[size];
            case 5:
                return new ShareNewData[size];
            case 6:
                return new SharedFoldersByShareGroupView[size];
            case 7:
                return new SingleDateSelector[size];
            case 8:
                return new Site[size];
            case 9:
                return new SiteImage[size];
            case 10:
                return new Tag[size];
            case 11:
                return new Timer[size];
            case 12:
                return new Timestamp[size];
            case 13:
                return new Trace[size];
            case 14:
                return new UnprotectedContent[size];
            case 15:
                return new UserIdentity[size];
            case 16:
                return new BitmapTeleporter[size];
            case 17:
                return new ClientIdentity[size];
            case 18:
                return new ModuleAvailabilityResponse[size];
            case 19:
                return new FavaDiagnosticsEntity[size];
            case 20:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 21:
                return new TelemetryData[size];
            case 22:
                return new ModuleInstallIntentResponse[size];
            case 23:
                return new zaa[size];
            case 24:
                return new com.google.android.gms.signin.internal.zaa[size];
            case 25:
                return new GoogleSignInAccount[size];
            case 26:
                return new ApiFeatureRequest[size];
            case 27:
                return new ModuleInstallResponse[size];
            case 28:
                return new StringToIntConverter[size];
            // Matches the default branch of createFromParcel, so an index outside 0 to 28 maps to
            // ModuleInstallStatusUpdate in both methods.
            default:
                return new ModuleInstallStatusUpdate[size];
        }
    }
}
