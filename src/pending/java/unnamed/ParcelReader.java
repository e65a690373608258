package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Play services' SafeParcelReader (reads the field-tagged parcels of its classes) under the name
 * the creators use; readObjectHeader is validateObjectHeader.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static int readObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static Long readLongObject(Parcel parcel, int header) {
        return SafeParcelReader.readLongObject(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }
}
