/*
 * Holds a target and a kind number and, when called with three arguments, casts them to the types
 * the chosen branch expects before acting on the target.
 */
package unnamed;

public final class Function3Adapter implements TriFunction {
   public final int kind;

   public final Object target;

   public Function3Adapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   // Dispatches on kind to one of three callbacks bound to the target.
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // Kind 0 returns a new ReceiveCancellationHandler; kind 1 passes the throwable to the
      // target's invoke; any other kind calls the target without its arguments. Both non-zero
      // branches return Unit.INSTANCE.
      if (this.kind != 0) {
         if (this.kind != 1) {
            Throwable error = (Throwable)first;
            Unit unit = (Unit)second;
            ContextChain context = (ContextChain)third;
            ((kotlinx.coroutines.sync.b)this.target).b();
            return Unit.INSTANCE;
         } else {
            Throwable error = (Throwable)first;
            ContextChain context = (ContextChain)third;
            ((SingleArgFunction)this.target).invoke(error);
            return Unit.INSTANCE;
         }
      } else {
         ChannelSelect select = (ChannelSelect)first;
         return new ReceiveCancellationHandler((kotlinx.coroutines.channels.a)this.target, select, third);
      }
   }
}
