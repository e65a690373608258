/*
 * Packet type that adds nothing to TaggedPacket; it is built from a tag plus either a PacketInput
 * or raw bytes.
 */
package unnamed;

public final class BytePacket extends TaggedPacket {
    public BytePacket(final int packetTag, final PacketInput in) {
        super(packetTag, in);
    }

    public BytePacket(final int packetTag, final byte[] raw) {
        super(packetTag, raw);
    }
}
