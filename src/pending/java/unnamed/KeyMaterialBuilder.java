/*
 * Builds an encodable sequence from the key's fields. For either recognised algorithm it encodes
 * the x and y of the first point and then of the second point of keyPair, and it appends
 * sessionKey when present.
 */
package unnamed;

public final class KeyMaterialBuilder extends EncodableBase implements KeyTypeIdentifiers {
    public ObjectId algorithm;
    public Curve keyPair;
    public byte[] sessionKey;

    @Override
    public final EncodablePrimitive createPacketList() {
        EncodableVector v = new EncodableVector(3);
        // algorithm must be set, since a null value fails here; an unrecognised algorithm adds no
        // points, leaving a sequence with only the session key or none at all.
        if (this.algorithm.isSame(KeyTypeIdentifiers.POINT_PAIR_TYPE)) {
            v.add(new EncodedPoint(PointEncoder.encode(this.keyPair.first.getX(), this.keyPair.first.getY()), 0));
            v.add(new EncodedPoint(PointEncoder.encode(this.keyPair.second.getX(), this.keyPair.second.getY()), 0));
        } else if (this.algorithm.isSame(KeyTypeIdentifiers.ALT_POINT_PAIR_TYPE)) {
            v.add(new EncodedPoint(PointEncoder.encode(this.keyPair.first.getX(), this.keyPair.first.getY()), 0));
            v.add(new EncodedPoint(PointEncoder.encode(this.keyPair.second.getX(), this.keyPair.second.getY()), 0));
        }
        if (this.sessionKey != null) {
            v.add(new EncodedBytes(this.sessionKey, 0));
        }
        EncodableSequence sequence = new EncodableSequence(v, 0);
        sequence.encodedLength = -1;
        return sequence;
    }
}
