/*
 * Immutable value holding a reward credit count tied to the AdsReward placement. Equality compares
 * only credits, and hashCode adds the constant AdsReward hash to credits times 31, so equal
 * objects hash alike; toString also prints that placement.
 */
package app.config;

import ads.AdsPlacement;

public final class RewardCredits {
    public final int credits;

    public RewardCredits(int i) {
        AdsPlacement adsPlacement = AdsPlacement.AdsReward;
        this.credits = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardCredits)) {
            return false;
        }
        RewardCredits reward = (RewardCredits) obj;
        return this.credits == reward.credits;
    }

    @Override
    public final int hashCode() {
        return AdsPlacement.AdsReward.hashCode() + (this.credits * 31);
    }

    @Override
    public final String toString() {
        return "Reward(credits=" + this.credits + ", type=" + AdsPlacement.AdsReward + ")";
    }
}
