/*
 * Subscribes an observer by wrapping it in an InnerObserver and passing the wrapper to the source
 * held by an ObservableWrapper.
 */
package unnamed;

public abstract class BaseObservable implements qk2 {
   public final void a(pk2 observer) {
      KyberMath.requireNonNull(observer, "observer is null");

      try {
         // Assumes the concrete object is an ObservableWrapper. Any other subclass throws
         // ClassCastException, which the Throwable branch below catches.
         ObservableWrapper wrapper = (ObservableWrapper)this;
         InnerObserver innerObserver = new InnerObserver(observer);
         wrapper.source.subscribe(innerObserver);
      } catch (NullPointerException nullPointerException) {
         // NullPointerException is rethrown unchanged, so it is not wrapped a second time.
         throw nullPointerException;
      } catch (Throwable thrown) {
         // Any other failure is first passed to Logger2.handleThrowable, then rethrown as a
         // NullPointerException that keeps the failure as its cause.
         Logger2.handleThrowable(thrown);
         NullPointerException nullPointer = new NullPointerException("subscribeActual failed");
         nullPointer.initCause(thrown);
         throw nullPointer;
      }
   }
}
