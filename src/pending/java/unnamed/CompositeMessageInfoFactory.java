/*
 * Merges several message-info sources: a type is supported when any source in the array supports
 * it, and its info comes from the first supporting source in array order.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoSource {
	public MessageInfoSource[] factories;

	@Override
	public final boolean isSupported(Class type) {
		MessageInfoSource[] factories = this.factories;
		int count = factories.length;

		for (int i = 0; i < count; i++) {
			if (factories[i].isSupported(type)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final MessageSchemaInfo messageInfoFor(Class type) {
		MessageInfoSource[] factories = this.factories;
		int count = factories.length;

		for (int i = 0; i < count; i++) {
			MessageInfoSource factory = factories[i];
			if (factory.isSupported(type)) {
				return factory.messageInfoFor(type);
			}
		}

		// Thrown when no source supports type, which includes the case of an empty array.
		throw new UnsupportedOperationException("No factory is available for message type: ".concat(type.getName()));
	}
}
