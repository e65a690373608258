package unnamed;

public interface KeyEncoder
{
    byte[] getEncoded(EncodableKey key);
}
