/*
 * MessageBuilder2 subclass that passes its source argument straight to the superclass constructor
 * and adds nothing.
 */
package unnamed;

public final class ProtobufMessageWrapper extends MessageBuilder2 {
	public ProtobufMessageWrapper(com.google.protobuf.i source) {
		super(source);
	}
}
