/*
 * A predicate over arbitrary objects; it also redeclares equals.
 */
package unnamed;

public interface ObjectFilter {
    boolean apply(Object input);

    @Override
    boolean equals(Object other);
}
