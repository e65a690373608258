/*
 * Groups stateless static helpers (each companion member is marked @JvmStatic so Java can call it
 * as a plain static method): URL host and domain extraction, MD5 hex digests of strings and files,
 * a base32-keyed one-time-password generator, log-tag and log-level wrappers, argument checks and
 * small Android helpers for intents, assets, autofill nodes, biometrics and screen size. No field
 * is shared between calls, so the methods can be called in any order. extractHost and
 * extractDomain run the same path: trim, add a scheme, parse with URI and fall back to URL.
 * logDebug and logError both build their tag through logTag before asking Log whether to emit.
 */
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

abstract class PasswordHash {
    companion object {

        @JvmStatic
        fun extractHost(url: String?): String? {
            var url = url ?: return null
            var endIndex: Int
            var startFound = false
            var startIndex = 0
            startIndex = 0
            endIndex = url.length - 1
            // trim whitespace and control characters from both ends
            while (startIndex <= endIndex) {
                // The same position test serves both phases. Leading characters are skipped until
                // a non-control one is found, then the end index walks back over trailing ones.
                var match = url.get(if (!startFound) startIndex else endIndex) <= ' '
                if (!startFound) {
                    if (!match) {
                        startFound = true
                    } else {
                        startIndex++
                    }
                } else if (!match) {
                    break
                } else {
                    endIndex--
                }
            }
            var trim = url.subSequence(startIndex, endIndex + 1).toString()
            if (trim.isEmpty()) {
                return null
            }
            if (!trim.startsWith("http", false)) {
                trim = "http://$trim"
            }
            var uri: URI? = null
            try {
                uri = URI(trim)
            } catch (e: URISyntaxException) {
                // The URL route feeds the parts into the multi-argument URI constructor, which
                // quotes characters that the single-string constructor rejects. Only the first
                // exception is logged.
                try {
                    val parsedUrl = URL(trim)
                    uri = URI(parsedUrl.protocol, parsedUrl.userInfo, parsedUrl.host, parsedUrl.port, parsedUrl.path, parsedUrl.query, parsedUrl.ref)
                } catch (e2: Exception) {
                    Logger2.logWarning(e)
                    return null
                }
            }
            // If the first parse succeeds but yields no host, null is returned without trying the
            // URL fallback.
            val uriHost = uri!!.host ?: return null
            var host =
                uriHost + (if (uri.port != -1) ":" + uri.port else "")
            return if (host.startsWith("www.", false)) host.substring(4) else host
        }

        @JvmStatic
        fun md5Hex(input: String): String {
            try {
                var messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
                var digest = messageDigest.digest(input.toByteArray())
                var bigInteger = BigInteger(1, digest)
                val sb = java.lang.StringBuilder(bigInteger.toString(16))
                while (sb.length < 32) {
                    sb.insert(0, "0")
                }
                return sb.toString()
            } catch (e: java.lang.Exception) {
                throw java.lang.RuntimeException(e)
            }
        }

        @JvmStatic
        fun logTag(tag: String): String {
            // Below API 26, Log.isLoggable rejects tags longer than 23 characters, so the prefixed
            // tag is cut. For example, "VeryLongComponentName" gives "TRuntime.VeryLongCompon".
            if (Build.VERSION.SDK_INT < 26) {
                val sb = "TRuntime.$tag"
                return if (sb.length > 23) sb.substring(0, 23) else sb
            }
            return "TRuntime.$tag"
        }

        @JvmStatic
        fun extractDomain(url: String?): String? {
            var url = url ?: return null
            if (url.isEmpty()) {
                return null
            }
            if (!url.startsWith("http", false)) {
                url = "http://$url"
            }
            var endIndex: Int
            var startFound = false
            var startIndex = 0
            startIndex = 0
            endIndex = url.length - 1
            // trim whitespace and control characters from both ends
            while (startIndex <= endIndex) {
                var match = url.get(if (!startFound) startIndex else endIndex) <= ' '
                if (!startFound) {
                    if (!match) {
                        startFound = true
                    } else {
                        startIndex++
                    }
                } else if (!match) {
                    break
                } else {
                    endIndex--
                }
            }
            var trim = url.subSequence(startIndex, endIndex + 1).toString()
            var uri: URI?
            try {
                uri = URI(trim)
            } catch (e: URISyntaxException) {
                uri = try {
                    var parsedUrl = URL(trim)
                    URI(parsedUrl.protocol, parsedUrl.userInfo, parsedUrl.host, parsedUrl.port, parsedUrl.path, parsedUrl.query, parsedUrl.ref)
                } catch (e2: Exception) {
                    Logger2.logWarning(e)
                    return null
                }
            }
            var domain =
                StringUtils.parseString(uri!!.host, if (uri.port != -1) ":" + uri.port else "", uri.path)
            return if (domain.isEmpty()) {
                null
            } else if (domain.startsWith("www.", false)) {
                domain.substring(4)
            } else domain
        }

        @JvmStatic
        fun isBiometricAvailable(context: Context?): Boolean {
            // Gives false for a null context or API below 23 without calling the library.
            // Otherwise it is true only when canAuthenticate with the given flags value returns 0.
            // Any exception is logged and treated as unavailable.
            return context != null && Build.VERSION.SDK_INT >= 23 && try {
                BiometricManager.from(context).canAuthenticate(255) == 0
            } catch (e: Exception) {
                Logger2.logError(e)
                false
            }
        }

        @JvmStatic
        fun listAssets(context: Context, path: String?): java.util.ArrayList<String>? {
            val arrayList = java.util.ArrayList<String>()
            // Only IOException yields null; a null path or a null listing throws
            // NullPointerException. The list is sorted in natural order before it is
            // returned.
            try {
                val list = context.assets.list(path!!)
                val elements = list!!
                Collections.addAll(arrayList, *Arrays.copyOf(elements, elements.size))
            } catch (e: IOException) {
                return null
            }
            // Natural String order is case-sensitive, so upper-case names sort before lower-case
            // ones.
            arrayList.sort()
            return arrayList
        }


        @JvmStatic
        fun openWithExternalApp(context: Context, url: String) {
            val parse: Uri = Uri.parse(url)
            val intent: Intent = Intent("android.intent.action.VIEW", parse)
            intent.addFlags(268435456)
            val packageManager: PackageManager = context.packageManager
            val queryIntentActivities: List<ResolveInfo>
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33, the query flags come from AndroidCompat; older versions pass the
                // literal flags value.
                queryIntentActivities = packageManager.queryIntentActivities(intent, AndroidCompat.getMatchDefaultOnlyFlags())
            } else {
                queryIntentActivities = packageManager.queryIntentActivities(intent, 128)
            }
            val targetedIntents = java.util.ArrayList<Intent>()
            for (resolveInfo in queryIntentActivities) {
                val packageName = resolveInfo.activityInfo.packageName
                // Activities from the package named in this literal, the same package as the R
                // class, are left out, so the chooser offers only other apps.
                if ("com.dalmetix.android" != packageName) {
                    val targetedIntent = Intent("android.intent.action.VIEW", parse)
                    targetedIntent.setPackage(packageName)
                    targetedIntents.add(targetedIntent)
                }
            }
            // The first targeted intent becomes the chooser's main intent and the rest go in as
            // initial intents. A single match therefore still shows a chooser. With no match, a
            // NotFound toast is shown instead.
            if (targetedIntents.size > 0) {
                val createChooser = Intent.createChooser(
                    targetedIntents.removeAt(0),
                    context.getString(R.string.OpenFileToolTip)
                )
                createChooser.putExtra(
                    "android.intent.extra.INITIAL_INTENTS",
                    targetedIntents.toTypedArray<Parcelable?>() as Array<out Parcelable?>
                )
                createChooser.addFlags(268435456)
                context.startActivity(createChooser)
                return
            }
            Toast.makeText(context, R.string.NotFound, 0).show()
        }





