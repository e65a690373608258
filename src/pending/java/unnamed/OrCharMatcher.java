/*
 * Matches a character when either of two matchers does. The second matcher is asked only when the
 * first one rejects the character.
 */
package unnamed;

public final class OrCharMatcher extends BaseCharMatcher {
   public final BaseCharMatcher first;
   public final BaseCharMatcher second;

   public OrCharMatcher(BaseCharMatcher first, BaseCharMatcher second) {
      // The getClass call makes a null matcher fail at construction with NullPointerException, not
      // later during matching.
      first.getClass();
      this.first = first;
      second.getClass();
      this.second = second;
   }

   @Override
   public final boolean apply(Object value) {
      // The value is cast to Character and unboxed. A non-Character throws ClassCastException, and
      // null throws NullPointerException.
      return matches((Character)value);
   }

   @Override
   public final boolean matches(char c) {
      boolean result;
      if (!this.first.matches(c) && !this.second.matches(c)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final String toString() {
      return "CharMatcher.or(" + this.first + ", " + this.second + ")";
   }
}
