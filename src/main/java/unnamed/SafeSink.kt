/*
 * Wraps an Okio sink so an IOException from write, flush or close goes to onError instead of being
 * thrown; once one call has failed, later calls stop reaching the delegate.
 */
package unnamed

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class SafeSink(
	delegate: Sink,
	private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {
	private var failed = false

	override fun close() {
		if (failed) return
		try {
			super.close()
		} catch (e: IOException) {
			failed = true
			onError(e)
		}
	}

	override fun flush() {
		if (failed) return
		try {
			super.flush()
		} catch (e: IOException) {
			failed = true
			onError(e)
		}
	}

	override fun write(
		source: Buffer,
		byteCount: Long,
	) {
		// Consume the bytes anyway, as a real write would drain the source buffer.
		if (failed) {
			source.skip(byteCount)
			return
		}
		try {
			super.write(source, byteCount)
		} catch (e: IOException) {
			failed = true
			onError(e)
		}
	}
}
