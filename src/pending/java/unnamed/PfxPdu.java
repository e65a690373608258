/*
 * Reads and writes a PFX PDU as a sequence of a version that must be 3, authSafe, and optional MAC
 * data. parse and b use the same element order.
 */
package unnamed;

import java.math.BigInteger;

public final class PfxPdu extends i0 implements n03 {
    public hf0 authSafe;
    public pg2 macData;

    public static PfxPdu parse(o0 o) {
        if (o == null) return null;
        r0 s = r0.u(o);
        PfxPdu p = new PfxPdu();
        p.macData = null;
        // A false result from u(3) on element 0 rejects the input as a wrong version.
        if (!g0.r(s.v(0)).u(3)) {
            throw new IllegalArgumentException("wrong version for PFX PDU");
        }
        p.authSafe = hf0.g(s.v(1));
        // MAC data is read only when the sequence holds exactly three elements; with two, macData
        // stays null.
        if (s.size() == 3) {
            b0 element = s.v(2);
            BigInteger defaultIterations = pg2.e;
            pg2 mac = null;
            if (element instanceof pg2) {
                mac = (pg2) element;
            } else if (element != null) {
                // Build the optional MAC data from its own sequence
                r0 macSequence = r0.u(element);
                mac = new pg2();
                mac.a = ss0.g(macSequence.v(0));
                mac.c = c22.e(m0.r(macSequence.v(1)).a_2);
                mac.d = macSequence.size() == 3 ? g0.r(macSequence.v(2)).t() : pg2.e;
            }
            p.macData = mac;
        }
        return p;
    }

    @Override
    public final o0 b() {
        c0 v = new c0(3);
        v.b(new g0(3L));
        v.b(authSafe);
        pg2 mac = this.macData;
        if (mac != null) {
            // macData is appended only when present, so a PDU parsed without it encodes to just
            // the version and authSafe.
            v.b(mac);
        }
        return new ao(v);
    }
}
