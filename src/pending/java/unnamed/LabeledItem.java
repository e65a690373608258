/*
 * Pairs a label with a value. toString gives the label, one space, then the value's string form,
 * or null if the value is absent.
 */
package unnamed;

public final class LabeledItem extends SingletonBase {
   public final String label;
   public final SingletonBase value;

   public LabeledItem(String label, SingletonBase value) {
      this.label = label;
      this.value = value;
   }

   @Override
   public final String toString() {
      String label = this.label;
      SingletonBase value = this.value;
      return label + " " + value;
   }
}
