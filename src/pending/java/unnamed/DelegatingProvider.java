package unnamed;

/**
 * Gives the held delegate itself as its ASN.1 primitive form.
 */
public final class DelegatingProvider extends ASN1Object {
  public Delegate delegate;

  @Override
  public final ASN1Primitive toASN1Primitive() {
    return delegate;
  }
}
