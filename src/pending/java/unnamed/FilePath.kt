package unnamed

import java.io.File
import okio.ByteString

/** A hierarchical file path held as bytes. */
class FilePath(@JvmField val bytes: ByteString) : Comparable<FilePath> {
  /**
   * Returns the segments of this path that follow its root, split at '/' and '\'.
   */
  fun segments(): ArrayList<ByteString> {
    val result = ArrayList<ByteString>()

    // -1 means the path has no root, so segments start at index 0.
    var segmentStart = PathInternals.rootLength(this)
    if (segmentStart == -1) {
      segmentStart = 0
    } else if (segmentStart < bytes.size && bytes[segmentStart] == '\\'.code.toByte()) {
      segmentStart += 1 // Skip a backslash that directly follows the root.
    }

    // Both '/' and '\' split. Repeated separators give empty segments: "a//b" yields "a", "", "b".
    for (i in segmentStart until bytes.size) {
      if (bytes[i] == '/'.code.toByte() || bytes[i] == '\\'.code.toByte()) {
        result.add(bytes.substring(segmentStart, i))
        segmentStart = i + 1
      }
    }

    // A trailing separator adds no empty last segment: "a/b/" yields "a", "b".
    if (segmentStart < bytes.size) {
      result.add(bytes.substring(segmentStart, bytes.size))
    }

    return result
  }

  /**
   * Returns the parent of this path, or null if it has none.
   */
  fun parent(): FilePath? {
    if (bytes == PathInternals.DOT
        || bytes == PathInternals.SLASH
        || bytes == PathInternals.BACKSLASH) {
      return null
    }
    // ".." alone, or a path ending in "/.." or "\..", has no parent, since dropping that segment
    // would not go up a level.
    if (bytes.endsWith(PathInternals.DOT_DOT) && (bytes.size == 2
            || bytes.rangeEquals(bytes.size - 3, PathInternals.SLASH, 0, 1)
            || bytes.rangeEquals(bytes.size - 3, PathInternals.BACKSLASH, 0, 1))) {
      return null
    }

    // '/' wins: a backslash is only searched for when the path has no '/', so "a\b/c" splits at
    // the '/'.
    var slash = bytes.lastIndexOf(PathInternals.SLASH)
    if (slash == -1) {
      slash = bytes.lastIndexOf(PathInternals.BACKSLASH)
    }

    return when {
      // volumeLetter() is null whenever the path has a '/', so here index 2 holds a backslash.
      slash == 2 && volumeLetter() != null -> if (bytes.size == 3) {
        null // Path is 'C:\' or 'C:/'.
      } else {
        FilePath(bytes.substring(0, 3)) // Path is like 'C:\Users'; return 'C:\'.
      }

      // A leading backslash with the last separator at index 1, like "\\host", has no parent.
      slash == 1 && bytes.startsWith(PathInternals.BACKSLASH) -> null

      slash == -1 && volumeLetter() != null -> if (bytes.size == 2) {
        null // Path is 'C:'.
      } else {
        FilePath(bytes.substring(0, 2)) // Path is like 'C:Users'; return 'C:'.
      }

      else -> when (slash) {
        -1 -> FilePath(PathInternals.DOT)
        // "/a" yields the root "/" rather than an empty path.
        0 -> FilePath(bytes.substring(0, 1))
        else -> FilePath(bytes.substring(0, slash))
      }
    }
  }

  fun resolve(child: String): FilePath {
    val buffer = WriteBuffer()
    buffer.writeUtf8(child)
    // The child is parsed as a path before it is joined to this one.
    return PathInternals.resolvePath(this, PathInternals.toPath(buffer, false), false)
  }

  override fun compareTo(other: FilePath) = bytes.compareTo(other.bytes)

  /**
   * Returns the volume letter of this path, like `'C'` for `C:\Windows`. Returns null if this
   * path contains a '/' or does not have a volume letter.
   */
  fun volumeLetter(): Char? {
    // "C:foo" gives 'C'; "1:" and "C/:" give null.
    val character = when {
      bytes.indexOf(PathInternals.SLASH, 0) != -1 -> null
      bytes.size < 2 -> null
      bytes[1] != ':'.code.toByte() -> null
      else ->  {
        val c = bytes[0].toInt().toChar()
        when {
          c in 'a'..'z' || c in 'A'..'Z' -> c
          else -> null
        }
      }
    }
    return character
  }

  override fun equals(other: Any?) = other is FilePath && other.bytes == this.bytes

  override fun hashCode() = bytes.hashCode()

  override fun toString() = bytes.utf8()

  companion object {
    /** The system's [File.separator]. */
    @JvmField
    val DIRECTORY_SEPARATOR: String = File.separator
  }
}
