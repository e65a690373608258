/*
 * Every iterator() call returns the same shared PasswordHashLeftovers.emptyCallback instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
   @Override
   public final Iterator iterator() {
      return PasswordHashLeftovers.emptyCallback;
   }
}