        @JvmStatic
        fun describeViewNode(viewNode: AssistStructure.ViewNode): String {
            var htmlInfo: ViewStructure.HtmlInfo?
            var autofillType: Int = viewNode.getAutofillType()
            var className: String? = viewNode.getClassName()
            var inputType: Int = viewNode.getInputType()
            var idEntry: String? = viewNode.getIdEntry()
            var attributes: List<*>? = null
            var autofillHints: String? = viewNode.getAutofillHints()?.joinToString()
            var contentDescription: CharSequence? = viewNode.getContentDescription()
            var hint: CharSequence? = viewNode.getHint()
            var text: CharSequence? = viewNode.getText()
            var autofillId = viewNode.getAutofillId()
            var autofillValue = viewNode.getAutofillValue()
            var extras = viewNode.getExtras()
            var webDomain: String? = viewNode.getWebDomain()
            var extras2 = viewNode.getExtras()
            // With no HtmlInfo, toString on the null result yields the text "null", so the tag
            // field is never a real null. Attributes stay null in that case.
            var htmlTag: String? = (if (viewNode.getHtmlInfo() != null) viewNode.getHtmlInfo()?.getTag() else null).toString()
            if (viewNode.getHtmlInfo() != null) {
                htmlInfo = viewNode.getHtmlInfo()
                attributes = htmlInfo!!.getAttributes()
            }
            var autofillOptions = viewNode.getAutofillOptions()?.joinToString()
            var idType: String? = viewNode.getIdType()
            var isFocused: Boolean = viewNode.isFocused()
            var idPackage = viewNode.getIdPackage()
            val sb = StringBuilder()
            sb.append("autofillType: ")
            sb.append(autofillType)
            sb.append(", className: ")
            sb.append(className)
            sb.append(", inputType: ")
            sb.append(inputType).append(", id: ").append(idEntry).append(", autofillHints: ")
            sb.append(autofillHints)
            sb.append(", contentDescription: ")
            sb.append(contentDescription)
            sb.append(", hint: ")
            sb.append(hint)
            sb.append(", text: ")
            sb.append(text)
            sb.append(", autofillId: ")
            sb.append(autofillId)
            sb.append(", autofillValue: ")
            sb.append(autofillValue)
            sb.append(", extras: ")
            sb.append(extras)
            sb.append(", webDomain: ")
            sb.append(webDomain)
            // getExtras is read twice, so the extras appear twice in the output.
            sb.append(", extras: ")
            sb.append(extras2)
            sb.append(", htmlInfo tag: ")
            sb.append(htmlTag)
            sb.append(", htmlInfo attributes: ")
            sb.append(attributes)
            sb.append(", autofillOptions: ")
            sb.append(autofillOptions)
            sb.append(", idType: ")
            sb.append(idType)
            sb.append(", focused: ")
            sb.append(isFocused)
            sb.append(", idPackage: ")
            sb.append(idPackage)
            return sb.toString()
        }

