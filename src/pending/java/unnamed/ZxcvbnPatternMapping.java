/*
 * Builds a table indexed by Pattern ordinal that maps six constants to the numbers 1 to 6 and
 * leaves every other slot 0. Each store has its own try that swallows NoSuchFieldError, so a
 * constant missing at runtime leaves its slot 0 instead of failing class initialisation. The table
 * length follows however many constants Pattern has when the class loads.
 */
package unnamed;

import com.dalmetix.android.zxcvbn.Pattern;

public abstract class ZxcvbnPatternMapping {
   public static final int[] $SwitchMap$com$dalmetix$android$zxcvbn$Pattern = new int[Pattern.values().length];

   static {
      try {
         $SwitchMap$com$dalmetix$android$zxcvbn$Pattern[Pattern.Dictionary.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$dalmetix$android$zxcvbn$Pattern[Pattern.Spatial.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$dalmetix$android$zxcvbn$Pattern[Pattern.Repeat.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$dalmetix$android$zxcvbn$Pattern[Pattern.Sequence.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$dalmetix$android$zxcvbn$Pattern[Pattern.Regex.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$dalmetix$android$zxcvbn$Pattern[Pattern.Date.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
