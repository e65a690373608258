/*
 * Single-method interface that maps one CornerSize to another, so it can be written as a lambda.
 */
package unnamed;

public interface Transformer
{
    CornerSize transform(final CornerSize p0);
}
