/*
 * Holds access descriptions; b wraps them in an EncodableSequence, and toString shows an Oid taken
 * from the first entry.
 */
package unnamed;

public final class AuthorityInfoAccessExtension extends i0 {
    public f3[] accessDescriptions;

    @Override
    public final o0 b() {
        return new EncodableSequence(this.accessDescriptions);
    }

    public final String toString() {
        return "AuthorityInformationAccess: Oid(" + this.accessDescriptions[0].a.u() + ")";
    }
}
