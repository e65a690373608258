/*
 * Encodable base type that passes its explicit flag unchanged to the flagged-state parent.
 */
package unnamed;

public abstract class AbstractFlaggedBase extends FlaggedStateBase implements Encodable {
    public AbstractFlaggedBase(boolean isExplicit) {
       super(isExplicit);
    }
}
