/*
 * Static helpers over WorkManager's StartStopTokens. tokenFor and removeTokenFor key each lookup
 * by the WorkSpec's generational id, and both createTokens overloads forward to the companion
 * factory, one passing a debug flag.
 */
package unnamed;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.StartStopTokens;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

public abstract class WorkSpecTokens {
   static {
      StartStopTokens.Companion companion = StartStopTokens.Companion;
   }

   public static StartStopToken tokenFor(StartStopTokens tokens, WorkSpec spec) {
      // Keying by generational id keeps tokens for different generations of the same work apart.
      return tokens.tokenFor(WorkSpecKt.generationalId(spec));
   }

   public static StartStopToken removeTokenFor(StartStopTokens tokens, WorkSpec spec) {
      return tokens.remove(WorkSpecKt.generationalId(spec));
   }

   public static StartStopTokens createTokens() {
      return StartStopTokens.Companion.create();
   }

   public static StartStopTokens createTokens(boolean debug) {
      return StartStopTokens.Companion.create(debug);
   }
}
