/*
 * Encodes header lists into HPACK header blocks written to sink. writeHeaders chooses, per header,
 * a full table index, a name index with a literal value, or a literal name and value; writeInt
 * emits prefixed integers and writeByteString emits strings. Reusable headers go through
 * insertIntoDynamicTable, which calls evictToRecoverBytes to keep the summed hpackSize within
 * maxDynamicTableByteCount.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Arrays;

import okio.ByteString;

public final class HpackWriter {
    public int dynamicTableByteCount;
    /**
     * Filled from the end toward index 0: the newest entry sits at nextEntryIndex + 1 and the
     * oldest in the last slot.
     */
    public Header2[] dynamicTable;
    /**
     * One below the newest entry; equals dynamicTable.length - 1 when the table is empty.
     */
    public int nextEntryIndex;
    public final BufferSink sink;
    public final boolean useCompression;
    public int maxDynamicTableByteCount = 4096;
    /**
     * Integer.MAX_VALUE means no smaller size has been recorded since the last size update was
     * written.
     */
    public int smallestTableSize = Integer.MAX_VALUE;
    public int dynamicTableCount;
    public boolean sizeUpdatePending;

    public HpackWriter(BufferSink bufferSink) {
        this.useCompression = true;
        this.sink = bufferSink;
        Header2[] headers = new Header2[8];
        this.dynamicTable = headers;
        this.nextEntryIndex = headers.length - 1;
    }

    /**
     * Drops oldest entries until at least i bytes are freed or none are left; i of zero or less
     * does nothing. Example: length 8, slots 5 to 7 sized 30, 40, 60 and i = 70 evicts slots 7 and
     * 6, moves slot 5 to slot 7, nulls slots 5 and 6 and moves nextEntryIndex from 4 to 6.
     */
    public final void evictToRecoverBytes(int i) {
        int i2;
        if (i <= 0) {
            return;
        }
        int length = this.dynamicTable.length - 1;
        int i3 = 0;
        while (true) {
            i2 = this.nextEntryIndex;
            if (length < i2 || i <= 0) {
                break;
            }
            Header2[] headers = this.dynamicTable;
            i -= headers[length].hpackSize;
            this.dynamicTableByteCount -= headers[length].hpackSize;
            this.dynamicTableCount--;
            i3++;
            length--;
        }
        Header2[] table = this.dynamicTable;
        System.arraycopy(table, i2 + 1, table, i2 + 1 + i3, this.dynamicTableCount);
        Arrays.fill(this.dynamicTable, this.nextEntryIndex + 1, this.nextEntryIndex + 1 + i3, null);
        this.nextEntryIndex += i3;
    }

    public final void insertIntoDynamicTable(Header2 header) {
        int maxDynamicTableByteCount = this.maxDynamicTableByteCount;
        int i = header.hpackSize;
        // A header larger than the whole limit empties the table and is itself not stored.
        if (i > maxDynamicTableByteCount) {
            Header2[] headers = this.dynamicTable;
            ag.w0(headers, null, 0, headers.length);
            this.nextEntryIndex = this.dynamicTable.length - 1;
            this.dynamicTableCount = 0;
            this.dynamicTableByteCount = 0;
            return;
        }
        // With a max of 4096, 4000 bytes in use and a 200-byte header, 104 bytes are requested; a
        // result of zero or less evicts nothing.
        evictToRecoverBytes((this.dynamicTableByteCount + i) - maxDynamicTableByteCount);
        int i2 = this.dynamicTableCount + 1;
        Header2[] table = this.dynamicTable;
        // When full, the array doubles with the old entries in its upper half, so the next free
        // slot is the last index of the lower half.
        if (i2 > table.length) {
            Header2[] grown = new Header2[table.length * 2];
            System.arraycopy(table, 0, grown, table.length, table.length);
            this.nextEntryIndex = this.dynamicTable.length - 1;
            this.dynamicTable = grown;
        }
        int i3 = this.nextEntryIndex;
        this.nextEntryIndex = i3 - 1;
        this.dynamicTable[i3] = header;
        this.dynamicTableCount++;
        this.dynamicTableByteCount += i;
    }

    /**
     * Uses the Huffman form, flagged by 128 in the 7-bit length prefix, only when its total code
     * bits rounded up to bytes is strictly below the raw length; a tie keeps the raw bytes.
     */
    public final void writeByteString(ByteString byteString) {
        int i = 0;
        if (this.useCompression) {
            int size2 = byteString.size();
            long bitCount = 0;
            int i2 = 0;
            while (true) {
                if (i2 >= size2) {
                    break;
                }
                byte b = byteString.getByte(i2);
                byte[] bytes = ByteConstants.BYTES;
                bitCount += (long) HuffmanTable.CODE_LENGTHS[b & 0xff];
                i2++;
            }
            if (((int) ((bitCount + 7) >> 3)) < byteString.size()) {
                BufferSink sink = new BufferSink();
                int size3 = byteString.size();
                int i3 = 0;
                long accumulator = 0;
                while (i < size3) {
                    int index = byteString.getByte(i) & 0xff;
                    int code = HuffmanTable.CODES[index];
                    byte codeLength = HuffmanTable.CODE_LENGTHS[index];
                    accumulator = (accumulator << codeLength) | code;
                    i3 += codeLength;
                    while (i3 >= 8) {
                        i3 -= 8;
                        sink.writeByte((int) (accumulator >> i3));
                    }
                    i++;
                }
                // Pads the last byte with one bits: with 3 bits left, they shift up by 5 and are
                // ORed with 255 >>> 3, which is five ones.
                if (i3 > 0) {
                    sink.writeByte((int) ((accumulator << (8 - i3)) | (255 >>> i3)));
                }
                ByteString encoded = sink.readByteString(sink.size);
                writeInt(encoded.size(), 127, 128);
                this.sink.write(encoded);
                return;
            }
        }
        writeInt(byteString.size(), 127, 0);
        this.sink.write(byteString);
    }

    public final void writeHeaders(ArrayList arrayList) {
        // Sends the smallest size seen only if it is below the current maximum, then always the
        // maximum, each with a 5-bit prefix and flag 32.
        if (this.sizeUpdatePending) {
            int i = this.smallestTableSize;
            if (i < this.maxDynamicTableByteCount) {
                writeInt(i, 31, 32);
            }
            this.sizeUpdatePending = false;
            this.smallestTableSize = Integer.MAX_VALUE;
            writeInt(this.maxDynamicTableByteCount, 31, 32);
        }
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            Header2 header = (Header2) arrayList.get(i2);
            ByteString byteStringAsciiLowercase = header.name.toAsciiLowercase();
            Integer num = (Integer) HpackTables.NAME_TO_FIRST_INDEX.get(byteStringAsciiLowercase);
            ByteString byteString = header.value;
            int headerIndex;
            int headerNameIndex;
            if (num != null) {
                int iIntValue = num.intValue();
                headerIndex = iIntValue + 1;
                // Values are compared only for one-based indices 2 through 7, against this entry
                // and the next: a name at position 1 gives 2, full index 2 or 3 on a value match,
                // else name index 2 alone.
                if (2 <= headerIndex && headerIndex < 8) {
                    Header2[] staticTable = HpackTables.STATIC_TABLE;
                    if (Intrinsics.areEqual(staticTable[iIntValue].value, byteString)) {
                        headerNameIndex = headerIndex;
                    } else if (Intrinsics.areEqual(staticTable[headerIndex].value, byteString)) {
                        headerNameIndex = headerIndex;
                        headerIndex = iIntValue + 2;
                    } else {
                        headerNameIndex = headerIndex;
                        headerIndex = -1;
                    }
                } else {
                    headerNameIndex = headerIndex;
                    headerIndex = -1;
                }
            } else {
                headerNameIndex = -1;
                headerIndex = -1;
            }
            // Scans newest to oldest, the newest being index STATIC_TABLE.length + 1; a full match
            // stops the scan, and a name match counts only if the static table gave none.
            if (headerIndex == -1) {
                int i4 = this.nextEntryIndex + 1;
                int length = this.dynamicTable.length;
                while (true) {
                    if (i4 >= length) {
                        break;
                    }
                    Header2 entry = this.dynamicTable[i4];
                    if (Intrinsics.areEqual(entry.name, byteStringAsciiLowercase)) {
                        Header2 sameEntry = this.dynamicTable[i4];
                        if (Intrinsics.areEqual(sameEntry.value, byteString)) {
                            headerIndex = HpackTables.STATIC_TABLE.length + (i4 - this.nextEntryIndex);
                            break;
                        } else if (headerNameIndex == -1) {
                            headerNameIndex = i4 - this.nextEntryIndex + HpackTables.STATIC_TABLE.length;
                        }
                    }
                    i4++;
                }
            }
            if (headerIndex != -1) {
                writeInt(headerIndex, 127, 128);
            } else if (headerNameIndex == -1) {
                this.sink.writeByte(64);
                writeByteString(byteStringAsciiLowercase);
                writeByteString(byteString);
                insertIntoDynamicTable(header);
            } else if (byteStringAsciiLowercase.startsWith(Header2.PSEUDO_PREFIX) && !Intrinsics.areEqual(Header2.TARGET_AUTHORITY, byteStringAsciiLowercase)) {
                writeInt(headerNameIndex, 15, 0);
                writeByteString(byteString);
            } else {
                writeInt(headerNameIndex, 63, 64);
                writeByteString(byteString);
                insertIntoDynamicTable(header);
            }
        }
    }

    /**
     * Values below the mask i2 fit one byte ORed with flag i3; larger ones fill the prefix and
     * send the rest in 7-bit groups, low first, with 128 marking more. Example: writeInt(1337, 31,
     * 0) writes 31, 154, 10.
     */
    public final void writeInt(int i, int i2, int i3) {
        if (i < i2) {
            this.sink.writeByte(i | i3);
            return;
        }
        this.sink.writeByte(i2 | i3);
        int i4 = i - i2;
        while (i4 >= 128) {
            this.sink.writeByte((i4 & 127) | 128);
            i4 >>>= 7;
        }
        this.sink.writeByte(i4);
    }
}
