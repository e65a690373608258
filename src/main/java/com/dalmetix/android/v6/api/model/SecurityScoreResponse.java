/*
 * Holds one security score snapshot from the server: an id, three timestamps and nine int values
 * (period, strength, algorithm, count, weak, compromised, duplicate, ignored and score). The
 * constructor checks only id, created and modified for null, so syncDate is the only field that
 * can be null. Every field is final and has a getter. equals, hashCode and toString each use all
 * thirteen fields in declaration order.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import unnamed.Intrinsics;
import unnamed.MessageFormatter2;
import unnamed.PathShapes;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class SecurityScoreResponse {
    @SerializedName("id")
    private final String id;
    @SerializedName("created")
    private final Date created;
    @SerializedName("modified")
    private final Date modified;
    @SerializedName("sync_date")
    private final Date syncDate;
    /**
     * period and the eight int fields after it are primitives, compared with == in equals and
     * added directly in hashCode, so none of them can be null.
     */
    @SerializedName("period")
    private final int period;
    @SerializedName("strength")
    private final int strength;
    @SerializedName("algorithm")
    private final int algorithm;
    @SerializedName("count")
    private final int count;
    @SerializedName("weak")
    private final int weak;
    @SerializedName("compromised")
    private final int compromised;
    @SerializedName("duplicate")
    private final int duplicate;
    @SerializedName("ignored")
    private final int ignored;
    @SerializedName("score")
    private final int score;

    /**
     * Only the three reference arguments id, created and modified are checked. syncDate is stored
     * as given, and the int arguments are stored unchecked.
     */
    public SecurityScoreResponse(String id, Date created, Date modified, Date syncDate, int period, int strength, int algorithm, int count, int weak, int compromised, int duplicate, int ignored, int score) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        this.id = id;
        this.created = created;
        this.modified = modified;
        this.syncDate = syncDate;
        this.period = period;
        this.strength = strength;
        this.algorithm = algorithm;
        this.count = count;
        this.weak = weak;
        this.compromised = compromised;
        this.duplicate = duplicate;
        this.ignored = ignored;
        this.score = score;
    }

    public final int getAlgorithm() {
        return this.algorithm;
    }

    public final int getCompromised() {
        return this.compromised;
    }

    public final int getCount() {
        return this.count;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final int getDuplicate() {
        return this.duplicate;
    }

    public final String getId() {
        return this.id;
    }

    public final int getIgnored() {
        return this.ignored;
    }

    public final Date getModified() {
        return this.modified;
    }

    @Override
    public final int hashCode() {
        // Same seeding as SecureItemTagResponse: id's String hash times 31, then created and
        // modified through hashDate with 31.
        int hash = PathShapes.hashDate(this.modified, PathShapes.hashDate(this.created, this.id.hashCode() * 31, 31), 31);
        Date syncDate = this.syncDate;
        // A null syncDate adds 0. Each int is then added and the total multiplied by 31, except
        // score, which is added last with no multiply. If everything before score hashes to 0, a
        // score of 85 gives a final hash of 85.
        return ((((((((((((((((((hash + (syncDate == null ? 0 : syncDate.hashCode())) * 31) + this.period) * 31) + this.strength) * 31) + this.algorithm) * 31) + this.count) * 31) + this.weak) * 31) + this.compromised) * 31) + this.duplicate) * 31) + this.ignored) * 31) + this.score;
    }

    public final int getPeriod() {
        return this.period;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getStrength() {
        return this.strength;
    }

    /**
     * May return null, since syncDate is not checked in the constructor.
     */
    public final Date getSyncDate() {
        return this.syncDate;
    }

    public final int getWeak() {
        return this.weak;
    }

    @Override
    public final String toString() {
        String id = this.id;
        Date created = this.created;
        Date modified = this.modified;
        Date syncDate = this.syncDate;
        int period = this.period;
        int strength = this.strength;
        int algorithm = this.algorithm;
        int count = this.count;
        int weak = this.weak;
        int compromised = this.compromised;
        int duplicate = this.duplicate;
        int ignored = this.ignored;
        int score = this.score;
        // The first three labels are appended in one chain, then each remaining label and value is
        // appended separately. Int values go through append(int) and print as decimal digits.
        StringBuilder sbStart = new StringBuilder("SecurityScoreResponse(id=").append(id).append(", created=").append(created).append(", modified=");
        sbStart.append(modified);
        sbStart.append(", syncDate=");
        sbStart.append(syncDate);
        sbStart.append(", period=");
        sbStart.append(period);
        sbStart.append(", strength=");
        sbStart.append(strength);
        sbStart.append(", algorithm=");
        sbStart.append(algorithm);
        sbStart.append(", count=");
        sbStart.append(count);
        sbStart.append(", weak=");
        sbStart.append(weak);
        sbStart.append(", compromised=");
        sbStart.append(compromised);
        sbStart.append(", duplicate=");
        sbStart.append(duplicate);
        sbStart.append(", ignored=");
        sbStart.append(ignored);
        sbStart.append(", score=");
        // finishInt is called with the closing parenthesis before the score value, the reverse of
        // the value-then-suffix argument order that finish and appendAndBuild take in the other
        // models.
        return MessageFormatter2.finishInt(sbStart, ")", score);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecurityScoreResponse)) {
            return false;
        }
        SecurityScoreResponse securityScoreResponse = (SecurityScoreResponse) obj;
        // id and the three Dates are compared with areEqual, then the nine ints with ==. The chain
        // returns false at the first mismatch.
        return Intrinsics.areEqual(this.id, securityScoreResponse.id) && Intrinsics.areEqual(this.created, securityScoreResponse.created) && Intrinsics.areEqual(this.modified, securityScoreResponse.modified) && Intrinsics.areEqual(this.syncDate, securityScoreResponse.syncDate) && this.period == securityScoreResponse.period && this.strength == securityScoreResponse.strength && this.algorithm == securityScoreResponse.algorithm && this.count == securityScoreResponse.count && this.weak == securityScoreResponse.weak && this.compromised == securityScoreResponse.compromised && this.duplicate == securityScoreResponse.duplicate && this.ignored == securityScoreResponse.ignored && this.score == securityScoreResponse.score;
    }
}
