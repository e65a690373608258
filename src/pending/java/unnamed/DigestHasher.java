package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestHasher {
    public final LruCache cache = new LruCache(1000L);

    public final ObjectPool digesterPool = ObjectPools.newPool(10, () -> {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-224"));
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException("unable to get SHA-224 digest", ex);
        }
    });

    public String computeDigest(final Digestible object) {
        DigestHolder digester = (DigestHolder) digesterPool.acquire();
        String hex;
        try {
            object.updateDigest(digester.hasher);
            byte[] dgst = digester.hasher.digest();
            char[] buffer = HexUtil.CHAR_BUFFER;
            // the hex buffer is shared, so it is filled and read under its lock
            synchronized (buffer) {
                for (int i = 0; i < dgst.length; i++) {
                    byte value = dgst[i];
                    int index = i * 2;
                    char[] digits = HexUtil.HEX_DIGITS;
                    buffer[index] = digits[(value & 0xff) >>> 4];
                    buffer[index + 1] = digits[value & 0xf];
                }
                hex = new String(buffer);
            }
        } finally {
            digesterPool.release(digester);
        }
        return hex;
    }

    public String getDigest(final Digestible object) {
        // try read from LRU cache
        String computed;

        synchronized (cache) {
            computed = (String) cache.get(object);
        }

        if (computed == null) {
            computed = computeDigest(object);
        }

        // now write to cache (new or from cache)
        synchronized (cache) {
            cache.put(object, computed);
        }

        return computed;
    }
}
