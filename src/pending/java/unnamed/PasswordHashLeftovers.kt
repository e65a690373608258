@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.assist.AssistStructure
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.style.CharacterStyle
import android.util.Log
import android.view.ViewStructure
import android.view.WindowManager
import android.widget.Toast
import androidx.biometric.BiometricManager
import com.mikepenz.iconics.utils.IconicsTypefaceSpan
import com.dalmetix.android.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.CancellationException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.Result
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.DispatchException
import okio.ByteString
import org.pgpainless.algorithm.SignatureType
import org.pgpainless.exception.SignatureValidationException

/**
 * The parts of the merged PasswordHash that are library internals, not app helpers (moved out of
 * PasswordHash.kt): a hash sink base, coroutine dispatch internals, OkHttp header checks, OpenPGP
 * signature checks, span and trie writers. Nothing in the app calls them and their partner classes
 * are not in the sources, so this file stays out of the build.
 */
abstract class PasswordHashLeftovers : HashFunction, HashSink, Encodable {
    open fun digestBytes(bytes: ByteArray): HashSink {
        return putBytesRange(0, bytes.size, bytes)
    }

    override fun hashBytes(bytes: ByteArray): HashCode {
        return digestBytes(bytes)
    }

    override fun hashString(sequence: CharSequence, charset: Charset): HashSink {
        return putString(sequence, charset)
    }

    override fun putString(sequence: CharSequence, charset: Charset): HashSink {
        return digestBytes(sequence.toString().toByteArray(charset))
    }

    abstract fun appendChar(c: Char): HashSink

    abstract fun applyTransform(canvas: Canvas2?, first: Float, second: Float): Unit


    abstract fun writeTo(outputStream: ByteSink?): Unit


    override fun getEncoded(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val sink = ByteSink(byteArrayOutputStream, false)
        writeTo(sink)
        sink.close()
        return byteArrayOutputStream.toByteArray()
    }

