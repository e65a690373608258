/*
 * Decodes a compact trie encoding into an immutable map from suffix strings to PublicSuffixType.
 * parse joins the input lines and decodes each top-level node with a fresh stack. parseSegment
 * recurses into children and keeps reversed labels on the stack, so joining the stack yields each
 * full key.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.ArrayDeque;

public abstract class PublicSuffixParser {
   public static final Joiner joiner = Joiner.on("");

   // Parses one node of the encoded trie starting at i0 and returns the number of characters consumed.
   public static int parseSegment(ArrayDeque work, String line, int i0, ImmutableMap.Builder map) {
      int n = line.length();
      int i = i0;
      char last = 0;

      while (i < n) {
         last = line.charAt(i);
         if (last == '&' || last == '?' || last == '!' || last == ':' || last == ',') {
            break;
         }

         i++;
      }

      work.push(new StringBuilder(line.subSequence(i0, i)).reverse());
      // Every terminator except & records an entry for the joined stack, newest label first, with
      // the type coded by that character. An empty key is skipped.
      if (last == '!' || last == '?' || last == ':' || last == ',') {
         final String key = PublicSuffixParser.joiner.join(work);
         if (key.length() > 0) {
            map.put(key, PublicSuffixType.fromCode(last));
         }
      }

      i++;
      // Only nodes ending in &, ! or : have children, and their child list ends at the first ? or
      // , after a child. For example, "ku!.oc??" maps "uk" by '!' and "co.uk" by '?', and consumes
      // all 8 characters.
      if (last != '?' && last != ',') {
         while (i < n) {
            i += parseSegment(work, line, i, map);
            if (line.charAt(i) == '?' || line.charAt(i) == ',') {
               i++;
               break;
            }
         }
      }

      work.pop();
      return i - i0;
   }

   public static ImmutableMap parse(CharSequence... lines) {
      final String content = PublicSuffixParser.joiner.join(lines);
      final ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();
      final int n = content.length();

      for (int i0 = 0; i0 < n; i0 += parseSegment(Queues.newArrayDeque(), content, i0, builder)) {
      }

      // A key that appears twice makes buildOrThrow throw IllegalArgumentException.
      return builder.buildOrThrow();
   }
}
