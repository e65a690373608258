/*
 * Builds and checks byte messages from session state: encryptMessage needs state and secret,
 * verifyMessage needs verifyState and secret. Both derive a parameter object from their state, run
 * it over the secret and message, pass the result through an ln object built with 27 and finish
 * with a c72 object. encryptMessage returns the concatenated parts, and verifyMessage returns the
 * answer from c72.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Arrays;

public final class AeadSession {

    public byte[] secret;
    public SecureRandom random;
    public sn3 state;
    public tn3 verifyState;
    public static final byte[] ZERO_BYTES = new byte[]{
            0, 0
    };

    public final byte[] encryptMessage(byte[] message) {
        nn3 aead = ((rn3) this.state.c).b.a();
        aead.g(this.state.e.b);
        // The nonce length comes from the parameter object's a field; when random is null, the
        // nonce is the first nonce.length bytes of state.e.b.
        byte[] nonce = new byte[aead.a];
        if (this.random != null) {
            this.random.nextBytes(nonce);
        } else {
            System.arraycopy(this.state.e.b, 0, nonce, 0, nonce.length);
        }
        sn3 encryptionState = this.state;
        byte[] secret = this.secret;
        nn3 aead2 = ((rn3) encryptionState.c).b.a();
        aead2.g(encryptionState.e.b);
        ln forest = new ln(aead2, 27);
        byte[] message2 = aead2.e(encryptionState.d.c, nonce, secret, message);
        vf cvae = aead2.c(message2, encryptionState.e.b, encryptionState.e.c, secret, message);
        byte[] ciphertext = (byte[]) cvae.c;
        // aux and aux2 are set up identically from cvae; M gets one and K gets the other.
        pn1 aux = new pn1(3);
        aux.z(3);
        aux.w(cvae.b);
        aux.s(cvae.a);
        kn3[] segments = forest.M(aux, ciphertext, encryptionState.d.b, encryptionState.e.b);
        pn1 aux2 = new pn1(3);
        aux2.z(3);
        aux2.w(cvae.b);
        aux2.s(cvae.a);
        byte[] ciphertextWithSegments = forest.K(segments, ciphertext, encryptionState.e.b, aux2);
        // Address buffer that is filled but not used further
        byte[] addressBytes = new byte[32];
        cx.I(2, 16, addressBytes);
        Arrays.fill(addressBytes, 20, 32, (byte) 0);
        c72 macState = new c72(aead2, c22.e(encryptionState.d.b), c22.e(encryptionState.e.b));
        byte[] mac = macState.m(ciphertextWithSegments, cvae.a, cvae.b);
        // The output parts are message2, one joined entry per segment, then mac; with 3 segments
        // that is 5 parts, flattened by c22.m.
        byte[][] allMessages = new byte[segments.length + 2][];
        int index = 0;
        allMessages[0] = message2;
        while (index != segments.length) {
            int i = index + 1;
            kn3 segment = segments[index];
            allMessages[i] = c22.j(segment.a, c22.m(segment.b));
            index = i;
        }
        allMessages[allMessages.length - 1] = mac;
        return c22.m(allMessages);
    }

    public final boolean verifyMessage(byte[] message, byte[] ciphertext) {
        tn3 verificationState = this.verifyState;
        byte[] secret = this.secret;
        nn3 aead = ((rn3) verificationState.c).b.a();
        aead.g(verificationState.h());
        pn1 tempAux = new pn1(3);
        // Worked length: with a=16, c=2, f=1, g=1, h=3 and i=4, the expected length is (2 + 2*3 +
        // 1 + 4) * 16 = 208 bytes; any other length returns false before any parsing.
        int paddedCiphertextLength = ((aead.g + 1) * aead.h) + 1 + aead.i;
        int plaintextLength = aead.f * aead.c;
        // The signature length must match the parameter set
        if ((plaintextLength + paddedCiphertextLength) * aead.a != ciphertext.length) {
            return false;
        }
        // m82 splits the ciphertext by the parameter sizes into the byte part c and the kn3 arrays
        // d and e.
        m82 segments = new m82(aead.a, aead.h, aead.g, aead.f, aead.j, aead.c, ciphertext);
        byte[] ciphertext2 = (byte[]) segments.c;
        kn3[] children = (kn3[]) segments.d;
        kn3[] splitSegments = (kn3[]) segments.e;
        byte[] rootNonce = verificationState.h();
        byte[] stateNonce = c22.e(verificationState.d.c);
        vf result = aead.c(ciphertext2, rootNonce, stateNonce, secret, message);

        byte[] decryptedCiphertext = (byte[]) result.c;
        tempAux.z(3);
        tempAux.u(0);
        tempAux.w(result.b);
        tempAux.s(result.a);

        ln matryoshka = new ln(aead, 27);

        byte[] plaintext = matryoshka.K(children, decryptedCiphertext, verificationState.h(), tempAux);
        tempAux.z(2);
        tempAux.u(0);
        tempAux.w(result.b);
        tempAux.s(result.a);

        // Unlike in encryptMessage, this c72 gets null as its second argument; the result of o is
        // the verification outcome.
        c72 macState = new c72(aead, null, verificationState.h());
        return macState.o(plaintext, splitSegments, verificationState.h(), result.b, result.a, c22.e(verificationState.d.c));

    }
}
