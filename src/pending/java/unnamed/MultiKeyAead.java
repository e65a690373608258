/*
 * Encrypts with a keyset's primary entry and decrypts by trying the entries that could have
 * produced the input. Encryption puts the primary's prefix in front of the primary primitive's
 * output. Decryption first tries the entries matching the input's first 5 bytes on the rest of the
 * input, then the entries listed under CryptoSupport.EMPTY_PREFIX on the whole input.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class MultiKeyAead implements Aead {
    public final KeysetState keyset;
    public final Monitor monitor;
    public final Monitor fallbackMonitor;

    public MultiKeyAead(KeysetState keyset) {
        this.keyset = keyset;
        // An empty entry list goes straight to the no-op monitor; otherwise the keyset is passed
        // to CryptoSupport.inspect before the monitors are set.
        if (((KeysetInfo) keyset.info).entries.isEmpty()) {
            Monitor fallbackMonitor = CryptoSupport.NO_OP_MONITOR;
            this.monitor = fallbackMonitor;
            this.fallbackMonitor = fallbackMonitor;
            return;
        }
        HelperObject helper = (HelperObject) Holder2.shared.clientRef.get();
        if (helper == null) {
            helper = Holder2.defaultClient;
        }
        CryptoSupport.inspect(keyset);
        helper.getClass();
        this.monitor = CryptoSupport.NO_OP_MONITOR;
        this.fallbackMonitor = CryptoSupport.NO_OP_MONITOR;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        Monitor monitor = this.monitor;
        try {
            byte[] prefix = ((KeysetEntry) (keyset.primary)).prefix;
            // The primary's prefix is copied with Arrays.copyOf and placed before that entry's
            // ciphertext.
            byte[] ciphertext = AppUtils.concat(prefix == null ? null : Arrays.copyOf(prefix, prefix.length), ((Aead) ((KeysetEntry) (keyset.primary)).primitive).encrypt(plaintext, associatedData));
            int keyId = ((KeysetEntry) keyset.primary).keyId;
            int plaintextLen = plaintext.length;
            monitor.getClass();
            return ciphertext;
        } catch (GeneralSecurityException e) {
            monitor.getClass();
            throw e;
        }
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        KeysetState keyset = this.keyset;
        Monitor fallbackMonitor = this.fallbackMonitor;
        // Only inputs longer than 5 bytes get the prefixed pass: a 40-byte input splits into bytes
        // 0 to 4 as the prefix and 35 bytes for the primitives, while a 5-byte input skips to the
        // second pass.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (KeysetEntry entry : (List<KeysetEntry>) keyset.entriesForPrefix(prefix)) {
                try {
                    byte[] output = ((Aead) entry.primitive).decrypt(ciphertextNoPrefix, associatedData);
                    fallbackMonitor.getClass();
                    return output;
                } catch (GeneralSecurityException e) {
                    Log2.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }

        // In the second pass the input goes in unchanged and failures are dropped silently; the
        // method throws only after every candidate fails.
        for (KeysetEntry entry : (List<KeysetEntry>) keyset.entriesForPrefix(CryptoSupport.EMPTY_PREFIX)) {
            try {
                byte[] output = ((Aead) entry.primitive).decrypt(ciphertext, associatedData);
                fallbackMonitor.getClass();
                return output;
            } catch (GeneralSecurityException ignored) {
            }
        }
        fallbackMonitor.getClass();
        throw new GeneralSecurityException("decryption failed");
    }
}
