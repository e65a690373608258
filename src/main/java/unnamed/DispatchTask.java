/*
 * Carries a target and three arguments into a Runnable and picks its work by kind when run. Kind 1
 * casts them to a dialog helper, a title string, a message and a click listener, then shows the
 * dialog. Any other kind calls a named JavaScript function on the ScriptEngine's V8 runtime and
 * passes the string result to a callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.eclipsesource.v8.V8;

// Runs one of two deferred actions, selected by kind.
public final class DispatchTask implements Runnable {
   public final int kind;
   public final Object target;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * kind is the last parameter: 1 shows a DialogHelper's message dialog (posted to the main
    * thread), any other kind runs the script branch.
    */
   public DispatchTask(Object target, Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.target = target;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 1 -> {
            final DialogHelper helper = (DialogHelper)this.target;
            CharSequence message = (CharSequence)this.second;
            DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener)this.third;
            helper.showDialog((String)this.first, message, listener);
         }
         default -> {
            final ScriptEngine engine = (ScriptEngine)this.target;
            String methodName = (String)this.first;
            StringBuilder arguments = (StringBuilder)this.second;
            ResultCallback callback = (ResultCallback)this.third;
            engine.getClass();

            try {
               // The runtime is created on first use and loaded with the engine's source. It is
               // then kept on the engine so later tasks reuse it.
               if ((V8)engine.runtime == null) {
                  V8 runtime = V8.createV8Runtime();
                  runtime.executeVoidScript(engine.source);
                  engine.runtime = runtime;
               }

               // Escape the argument so it stays inside the single-quoted JS string.
               String escapedArguments = arguments.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "");
               // For example, method f with arguments it's produces the request f('it\'s').
               String jsRequest = methodName + "('" + escapedArguments + "')";
               Logger2.info("executeScript " + SecureBrowserJsBridge.hidePasswords(jsRequest));
               String jsResult = ((V8)engine.runtime).executeStringScript(jsRequest);
               Logger2.info("method " + methodName + " result: " + SecureBrowserJsBridge.hidePasswords(jsResult));
               callback.onValue(jsResult);
            } catch (Exception e) {
               Logger2.error(e, "in method: ".concat(methodName));
            }
         }
      }
   }
}
