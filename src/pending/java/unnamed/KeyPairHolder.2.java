/*
 * ASN.1 object that carries an encoded curve point; when built from bytes, it decodes and
 * normalizes the point on the first getCachedKey call.
 */
package unnamed;

public final class KeyPairHolder
    extends ASN1Object
{
    public final Asn1StreamParser parameters;

    public CurvePoint  cachedKey;
    public Curve keyFactory;

    public KeyPairHolder(Curve keyFactory, byte[] encKey)
    {
        this.keyFactory = keyFactory;
        this.parameters = new Asn1StreamParser(ArrayUtils.cloneBytes(encKey), 0);
    }

    public KeyPairHolder(CurvePoint key, boolean withCompression)
    {
        // The point is normalized and cached now, so getCachedKey skips decoding and keyFactory
        // can stay null.
        this.cachedKey = key.normalize();
        this.parameters = new Asn1StreamParser(key.getEncoded(withCompression), 0);
    }

    /**
     * Synchronized so that concurrent first calls decode the point only once.
     */
    public final synchronized CurvePoint getCachedKey()
    {
        if (this.cachedKey == null)
        {
            this.cachedKey = keyFactory.decodePoint(parameters.contents).normalize();
        }

        return cachedKey;
    }

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        return this.parameters;
    }
}
