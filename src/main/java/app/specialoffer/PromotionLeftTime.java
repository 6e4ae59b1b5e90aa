/*
 * Immutable remaining-time value of hours, minutes and seconds, compared and hashed by all three
 * fields.
 */
package app.specialoffer;

public final class PromotionLeftTime {
    public final int hours;
    public final int minutes;
    public final int seconds;

    public PromotionLeftTime(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof PromotionLeftTime)) {
            return false;
        }
        PromotionLeftTime other = (PromotionLeftTime) obj;
        if (this.hours != other.hours) {
            return false;
        }
        if (this.minutes != other.minutes) {
            return false;
        }
        return this.seconds == other.seconds;
    }

    public final int hashCode() {
        // Example: 1 h 2 min 5 s gives (1·31 + 2)·31 + 5 = 1028.
        return (((this.hours * 31) + this.minutes) * 31) + this.seconds;
    }

    public final String toString() {
        // Produces, for example, "PromotionLeftTime(hours=1, minutes=2, seconds=5)".
        StringBuilder sb = new StringBuilder("PromotionLeftTime(hours=");
        sb.append(this.hours);
        sb.append(", minutes=");
        sb.append(this.minutes);
        sb.append(", seconds=");
        return sb.append(this.seconds).append(')').toString();
    }
}
