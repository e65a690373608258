/*
 * FalconKeyFactory subclass that adds nothing and only passes its source to the superclass.
 */
package unnamed;

public final class ResourceWrapper extends FalconKeyFactory {
    public ResourceWrapper(KeyFactorySource source) {
        super(source);
    }
}
