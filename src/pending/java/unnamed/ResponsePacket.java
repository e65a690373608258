/*
 * Packet with type code 9 and no body: writeTo writes nothing, and the constructor passes its int
 * and context unchanged to BasePacket.
 */
package unnamed;

public final class ResponsePacket extends BasePacket implements WritablePacket {
    public ResponsePacket(int i, PacketContext packetContext) {
        super(i, packetContext);
    }

    @Override
    public final void writeTo(ByteSink byteSink) {
    }

    @Override
    public final int getType() {
        return 9;
    }
}