    companion object {
        @JvmField
        val undefinedState: PlayCoreLogger = PlayCoreLogger("UNDEFINED", 7)
        @JvmField
        val reusableClaimedState: PlayCoreLogger = PlayCoreLogger("REUSABLE_CLAIMED", 7)
        @JvmField
        val bitFlags: BitFlags = BitFlags(2)
        @JvmField
        val emptyCallback: EmptyCallback = EmptyCallback()
        @JvmField
        val noOpHandler: EmptyIterable = EmptyIterable()

        @JvmStatic
        fun buildHeaders(vararg namesAndValues: String): Headers2? {
            // Names and values alternate, so an odd count throws IllegalArgumentException.
            require(!(namesAndValues.size % 2 != 0)) { "Expected alternating header names and values" }
            @Suppress("UNCHECKED_CAST")
            var headers = namesAndValues.clone() as Array<String>
            for (i in headers.indices) {
                var header: String? = headers[i]
                require(header != null) { "Headers cannot be null" }
                headers[i] = header.trim()
            }
            var j = 0
            // Names sit at even indexes with their values right after, and the loop checks each
            // pair up to last. A negative last skips all checks.
            val last = ProgressionBounds.lastElement(0, headers.size - 1, 2)
            if (last >= 0) {
                do {
                    var name = headers[j]
                    var value = headers[j + 1]
                    checkHeaderName(name)
                    checkHeaderValue(value, name)
                    if (j == last) {
                        break
                    }
                    j += 2
                } while (true)
            }
            return Headers2(headers)
        }

        // Resumes the continuation, dispatching or running it on the current event loop as needed.
        @JvmStatic
        fun resumeWithDispatch(continuation: Continuation<Any?>, result: Result<Any?>): Unit {
            val successForInternal: Any?
            if (continuation !is SuspendResumeFrame) {
                continuation.resumeWith(result)
                return
            }
            val frame = continuation
            val failure = result.exceptionOrNull()
            // A failure is boxed as FailureResult so that one state field can carry either outcome
            // to the frame when it runs later.
            successForInternal = if (failure == null) result.getOrNull() else FailureResult(failure, false)
            val delegate = frame.continuation
            val context = delegate.context
            val dispatcher = frame.dispatcher
            val dispatchNeeded: Boolean = isDispatchNeededSafely(dispatcher, context)
            // The result is stored in the frame before dispatching, because the frame is the
            // Runnable that reads it on the dispatcher's thread.
            if (dispatchNeeded) {
                frame.state = successForInternal
                frame.resumeMode = 1
                dispatchSafely(dispatcher, delegate.context, frame)
                return
            }
            val eventLoop = EventLoops.current()
            // An unconfined loop is already running on this thread, so the frame is queued there
            // and runs after the current event instead of nesting inside it.
            if (eventLoop.isUnconfinedLoopActive()) {
                frame.state = successForInternal
                frame.resumeMode = 1
                eventLoop.dispatchUnconfined(frame)
                return
            }
            // The use count goes up before resuming and down in the finally, so it stays balanced
            // even when resuming throws.
            eventLoop.incrementUseCount(true)
            try {
                val job = delegate.context.get(CoroutineKeys.JOB) as CoroutineJob?
                if (job == null || job.isActive) {
                    var undispatchedMarker: UndispatchedMarker? = null
                    val countOrElement = frame.countOrElement
                    val delegateContext = delegate.context
                    val updateThreadContext: Any? =
                        StringUtils2.updateThreadContext(delegateContext, countOrElement)
                    // The delegate context's thread elements are in place only for the resume
                    // itself. NO_THREAD_ELEMENTS means there is nothing to install.
                    if (updateThreadContext !== StringUtils2.NO_THREAD_ELEMENTS) {
                        undispatchedMarker = UndispatchedSupport.start(delegate, delegateContext, updateThreadContext)
                    }
                    try {
                        delegate.resumeWith(result)
                    } finally {
                        if (undispatchedMarker == null || undispatchedMarker.clearThreadContext()) {
                            StringUtils2.restoreThreadContext(delegateContext, updateThreadContext)
                        }
                    }
                } else {
                    frame.resumeWith(Result.failure(job.cancellationException))
                }
                // Events queued on the unconfined loop during the resume are drained before the
                // use count drops.
                do {
                } while (eventLoop.processUnconfinedEvent())
            } catch (th: Throwable) {
                // A throwable from the resume or from the drained events goes to the frame's fatal
                // handler and does not reach the caller.
                frame.handleFatalException(th)
            } finally {
                eventLoop.decrementUseCount(true)
            }
        }

        @JvmStatic
        fun dispatchSafely(dispatcher: CoroutineDispatcher, context: CoroutineContext, runnable: Runnable) {
            // Any throwable from the dispatcher is rethrown as DispatchException carrying the
            // dispatcher and the context.
            try {
                dispatcher.dispatch(context, runnable)
                return
            } catch (th: Throwable) {
                throw DispatchException(th, dispatcher, context)
            }
        }

        @JvmStatic
        fun isDispatchNeededSafely(dispatcher: CoroutineDispatcher, context: CoroutineContext): Boolean {
            // isDispatchNeeded failures get the same wrapping as dispatch failures in
            // dispatchSafely.
            try {
                return dispatcher.isDispatchNeeded(context)
            } catch (th: Throwable) {
                throw DispatchException(th, dispatcher, context)
            }
        }

        @JvmStatic
        fun setPrimitiveValue(session: Session, value: Int) {
            var token = Token()
            token.value = value
            session.token = token
        }

        @JvmStatic
        @Throws(SignatureValidationException::class)
        fun verifyDirectKeySignature(signature: KeySignature, signingKey: PgpPublicKey, policy: PgpPolicy, date: Date): Unit {
            // The checks run in order, and the first failure throws SignatureValidationException.
            // A signature older than the signing key is always rejected; the not-yet-valid and
            // expired checks are skipped when isExemptFromValidityPeriod holds.
            SignatureTypeCheck(arrayOf(SignatureType.DIRECT_KEY), 1).validate(signature)
            PolicyCheck(signingKey, policy, 0).validate(signature)
            if (signingKey.keyPacket.keyCreationTime().compareTo(signature.signatureCreationTime()) > 0) {
                throw SignatureValidationException(
                    "Signature predates key (key creation: " + ObjectUtils.formatUtcDate(
                        signingKey.keyPacket.keyCreationTime()
                    ) + ", signature creation: " + ObjectUtils.formatUtcDate(signature.signatureCreationTime()) + ")"
                )
            }
            if (!AbstractParamSpec.isExemptFromValidityPeriod(signature) && signature.signatureCreationTime().compareTo(date) as Int > 0) {
                throw SignatureValidationException(
                    "Signature was created at " + ObjectUtils.formatUtcDate(signature.signatureCreationTime()) + " and is therefore not yet valid at " + ObjectUtils.formatUtcDate(
                        date
                    )
                )
            }
            if (!AbstractParamSpec.isExemptFromValidityPeriod(signature)) {
                val expiration = AbstractParamSpec.expirationDate(signature) as Date?
                if (expiration != null && expiration.compareTo(date) < 0) {
                    throw SignatureValidationException(
                        "Signature is already expired (expiration: " + ObjectUtils.formatUtcDate(
                            expiration
                        ) + ", validation: " + ObjectUtils.formatUtcDate(date) + ")"
                    )
                }
            }
            EmbeddedPrimaryKeyBindingValidator(signingKey, signingKey, 1).validate(signature)
        }

        @JvmStatic
        @Throws(SignatureValidationException::class)
        fun verifyUserIdCertification(
            userId: String,
            signature: KeySignature,
            signingKey: PgpPublicKey,
            policy: PgpPolicy,
            date: Date
        ): Unit {
            val companion = SignatureType.Companion
            var typeCode = signature.signaturePacket.typeCode
            val type = companion.b(typeCode)
            // The packet's type code picks the rules. The four certification types are checked
            // here, a certification revocation goes to verifyCertificationRevocation with
            // signingKey as both signer and target, and any other type throws.
            when (type) {
                SignatureType.GENERIC_CERTIFICATION, SignatureType.NO_CERTIFICATION, SignatureType.CASUAL_CERTIFICATION, SignatureType.POSITIVE_CERTIFICATION -> {
                    SignatureTypeCheck(signingKey, 3).validate(signature)
                    SignatureTypeCheck(
                        arrayOf(
                            SignatureType.POSITIVE_CERTIFICATION,
                            SignatureType.CASUAL_CERTIFICATION,
                            SignatureType.GENERIC_CERTIFICATION,
                            SignatureType.NO_CERTIFICATION
                        ), 1
                    ).validate(signature)
                    PolicyCheck(signingKey, policy, 0).validate(signature)
                    TimeCheck(0, date).validate(signature)
                    TimeCheck(1, date).validate(signature)
                    IssuerCheck(signingKey, userId, signingKey).validate(signature)
                }
                SignatureType.CERTIFICATION_REVOCATION -> verifyCertificationRevocation(
                    userId,
                    signature,
                    signingKey,
                    signingKey,
                    policy,
                    date
                )
                else -> {
                    throw SignatureValidationException("Signature is not a valid user-id certification/revocation signature: $type")
                }
            }
        }

        @JvmStatic
        @Throws(SignatureValidationException::class)
        fun verifySubkeyRevocation(
            signature: KeySignature,
            signingKey: PgpPublicKey,
            subkey: PgpPublicKey,
            policy: PgpPolicy,
            referenceTime: Date
        ) {
            SignatureTypeCheck(
                arrayOf(SignatureType.SUBKEY_REVOCATION),
                1
            ).validate(signature)
            PolicyCheck(signingKey, policy, 0).validate(signature)
            // The creation time is compared with the subkey's, not the signing key's, so a
            // revocation older than the subkey is rejected.
            if (subkey.keyPacket.keyCreationTime().compareTo(signature.signatureCreationTime()) > 0) {
                throw SignatureValidationException("Signature predates key (key creation: " + ObjectUtils.formatUtcDate(subkey.keyPacket.keyCreationTime()) + ", signature creation: " + ObjectUtils.formatUtcDate(signature.signatureCreationTime()) + ")")
            }
            TimeCheck(0, referenceTime).validate(signature)
            TimeCheck(1, referenceTime).validate(signature)
            EmbeddedPrimaryKeyBindingValidator(signingKey, subkey, 1).validate(signature)
        }

        @JvmStatic
        @Throws(SignatureValidationException::class)
        fun verifySubkeyBinding(
            signature: KeySignature,
            signingKey: PgpPublicKey,
            subkey: PgpPublicKey,
            policy: PgpPolicy,
            date: Date
        ): Unit {
            SignatureTypeCheck(arrayOf(SignatureType.SUBKEY_BINDING), 1).validate(signature)
            PolicyCheck(signingKey, policy, 0).validate(signature)
            // As with revocation, the binding must not be older than the subkey it binds.
            if (subkey.keyPacket.keyCreationTime().compareTo(signature.signatureCreationTime()) > 0) {
                throw SignatureValidationException(
                    "Signature predates key (key creation: " + ObjectUtils.formatUtcDate(
                        subkey.keyPacket.keyCreationTime()
                    ) + ", signature creation: " + ObjectUtils.formatUtcDate(signature.signatureCreationTime()) + ")"
                )
            }
            TimeCheck(0, date).validate(signature)
            TimeCheck(1, date).validate(signature)
            PrimaryKeyBindingCheck(subkey, policy, date, signingKey).validate(signature)
            EmbeddedPrimaryKeyBindingValidator(signingKey, subkey, 2).validate(signature)
        }

        @JvmStatic
        @Throws(SignatureValidationException::class)
        fun verifyCertificationRevocation(
            userId: String,
            signature: KeySignature,
            signingKey: PgpPublicKey,
            targetKey: PgpPublicKey,
            policy: PgpPolicy,
            referenceTime: Date
        ) {
            SignatureTypeCheck(
                signingKey,
                3
            ).validate(signature)
            SignatureTypeCheck(
                arrayOf(SignatureType.CERTIFICATION_REVOCATION),
                1
            ).validate(signature)
            PolicyCheck(signingKey, policy, 0).validate(signature)
            TimeCheck(0, referenceTime).validate(signature)
            TimeCheck(1, referenceTime).validate(signature)
            IssuerCheck(signingKey, userId, targetKey).validate(signature)
        }

        @JvmStatic
        fun runWithContext(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: BinaryFunction<Any?, Any?, Any?>?,
            continuation: Continuation<*>?
        ): Any? {
            // The thread context set here is restored in the finally, even when the block throws
            // or the continuation is null.
            val threadState = StringUtils2.updateThreadContext(context, countOrElement)
            var invoke: Any?
            try {
                val wrapper = ContinuationWrapper(continuation!!, context)
                // A BaseContinuationImpl block is called directly after checking that it takes two
                // arguments. Any other block goes through SuspendLambdas.invokeWrapped.
                invoke = if (block !is BaseContinuationImpl) {
                    SuspendLambdas.invokeWrapped(
                        block!!,
                        value,
                        wrapper
                    )
                } else {
                    Logger2.checkFunctionArity(2, block)
                    block.invoke(value, wrapper)
                }
            } finally {
                StringUtils2.restoreThreadContext(context, threadState)
            }
            if (invoke === CoroutineSingletons.COROUTINE_SUSPENDED) {
                // suspended: the result is delivered later through the continuation
            }
            return invoke
        }

        @JvmStatic
        fun getDigestName(digest: Digest): String {
            var algorithmName = digest.algorithmName
            var indexOf = algorithmName.indexOf('-')
            // Removes the first hyphen, so "SHA-256" becomes "SHA256", while SHA3 names such as
            // "SHA3-256" keep theirs. A hyphen at index 0 is left alone.
            if (indexOf > 0 && !algorithmName.startsWith("SHA3")) {
                algorithmName =
                    algorithmName.substring(0, indexOf) + algorithmName.substring(indexOf + 1)
            }
            return algorithmName
        }

        @JvmStatic
        fun applySpans(
            text: Spannable,
            list: LinkedList<SpanSpec>,
            list1: LinkedList<CharacterStyle?>?,
            map: HashMap<String?, MutableList<CharacterStyle?>?>?
        ): Unit {
            val iterator: Iterator<SpanSpec> = list.iterator()
            while (iterator.hasNext()) {
                val spanSpec = iterator.next()
                // span wins over fallbackSpan. Only when both are null does the icon become a
                // typeface span, and a spec with none of the three gets no base span.
                var obj: Any? = spanSpec.span
                if (obj == null) {
                    obj = spanSpec.fallbackSpan
                }
                val spanFlags = spanSpec.flags
                if (obj != null) {
                    text.setSpan(obj, spanSpec.start, spanSpec.end, spanFlags)
                } else {
                    val fragment = spanSpec.icon
                    if (fragment != null) {
                        text.setSpan(
                            IconicsTypefaceSpan((fragment as IconFontRegistry).typeface),
                            spanSpec.start,
                            spanSpec.end,
                            33
                        )
                    }
                }
                if (map != null) {
                    val containsKey = map.containsKey(spanSpec.styleKey)
                    val styleKey = spanSpec.styleKey
                    // A styleKey present in the map gets only the mapped styles, even when the
                    // mapped list is null. list1 applies to keys missing from the map, or to every
                    // spec when map is null.
                    if (containsKey) {
                        val styles = map[styleKey]
                        if (styles != null) {
                            for (characterStyle in styles) {
                                // CharacterStyle.wrap gives a fresh span each time, because
                                // setting the same span object again on a Spannable moves it
                                // rather than adding a copy.
                                text.setSpan(
                                    CharacterStyle.wrap(characterStyle),
                                    spanSpec.start,
                                    spanSpec.end,
                                    spanFlags
                                )
                            }
                        }
                        continue
                    }
                }
                if (list1 != null) {
                    for (characterStyle in list1) {
                        text.setSpan(CharacterStyle.wrap(characterStyle), spanSpec.start, spanSpec.end, spanFlags)
                    }
                }
            }
        }

        // Encodes the sorted byte strings in [fromIndex, toIndex) as trie nodes into the sink.
        @JvmStatic
        fun writeTrieNodes(
            nodeOffset: Long,
            sink: BufferSink?,
            byteOffset: Int,
            byteStrings: java.util.ArrayList<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: java.util.ArrayList<Int>
        ) {
            // Preconditions: the range is non-empty, and every string in it is at least byteOffset
            // bytes long. Positions are counted in 4-byte ints. nodeOffset is where this sink's
            // first int lands in the final output, so sink.size / 4 + nodeOffset is the absolute
            // position of the node about to be written.
            val start: Int
            if (fromIndex >= toIndex) {
                throw java.lang.IllegalArgumentException("Failed requirement.".toString())
            }
            for (index in fromIndex until toIndex) {
                if (byteStrings[index].size < byteOffset) {
                    throw java.lang.IllegalArgumentException("Failed requirement.".toString())
                }
            }
            var from = byteStrings[fromIndex]
            val to = byteStrings[toIndex - 1]
            val prefixIndex: Int
            // A string that ends exactly at byteOffset is a prefix of every other string in the
            // range. Its entry from indexes becomes the node's prefixIndex and it leaves the
            // range; otherwise prefixIndex is -1.
            if (byteOffset == from.size) {
                val firstIndex = indexes[fromIndex]
                start = fromIndex + 1
                prefixIndex = firstIndex.toInt()
                from = byteStrings[start]
            } else {
                start = fromIndex
                prefixIndex = -1
            }
            val firstByte = from[byteOffset]
            // The strings differ at byteOffset, so this is a select node: choiceCount,
            // prefixIndex, the distinct bytes in range order, then one entry per byte.
            if (firstByte != to[byteOffset]) {
                var choiceCount = 1
                for (index in start + 1 until toIndex) {
                    if (byteStrings[index - 1][byteOffset] != byteStrings[index][byteOffset]) {
                        choiceCount++
                    }
                }
                // Children start right after this node: 2 header ints, choiceCount bytes and
                // choiceCount entries. Example: a node at absolute int 0 with 2 choices puts its
                // first child at 0 + 2 + 2 * 2 = 6.
                val childNodesOffset: Long = sink!!.size / 4 + nodeOffset + 2 + choiceCount * 2
                sink!!.writeInt(choiceCount)
                sink!!.writeInt(prefixIndex)
                for (index in start until toIndex) {
                    var b = byteStrings[index][byteOffset]
                    if (index == start || b != byteStrings[index - 1][byteOffset]) {
                        sink!!.writeInt(b.toInt() and 255)
                    }
                }
                val childSink = BufferSink()
                var rangeStart = start
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart][byteOffset]
                    var rangeEnd = toIndex
                    val next = rangeStart + 1
                    var index = next
                    while (true) {
                        if (index >= toIndex) {
                            break
                        }
                        if (rangeByte != byteStrings[index][byteOffset]) {
                            rangeEnd = index
                            break
                        }
                        index += 1
                    }
                    // A run of one string that ends after this byte needs no child, so its entry
                    // is the string's nonnegative index. Any other run gets its child's absolute
                    // position negated, which keeps child references and indexes apart.
                    if (next == rangeEnd && byteOffset + 1 == byteStrings[rangeStart].size) {
                        sink!!.writeInt(indexes[rangeStart])
                    } else {
                        // Children are built in childSink and appended after all entries, so each
                        // child's position is childNodesOffset plus the ints childSink already
                        // holds.
                        sink!!.writeInt((childSink.size / 4 + childNodesOffset).toInt() * -1)
                        writeTrieNodes(childNodesOffset, childSink, byteOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                sink!!.writeAll(childSink)
                return
            }
            // All strings share the byte at byteOffset, so this is a scan node holding the run of
            // bytes that the first and last strings have in common.
            var min = Math.min(from.size, to.size)
            var prefixLength = 0
            for (index in byteOffset until min
            ) {
                if (from[index] != to[index]) {
                    break
                }
                prefixLength++
            }
            // The 2 header ints, prefixLength bytes and one entry come before the child, hence the
            // final + 1.
            val childNodesOffset: Long = sink!!.size / 4 + nodeOffset + 2 + prefixLength + 1
            // The length is stored negated, which sets a scan node apart from a select node's
            // positive choiceCount. Example: "ab" and "ac" at offset 0 give a scan node -1, -1,
            // 'a', -4, and then the select node 2, -1, 'b', 'c' followed by both indexes at int 4.
            sink!!.writeInt(-prefixLength)
            sink!!.writeInt(prefixIndex)
            var position = byteOffset
            val prefixEnd = byteOffset + prefixLength
            while (position < prefixEnd) {
                sink!!.writeInt(from[position].toInt() and 255)
                position++
            }
            if (start + 1 == toIndex) {
                // With one string left, first and last are the same string, so the shared run must
                // reach its end.
                if (prefixEnd != byteStrings[start].size) {
                    throw java.lang.IllegalStateException("Check failed.".toString())
                }
                sink!!.writeInt(indexes[start])
                return
            }
            val childSink = BufferSink()
            sink!!.writeInt(((childSink.size) / 4 + childNodesOffset).toInt() * -1)
            writeTrieNodes(childNodesOffset, childSink, prefixEnd, byteStrings, start, toIndex, indexes)
            sink!!.writeAll(childSink)
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // Names must be non-empty and use only visible ASCII from '!' to '~'. Space, tab,
            // control and non-ASCII characters are rejected, and the message gives the character
            // code and its index.
            require(name.length != 0) { "name is empty" }
            var i = 0
            var length = name.length
            while (i < length) {
                var charAt: Char = name.get(i)
                if ('!' <= charAt && charAt < '\u007f') {
                    i++
                } else {
                    val sb = StringBuilder()
                    sb.append(
                        HeaderUtils.format(
                            "Unexpected char %#04x at %d in header name: %s",
                            charAt.code,
                            i,
                            name
                        )
                    )
                    throw java.lang.IllegalArgumentException(sb.toString())
                }
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            var i = 0
            var length = value.length
            while (i < length) {
                val charAt: Char = value.get(i)
                // Values allow tab and printable ASCII from space to '~'. Control and non-ASCII
                // characters are rejected.
                if (charAt == '\t' || (' ' <= charAt && charAt < '\u007f')) {
                    i++
                } else {
                    val sb = StringBuilder()
                    val message = HeaderUtils.format(
                        "Unexpected char %#04x at %d in %s value",
                        charAt.code,
                        i,
                        name
                    )
                    val suffix = if (HeaderUtils.isEndToEndHeader(name)) "" else ": ".plus(value)
                    sb.append(message)
                    sb.append(suffix)
                    throw java.lang.IllegalArgumentException(sb.toString())
                }
            }
        }
    }
}
