package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import okio.ByteString;

/**
 * Decodes HPACK header blocks. Its dynamic table fills from the end of the array toward index
 * zero, so live entries sit at nextDynamicIndex + 1 through the last slot.
 */
public final class HpackReader {
  public final BufferedSource source;

  public final ArrayList<Header> headerList = new ArrayList<>();

  public HpackReader(Source source) {
    this.source = CommonUtils.bufferSource(source);
    dynamicTable = new Header[8];
    // The first insert goes into the last of the 8 slots.
    nextDynamicIndex = dynamicTable.length - 1;
  }

  /** Entries of the dynamic table; the newest entry sits at the lowest used index. */
  public Header[] dynamicTable;

  /**
   * The element in {@link #dynamicTable} to overwrite on the next call to {@link
   * #insertHeader(Header)}. Starts high and counts down to zero.
   */
  public int nextDynamicIndex;

  public int dynamicTableLength;
  public int dynamicTableByteCount;
  public int maxDynamicTableByteCount = 4096;

  public final void insertHeader(Header header) {
    headerList.add(header);

    int delta = header.size;
    int maximumDynamicTableByteCount = maxDynamicTableByteCount;

    // A header larger than the whole size limit empties the table and is not stored.
    if (delta > maximumDynamicTableByteCount) {
      ArraysKt.fill(dynamicTable, null);
      nextDynamicIndex = dynamicTable.length - 1;
      dynamicTableLength = 0;
      dynamicTableByteCount = 0;
      return;
    }
    // Example: with 4000 bytes used, a 200-byte header and a 4096 limit, 104 bytes must be evicted
    // first. A value of zero or less evicts nothing.
    int bytesToRecover = (dynamicTableByteCount + delta) - maximumDynamicTableByteCount;
    evictEntries(bytesToRecover);

    // When the array is full, the entries are copied into the upper half of an array twice the
    // size, so the next insert lands just below them. Example: 8 slots grow to 16, the entries
    // move to 8..15, and the next index becomes 7.
    if (dynamicTableLength + 1 > dynamicTable.length) {
      Header[] doubled = new Header[dynamicTable.length * 2];
      System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
      nextDynamicIndex = dynamicTable.length - 1;
      dynamicTable = doubled;
    }
    int index = nextDynamicIndex--;
    dynamicTable[index] = header;
    dynamicTableLength++;
    dynamicTableByteCount += delta;
  }

  /** Removes the oldest entries until {@code bytesToEvict} bytes are freed; returns how many were removed. */
  public final int evictEntries(int bytesToEvict) {
    int entriesEvicted = 0;
    if (bytesToEvict > 0) {
      // Walks from the oldest entry (highest index) toward the newest and stops once enough bytes
      // are freed, so it may free more than was asked.
      for (int j = dynamicTable.length - 1; j >= nextDynamicIndex && bytesToEvict > 0; j--) {
        int entrySize = dynamicTable[j].size;
        bytesToEvict -= entrySize;
        dynamicTableByteCount -= entrySize;
        dynamicTableLength--;
        entriesEvicted++;
      }
      // Slides the surviving entries up by the number evicted so they stay packed against the end
      // of the array.
      System.arraycopy(dynamicTable, nextDynamicIndex + 1, dynamicTable,
          nextDynamicIndex + 1 + entriesEvicted, dynamicTableLength);
      nextDynamicIndex += entriesEvicted;
    }
    return entriesEvicted;
  }

  public final ByteString getHeader(int index) throws IOException {
    // Indices inside the static table resolve there. Larger ones count into the dynamic table,
    // newest entry first. The error message reports the index one-based.
    if (index >= 0 && index <= StaticTable.entries.length - 1) {
      return StaticTable.entries[index].name;
    } else {
      int dynamicTableIndex = index - StaticTable.entries.length;
      int i = nextDynamicIndex + 1 + dynamicTableIndex;
      if (i < 0 || i >= dynamicTable.length) {
        throw new IOException("Header index too large " + (index + 1));
      }
      return dynamicTable[i].name;
    }
  }

  /**
   * Reads a byte string encoded using HTTP/2's hpack algorithm.
   */
  public final ByteString readByteString() {
    BufferedSource input = this.source;
    int firstByte = input.readByte() & 255;
    // The top bit flags Huffman coding, and the low 7 bits start the length.
    boolean huffmanDecode = (firstByte & 0x80) == 0x80; // 1ooo_oooo

    int length = readInt(firstByte, 0x7f); // 0ooo_oooo
    if (!huffmanDecode) {
      return input.readByteString(length);
    }

    long j = length;
    BufferSink out = new BufferSink();
    BufferedSource source = input;
    PolyMatrix root = HuffmanTable.root;
    PolyMatrix node = root;
    int data = 0;
    int bitCount = 0;

    // Each input byte goes into a bit accumulator, and the tree is walked 8 bits at a time. A leaf
    // emits node.rows and consumes only node.cols bits. An inner node consumes all 8.
    for (long i = 0; i < j; i++) {
      data = data << 8 | (source.readByte() & 0xff);
      bitCount += 8;
      while (bitCount >= 8) {
        PolyMatrix[] children = (PolyMatrix[]) node.data;
        CommonUtils.checkNotNull(children);
        int childIndex = data >>> bitCount - 8 & 0xff;
        node = children[childIndex];
        CommonUtils.checkNotNull(node);
        PolyMatrix[] grandChildren = (PolyMatrix[]) node.data;
        if (grandChildren == null) {
          out.writeByte(node.rows);
          bitCount -= node.cols;
          node = root;
        } else {
          bitCount -= 8;
        }
      }
    }
    // Decodes the fewer than 8 leftover bits, left-aligned into a lookup byte. It stops at an
    // inner node or a code longer than the bits left, which leaves those bits as padding.
    while (bitCount > 0) {
      PolyMatrix[] children = (PolyMatrix[]) node.data;
      CommonUtils.checkNotNull(children);
      int lookupBits = data << 8 - bitCount & 0xff;
      PolyMatrix child = children[lookupBits];
      CommonUtils.checkNotNull(child);
      PolyMatrix[] nextGrandChildren = (PolyMatrix[]) child.data;
      if (nextGrandChildren != null || child.cols > bitCount) {
        break;
      }
      out.writeByte(child.rows);
      bitCount -= child.cols;
      node = root;
    }

    return out.readByteString(out.size);
  }

  /**
   * Reads an HPACK integer whose first bits are held in {@code firstByte}.
   *
   * @param firstByte the byte holding the integer's prefix
   * @param prefixMask mask selecting the prefix bits of {@code firstByte}
   */
  public final int readInt(int firstByte, int prefixMask) {
    int prefix = firstByte & prefixMask;
    // Example: with mask 0x7f, a first byte of 0x0a yields 10.
    if (prefix < prefixMask) return prefix; // This was a single byte value.

    // Each continuation byte adds 7 bits, lowest group first. Example: prefix 31 followed by 0x9a
    // 0x0a gives 31 + 26 + (10 << 7) = 1337.
    int result = prefixMask;
    int shift = 0;
    while (true) {
      int b = source.readByte() & 0xff;
      if ((b & 0x80) == 0) return result + (b << shift); // Last byte of the value.
      result += (b & 0x7f) << shift; // Add the low-order 7 bits to the result.
      shift += 7;
    }
  }
}
