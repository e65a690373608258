/*
 * Holds an algorithm value and a byte array. b packs them, algorithm first, into a two-element
 * structure. getInstance reads an object back in the same order.
 */
package unnamed;

import java.util.Enumeration;

public final class EncryptedKeyInfo
        extends i0 {
    public byte[] data;
    public p9 algorithm;

    @Override
    public final o0 b() {
        c0 vector = new c0(2);
        vector.b(this.algorithm);
        vector.b(new vk0(this.data, 0));
        yk0 sequence = new yk0(vector, 0);
        sequence.d = -1;
        return sequence;
    }

    public static EncryptedKeyInfo getInstance(Object obj) {
        if ((obj instanceof EncryptedKeyInfo)) {
            return (EncryptedKeyInfo) obj;
        }
        if (obj != null) {
            r0 sequence = r0.u(obj);
            EncryptedKeyInfo info = new EncryptedKeyInfo();
            // The first element becomes algorithm and the second becomes data, matching the order
            // b writes. Existing instances are returned as is, and null gives null.
            Enumeration elements = sequence.w();
            info.algorithm = p9.g(elements.nextElement());
            info.data = m0.r(elements.nextElement()).a_2;
            return info;
        }
        return null;
    }
}
