/*
 * Passes a packet tag with a stream or raw bytes straight to ContentPacket.
 */
package unnamed;

public final class PgpPacketInput extends ContentPacket {
	public PgpPacketInput(int tag, PgpInputStream is)
	{
		super(tag, is);
	}

	public PgpPacketInput(int tag, byte[] contents)
	{
		super(tag, contents);
	}
}
