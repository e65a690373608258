/*
 * Runs one of three jobs picked by kind, and every job returns -1. Kind 1 calls the owner's a.b
 * with the payload; on IOException it logs and calls c(PROTOCOL_ERROR) on the payload. Kind 0
 * passes the owner and the ref's settings to a.a. Any other kind merges received settings into
 * reader.c.x, queues a kind 0 task, writes them through H, then adds the change to each lu1's f.
 */
package unnamed

import java.io.IOException

import kotlin.jvm.internal.Ref

import okhttp3.internal.http2.ErrorCode

class ListenerTask(
    @JvmField val kind: Int,
    name: String,
    @JvmField val owner: Any,
    @JvmField val payload: Any
) : ah4(name, true) {
    override fun a(): Long {
        when (kind) {
            1 -> {
                try {
                    (owner as gu1).a.b(payload as lu1)
                } catch (e: IOException) {
                    w43.i(4, "Http2Connection.Listener failure for " + (owner as gu1).d, e)
                    // An IOException from c is swallowed, so the task still returns -1 after the
                    // logged failure.
                    try {
                        (payload as lu1).c(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return -1
            }
            0 -> {
                (owner as gu1).a.a(
                    owner,
                    (payload as Ref.ObjectRef<*>).element as v14
                )
                return -1

            }
        }
        // merge the received settings and grow every stream's window by the change
        val reader = owner as au1
        val settings = payload as v14
        val ref = Ref.ObjectRef<v14>()
        val lus: Array<lu1>?
        val length: Long

        // H stays locked through the write below, so one task's merge and write cannot interleave
        // with another's.
        synchronized(reader.c.H) {
            synchronized(reader.c) {
                val x: v14 = reader.c.x
                val mergedSettings = v14()
                mergedSettings.b(x)
                mergedSettings.b(settings)
                // For example, a() of 100 before and 300 after gives 200, which is added to each f
                // below; a drop gives a negative value.
                length = mergedSettings.a().toLong() - x.a()
                lus =
                    if (length != 0L && reader.c.c.isNotEmpty()) reader.c.c.values.toTypedArray() else null
                ref.element = mergedSettings
                reader.c.x = mergedSettings
                // ref is filled before queuing, so the kind 0 task reads the merged settings.
                reader.c.o.c(ListenerTask(
                    0,
                    "${reader.c.d} onSettings",
                    reader.c,
                    ref
                ), 0L)
            }
            try {
                reader.c.H.b(ref.element)
            } catch (e: IOException) {
                reader.c.e(
                    e
                )
            }
        }

        if (lus != null) {
            for (lu in lus) {
                synchronized(lu) {
                    lu.f += length
                    // Only growth wakes waiting threads; a drop just lowers f.
                    if (length > 0L) {
                        (lu as java.lang.Object).notifyAll()
                    }
                }
            }
        }

        return -1L
        
    }
}
