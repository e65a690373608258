package unnamed;

/**
 * Empty abstract base implementing RuleTarget; it declares no members.
 */
public abstract class AbstractRuleTarget implements RuleTarget {}
