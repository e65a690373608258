/*
 * Hand-written instance of the ProtobufAnnotation annotation that carries a field tag and an
 * integer encoding, so code can supply such an annotation without declaring it on a member.
 * annotationType, equals, hashCode and toString implement the java.lang.annotation.Annotation
 * methods directly.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

public final class ProtobufTagAnnotation implements ProtobufAnnotation {
	public final int tag;
	public final Protobuf$IntEncoding intEncoding;

	public ProtobufTagAnnotation(int tag, Protobuf$IntEncoding intEncoding) {
		this.tag = tag;
		this.intEncoding = intEncoding;
	}

	@Override // java.lang.annotation.Annotation
	public final Class annotationType() {
		return ProtobufAnnotation.class;
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Only other ProtobufTagAnnotation objects can compare equal; other ProtobufAnnotation
		// implementations always give false.
		if (!(obj instanceof ProtobufTagAnnotation)) {
			return false;
		}
		ProtobufTagAnnotation other = (ProtobufTagAnnotation) obj;
		int tag = other.tag;
		// intEncoding must be non-null, or this comparison throws NullPointerException.
		return this.tag == tag && this.intEncoding.equals(other.intEncoding);
	}

	@Override // java.lang.Object
	public final int hashCode() {
		// Each member's hash is XORed with its own fixed constant and the two results are added,
		// so equal tag and encoding always give equal hashes.
		return (0xde0d66 ^ this.tag) + (this.intEncoding.hashCode() ^ 0x79ad669e);
	}

	@Override // java.lang.Object
	public final String toString() {
		return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
	}
}
