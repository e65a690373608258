package unnamed;

import android.content.DialogInterface;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.eclipsesource.v8.V8;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

// Runs one of several deferred actions, selected by kind.
public final class DispatchTask implements Runnable {
   public final int kind;
   public final Object target;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * kind is the last parameter. Any kind other than 0 to 3 runs the script branch.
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
         case 0 -> {
            final EventRecord event = (EventRecord)this.first;
            final String backendName = event.backendName;
            final Callback callback = (Callback)this.second;
            final Event3 transportContext = (Event3)this.third;
            final TaskDispatcher dispatcher = (TaskDispatcher)this.target;
            dispatcher.getClass();
            Logger logger = TaskDispatcher.logger;

            try {
               vk4 backend = dispatcher.client.get(backendName);
               // A missing backend is reported to the callback as IllegalArgumentException, not
               // thrown.
               if (backend == null) {
                  String payload = "Transport backend '" + backendName + "' is not registered";
                  logger.warning(payload);
                  callback.onResult(new IllegalArgumentException(payload));
               } else {
                  Event3 adapted = ((EventBackend)backend).adapt(transportContext);
                  EventScheduler scheduler = dispatcher.scheduler;
                  MenuItemClickListener task = new MenuItemClickListener(dispatcher, 2, event, adapted);
                  ((SerialExecutor)scheduler).execute(task);
                  // A null result means the event was handed to the scheduler, not that it has
                  // run.
                  callback.onResult(null);
               }
            } catch (Exception e) {
               logger.warning("Error scheduling event " + e.getMessage());
               callback.onResult(e);
            }
         }
         case 1 -> {
            final DialogHelper helper = (DialogHelper)this.target;
            CharSequence message = (CharSequence)this.second;
            DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener)this.third;
            helper.show((String)this.first, message, listener);
         }
         case 2 -> {
            List schedulers = (List)this.target;
            WorkGenerationalId workSpecId = (WorkGenerationalId)this.first;
            Configuration configuration = (Configuration)this.second;
            Schedulers.b(schedulers, workSpecId, configuration, (WorkDatabase)this.third);
         }
         case 3 -> {
            final CrashKeyStore store = (CrashKeyStore)this.target;
            String key = (String)((AtomicMarkableReference)store.keyRef).getReference();
            String sessionId = (String)this.first;
            EventStore eventStore = (EventStore)store.eventStore;
            // Each value is written only when present: a non-null key, a non-empty map, a
            // non-empty list.
            if (key != null) {
               eventStore.setValue(sessionId, (String)((AtomicMarkableReference)store.keyRef).getReference());
            }

            Map cachedKeys = (Map)this.second;
            if (!cachedKeys.isEmpty()) {
               eventStore.setMap(sessionId, cachedKeys, false);
            }

            List cachedKeysList = (List)this.third;
            if (!cachedKeysList.isEmpty()) {
               eventStore.setList(sessionId, cachedKeysList);
            }
         }
         default -> {
            final ScriptEngine engine = (ScriptEngine)this.target;
            String methodName = (String)this.first;
            StringBuilder arguments = (StringBuilder)this.second;
            ResultCallback callback = (ResultCallback)this.third;
            engine.getClass();

            try {
               // The runtime is created on first use and runs engine.source once before any method
               // call.
               if ((V8)engine.runtime == null) {
                  engine.runtime = V8.createV8Runtime();
                  ((V8)engine.runtime).executeVoidScript(engine.source);
               }

               // Escape the argument so it stays inside the single-quoted JS string.
               String escapedArguments = arguments.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "");
               // Backslashes are doubled before quotes are escaped, so the backslash added for a
               // quote is not doubled again. For example, method fill with argument a'b becomes
               // fill('a\'b').
               String jsRequest = methodName + "('" + escapedArguments + "')";
               // Both the request and the result are logged through hidePasswords.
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
