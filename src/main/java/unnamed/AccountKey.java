/*
 * Value key for one account, made of an email, a container account id and an account id. Two keys
 * are equal only when all three fields match, and the hash is built from the same three fields, so
 * equal keys hash alike and the class can key hash maps and sets. toString renders the fields in
 * an Account(...) form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AccountKey extends MemberKey {
    public final String email;
    public final String containerAccountId;
    public final String accountId;

    public AccountKey(String email, String containerAccountId, String accountId) {
        super();
        // Only the two ids are checked: a null for either makes the Kotlin check throw before any
        // field is set, while email is stored as given.
        Intrinsics.checkNotNullParameter(containerAccountId, "containerAccountId");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        this.email = email;
        this.containerAccountId = containerAccountId;
        this.accountId = accountId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountKey)) {
            return false;
        }
        AccountKey accountKey = (AccountKey) obj;
        // Intrinsics.areEqual is null-aware, so two null emails count as equal here.
        if (!Intrinsics.areEqual(this.email, accountKey.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerAccountId, accountKey.containerAccountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountId, accountKey.accountId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.accountId.hashCode() + HashCodeHelper.combine(this.email.hashCode() * 31, 31, this.containerAccountId);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Account(email=");
        sb2.append(this.email);
        sb2.append(", containerAccountId=");
        sb2.append(this.containerAccountId);
        sb2.append(", accountId=");
        return MessageFormatter2.appendAndBuild(sb2, this.accountId, ")");
    }
}
