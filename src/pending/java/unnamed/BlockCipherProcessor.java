/*
 * Contract for processing data in blocks: init with key parameters, report the block size, then
 * process a block.
 */
package unnamed;

public interface BlockCipherProcessor
{
	void init(KeyParameters params);

	int getBlockSize();

	void processBlock(KeyParameters keyParams, byte[] data, int offset);
}
