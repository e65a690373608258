/*
 * Turns a byte array into an object of the class getDataClass reports.
 */
package unnamed;

public interface DataConverter
{
    Class getDataClass();

    Object fromBytes(final byte[] bytes);
}
