/*
 * Abstract base with two unrelated constructors. One filters field-name strings to a known set and
 * folds them into a bit mask stored in counter. The other takes a 32-byte key, stores its
 * converted words in state and keeps counter as a block counter. processBytes XORs input with
 * 64-byte keystream blocks from createKeyStreamBlock, whose state layout and nonce length come
 * from subclasses.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class um {

    public final Object state;
    public final int counter;

    public um(String[] filter) {
        if (filter != null) {
            // Keep only the field hints that are known
            List<Object> supported = new ArrayList<>();
            // Names outside the case list are dropped; duplicates are kept.
            for (Object item : ag.A0(filter)) {
                String field = (String) item;
                switch (field) {
                    case "creditCardExpirationMonth":
                    case "creditCardSecurityCode":
                    case "creditCardExpirationDay":
                    case "confirm_password_node":
                    case "phoneNumber":
                    case "creditCardNumber":
                    case "email_phone_node":
                    case "city_node":
                    case "emailAddress":
                    case "personFamilyName":
                    case "creditCardExpirationDate":
                    case "creditCardExpirationYear":
                    case "username":
                    case "extendedAddress":
                    case "card_name_node":
                    case "password":
                    case "2faAppOTPCode":
                    case "addressCountry":
                    case "postalAddress":
                    case "personGivenName":
                    case "personMiddleName":
                    case "postalCode":
                        supported.add(item);
                        break;
                    default:
                        break;
                }
            }
            this.state = supported;
        } else {
            // A null filter gives an empty list and a mask of 0.
            this.state = EmptyList.INSTANCE;
        }
        int result = 0;
        Iterator it = ((List) this.state).iterator();
        while (it.hasNext()) {
            String field = (String) it.next();
            // Names are matched on hashCode, then equals. The bits are: password 1; phoneNumber,
            // city_node and postal address fields 2; card fields 4; username 8; emailAddress 16.
            // For example, password plus emailAddress gives 17, and repeated names set no extra
            // bits.
            switch (field.hashCode()) {
                case -1192969641:
                    if (field.equals("phoneNumber")) {
                        result |= 1 << 1;
                    }
                    break;
                case -1106380714:
                    if (field.equals("city_node")) {
                        result |= 1 << 1;
                    }
                    break;
                case -1070931784: // "emailAddress":
                    if (field.equals("emailAddress")) {
                        result |= 1 << 4;
                    }
                    break;
                case -265713450: // "username":
                    if (field.equals("username")) {
                        result |= 1 << 3;
                    }
                    break;
                case -1844815832: // "creditCardExpirationMonth":
                case -1757573738: // "creditCardSecurityCode":
                case -1682373820: // "creditCardExpirationDay":
                case -613980922: // "creditCardExpirationDate":
                case -613352043: // "creditCardExpirationYear":
                case 1067822279: // "card_name_node":
                    result |= 1 << 2;
                    break;
                case -1151034798: // "creditCardNumber":
                    if (field.equals("creditCardNumber")) {
                        result |= 1 << 2;
                    }
                    break;
                case 1662667945: // "postalAddress":
                case 2011152728: // "postalCode":
                case 146220155: // "extendedAddress":
                case 1369618690: // "addressCountry":
                    result |= 1 << 1;
                    break;
                case 1216985755: // "password":
                    if (field.equals("password")) {
                        result |= 1 << 0;
                    }
                    break;
            }
        }

        this.counter = result;
    }

    /**
     * Generates one 64-byte block of keystream.
     *
     * @param initialCount the block counter.
     * @param nonce        the nonce.
     * @return a ByteBuffer containing the keystream.
     */
    public ByteBuffer createKeyStreamBlock(int initialCount, byte[] nonce) {
        // The block counter and the converted nonce words seed the state; k30.b transforms a clone
        // so the original words stay available for the final addition.
        int[] x = initialState(initialCount, k30.c(nonce));
        int[] y = x.clone();
        k30.b(y);
        // Add the initial state to the result before returning it.
        for (int i = 0; i < x.length; i++) {
            // Additions wrap on int overflow, as Java int arithmetic does.
            x[i] += y[i];
        }
        ByteBuffer keyStreamBlock = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // Exactly 16 words are written, so x must hold at least 16 ints; they fill the 64 bytes in
        // little-endian order.
        keyStreamBlock.asIntBuffer().put(x, 0, 16);
        return keyStreamBlock;
    }

    public void processBytes(byte[] nonce, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException {
        if (nonce.length != nonceLength()) {
            throw new GeneralSecurityException("The nonce length (in bytes) must be " + nonceLength());
        }
        int inputSize = input.remaining();
        // For example, 130 input bytes give 3 blocks covering 64, 64 and 2 bytes; 128 bytes give 3
        // blocks, the last XORing 0 bytes; empty input gives 1 block of 0 bytes.
        int blockCount = (inputSize / 64) + 1;
        for (int i = 0; i < blockCount; i++) {
            // Block i uses counter + i, the starting counter offset by the block index; a large
            // counter wraps as int addition.
            ByteBuffer keyStreamBlock = createKeyStreamBlock(counter + i, nonce);
            if (i == blockCount - 1) {
                StringUtils.xor(output, input, keyStreamBlock, inputSize % 64);
            } else {
                StringUtils.xor(output, input, keyStreamBlock, 64);
            }
        }
    }

    public um(byte[] key, int counter) throws InvalidKeyException {
        if (key.length != 32) {
            // Keys of any other length are rejected before conversion.
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        state = k30.c(key);
        this.counter = counter;
    }

    public abstract int nonceLength();
    /**
     * Subclasses fix the nonce size that processBytes checks and lay out the counter and nonce
     * words in the state array.
     */
    public abstract int[] initialState(int counter, int[] nonce);
}
