package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

/**
 * Rebuilds a FastJsonResponse.Field from a parcel written as numbered fields.
 */
public final class FieldCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the offset where this object's fields stop; the loop must not read past it.
        int end = ParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        zaa converter = null;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id, but each reader gets the
            // full header.
            switch ((char) header) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    firstString = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    fourthInt = ParcelReader.readInt(parcel, header);
                    break;
                case '\b':
                    secondString = ParcelReader.createString(parcel, header);
                    break;
                case '\t':
                    converter = (zaa) ParcelReader.createParcelable(parcel, header, zaa.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms reading stopped exactly at end before the object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 9 in order; fields absent from the parcel stay 0, false
        // or null.
        return new FastJsonResponse.Field<>(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstString, fourthInt, secondString, converter);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new FastJsonResponse.Field[i];
    }
}
