package unnamed;

/**
 * Who a container member is: one account (AccountKey) or a group of accounts (AccountGroup).
 */
public abstract sealed class MemberKey permits AccountKey, AccountGroup {
}