        @JvmStatic
        fun logBundle(bundle: Bundle?) {
            if (bundle == null) {
                return
            }

            var keySet: MutableSet<String> = bundle.keySet()
            var size: Int = keySet.size
            for (key in keySet) {
                var value: Any? = bundle.get(key)
                if (value is Bundle) {
                    logBundle(value as Bundle?)
                } else {
                    if (value is Array<*>) {
                        value = Arrays.toString(value)
                    }
                    Objects.toString(value)
                }
            }
        }







        @JvmStatic
        fun <T : Throwable?> newCancellationException(
            message: String?,
            cause: T
        ): CancellationException {
            // The constructor sets only the message, so initCause can attach the cause, null
            // included, exactly once.
            return CancellationException(message).apply { initCause(cause) }
        }




        @JvmStatic
        fun md5OfFile(file: File): String {
            val messageDigest: MessageDigest = try {
                MessageDigest.getInstance("MD5")
            } catch (e: Exception) {
                Logger2.logErrorWithContext(e, "calculateMD5")
                return ""
            }
            val inputStream: InputStream = try {
                FileInputStream(file)
            } catch (e2: FileNotFoundException) {
                return ""
            }
            val buffer = ByteArray(8192)
            try {
                while (true) {
                    val read = inputStream.read(buffer)
                    // read returns -1 at end of file, which ends the loop and produces the digest.
                    if (read <= 0) {
                        // "%32s" left-pads the hex with spaces to 32 characters, and those spaces
                        // become zeros. For example, "abc" turns into 29 zeros followed by "abc".
                        return String.format(
                            "%32s",
                            BigInteger(1, messageDigest.digest()).toString(16)
                        ).replace(' ', '0')
                    }
                    messageDigest.update(buffer, 0, read)
                }
            } catch (e3: IOException) {
                throw java.lang.RuntimeException("Unable to process file for MD5", e3)
            } finally {
                try {
                    inputStream.close()
                } catch (e4: IOException) {
                    Logger2.logError(e4)
                }
            }
        }

        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw java.lang.IllegalArgumentException(message.toString())
            }
        }


        @JvmStatic
        fun requireNonNull(value: Any?) {
            checkNotNull(value, "Argument must not be null")
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }


        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val logTag = Companion.logTag(tag)
            // Formatting happens only after the level check passes, so a disabled tag costs no
            // String.format call.
            if (Log.isLoggable(logTag, 3)) {
                Log.d(logTag, java.lang.String.format(format, arg))
            }
        }

        @JvmStatic
        fun deleteRecursively(file: File) {
            if (file.isDirectory()) {
                val listFiles: Array<File> = file.listFiles() ?: return
                for (child in listFiles) {
                    deleteRecursively(child)
                }
            }
            file.delete()
        }

        @JvmStatic
        fun logError(tag: String, message: String, exc: java.lang.Exception?) {
            val logTag = Companion.logTag(tag)
            if (Log.isLoggable(logTag, 6)) {
                Log.e(logTag, message, exc)
            }
        }

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean {
            // Two nulls are equal through the identity test. A null a with a non-null b gives
            // false, and otherwise a's equals decides.
            return a === b || (a != null && a.equals(b))
        }

        // Computes a time-based one-time password from a base32 secret (30 second steps, HMAC-SHA1).
        @JvmStatic
        fun generateTotp(date: Date, secret: String): String {
            var expectedBits: Int
            var currentCharIndex: Int
            var buffer_idx: Int
            // An empty secret returns "" before any decoding.
            if (secret.isEmpty()) return ""
            var result: Long
            var timePeriod: Long
            var currentString = secret
            // A trailing "&digits=8" selects 8-digit codes and is stripped from the secret; any
            // other secret gives 6 digits.
            if (secret.endsWith("&digits=8")) {
                currentString = secret.replace("&digits=8", "")
                expectedBits = 8
            }
            else expectedBits = 6
            var timeMs = date.time
            // Each base32 character carries 5 bits, so the buffer is sized with rounding up. For
            // example, 16 characters need (80+7)/8 = 10 bytes.
            val keyLength = (currentString.length * 5 + 7) / 8
            var codeBuffer : ByteArray
            codeBuffer = kotlin.ByteArray(keyLength)
            buffer_idx = 0
            var bits = 0
            var needed_bits = 0
            currentCharIndex = 0
            // decode the base32 secret
            while (currentCharIndex < currentString.length) {
                var currentChar = currentString[currentCharIndex].code
                // Letters of either case map to 0..25, and digits '2'..'7' map to 26..31. '='
                // padding stops decoding, and any other character throws.
                if (currentChar in 97..122) {
                    currentChar -= 97
                } else if (currentChar in 65..90) {
                    currentChar -= 65
                } else if (currentChar in 50..55) {
                    currentChar -= 24
                } else {
                    if (currentChar != 61) {
                        throw IllegalArgumentException("Invalid base-32 character: $currentString")
                    }
                    needed_bits = 0
                    break
                }
                // needed_bits tracks the position inside a group of 8 characters, which fills 5
                // bytes. bits holds the high part of the byte being built, and the states that
                // complete a byte store it and carry the leftover low bits forward.
                when (needed_bits) {
                    0 -> {
                        bits = (currentChar and 31) shl 3
                        needed_bits = 1
                    }
                    1 -> {
                        codeBuffer[buffer_idx] = (((currentChar and 28) shr 2) or bits).toByte()
                        bits = (currentChar and 3) shl 6
                        buffer_idx++
                        needed_bits = 2
                    }
                    2 -> {
                        bits = ((currentChar and 31) shl 1) or bits
                        needed_bits = 3
                    }
                    3 -> {
                        codeBuffer[buffer_idx] = (((currentChar and 16) shr 4) or bits).toByte()
                        bits = (currentChar and 15) shl 4
                        buffer_idx++
                        needed_bits = 4
                    }
                    4 -> {
                        codeBuffer[buffer_idx] = (((currentChar and 30) shr 1) or bits).toByte()
                        bits = (currentChar and 1) shl 7
                        buffer_idx++
                        needed_bits = 5
                    }
                    5 -> {
                        bits = ((currentChar and 31) shl 2) or bits
                        needed_bits = 6
                    }
                    6 -> {
                        codeBuffer[buffer_idx] = (((currentChar and 24) shr 3) or bits).toByte()
                        bits = (currentChar and 7) shl 5
                        buffer_idx++
                        needed_bits = 7
                    }
                    7 -> {
                        bits = (currentChar and 31) or bits
                        codeBuffer[buffer_idx] = bits.toByte()
                        buffer_idx++
                        needed_bits = 0
                    }
                }
                currentCharIndex++
            }
            // Decoding that stops mid-group writes the pending bits as one more byte. The buffer
            // is then cut to the bytes actually written, which can be fewer when '=' ended the
            // input early.
            if (needed_bits != 0) {
                codeBuffer[buffer_idx] = bits.toByte()
                buffer_idx = buffer_idx + 1
            }
            if (buffer_idx != keyLength) codeBuffer =
                java.util.Arrays.copyOf(codeBuffer, buffer_idx)
            var challenge: ByteArray
            challenge = kotlin.ByteArray(8)
            result = timeMs
            // The counter is the number of whole 30-second steps since the epoch, stored
            // big-endian in 8 bytes. For example, 59000 ms gives step 1, so only challenge[7]
            // becomes 1.
            timePeriod = (result / 1000) / 30
            currentCharIndex = 7
            while (timePeriod > 0) {
                challenge[currentCharIndex] = (timePeriod and 255L).toByte()
                timePeriod = timePeriod shr 8
                currentCharIndex--
            }
            // An empty decoded key makes SecretKeySpec throw. The key length is logged and the
            // exception is rethrown to the caller.
            val key = try {
                SecretKeySpec(codeBuffer, "HmacSHA1")
            } catch (e: IllegalArgumentException) {
                Logger2.logWarningFormat(e, "Empty key: %s", codeBuffer.size)
                throw e
            }
            var hmacSha1 = Mac.getInstance("HmacSHA1")
            hmacSha1.init(key)
            var hash = hmacSha1.doFinal(challenge)
            result = 0L
            var mask = 0xF
            // The low 4 bits of the last HMAC byte pick an offset from 0 to 15. The 4 bytes from
            // there form a big-endian number, and with the 20-byte SHA-1 output the furthest read
            // ends at index 18.
            var offset = hash[hash.size - 1].toInt() and mask
            currentCharIndex = offset
            while (currentCharIndex < offset + 4) {
                result = (result shl 8) or (hash[currentCharIndex].toLong() and 255L)
                currentCharIndex++
            }
            // Clearing the sign bit keeps the value non-negative before the modulus of 10^6 or
            // 10^8.
            result = result and 0x7FFFFFFF.toLong()
            var modulus = Math.pow(10.0, expectedBits.toDouble()).toLong()
            result = result % modulus
            var stringNum = java.lang.Long.toString(result)
            // Short results are left-padded with zeros to the full digit count. For example, 42
            // with 6 digits becomes "000042".
            if (stringNum.length < expectedBits) {
                val sb = StringBuilder(expectedBits)
                val padNum = expectedBits - stringNum.length
                val cArr = CharArray(expectedBits)
                java.util.Arrays.fill(cArr, '0')
                sb.append(String(cArr), 0, padNum).append(stringNum)
                stringNum = sb.toString()
            }
            return stringNum
        }

        @JvmStatic
        fun getTimerOptions(r: Resources): Array<AutoLockTime> {
            return arrayOf(
                AutoLockTime(r.getString(R.string._30seconds), 0),
                AutoLockTime(r.getString(R.string._1minute), 1),
                AutoLockTime(r.getString(R.string._2minutes), 2),
                AutoLockTime(r.getString(R.string._3minutes), 3),
                AutoLockTime(r.getString(R.string._5minutes), 4),
                AutoLockTime(r.getString(R.string._10minutes), 5)
            )
        }

        @JvmStatic
        fun getScreenHeight(context: Context): Int {
            // The "window" system service is cast to WindowManager, and the default display fills
            // the Point with its size. This method returns the height and getScreenWidth the width
            // from the same call.
            val defaultDisplay = (context.getSystemService("window") as WindowManager).defaultDisplay
            val point = Point()
            defaultDisplay.getSize(point)
            return point.y
        }

        @JvmStatic
        fun getScreenWidth(mContext: Context): Int {
            val defaultDisplay = (mContext.getSystemService("window") as WindowManager).defaultDisplay
            val point = Point()
            defaultDisplay.getSize(point)
            return point.x
        }
    }
}
