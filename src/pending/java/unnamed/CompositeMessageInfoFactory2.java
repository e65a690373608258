/*
 * Answers message-info requests by asking an ordered array of MessageInfoSource delegates; the
 * first that supports a class decides support and supplies its info. factories must be assigned
 * before either method runs.
 */
package unnamed;

public final class CompositeMessageInfoFactory2 implements MessageInfoSource {
    public MessageInfoSource[] factories;

    @Override
    public final boolean isSupported(Class<?> cls) {
        MessageInfoSource[] factories = this.factories;
        int length = factories.length;
        for (int i = 0; i < length; i++) {
            if (factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class<?> cls) {
        MessageInfoSource[] factories = this.factories;
        int length = factories.length;
        for (int i = 0; i < length; i++) {
            MessageInfoSource factory = factories[i];
            if (factory.isSupported(cls)) {
                return factory.messageInfoFor(cls);
            }
        }
        // Reached when no delegate supports the class, including when the array is empty.
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }
}
