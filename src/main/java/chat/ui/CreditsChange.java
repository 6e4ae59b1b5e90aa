/*
 * Value object pairing a previous and a new credit count, compared and hashed by both.
 */
package chat.ui;

import text.StringFormat;

public final class CreditsChange {
    public final int newValue;
    public final int oldValue;

    public CreditsChange(int i, int i10) {
        this.oldValue = i;
        this.newValue = i10;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreditsChange)) {
            return false;
        }
        CreditsChange creditsChange = (CreditsChange) obj;
        return this.oldValue == creditsChange.oldValue && this.newValue == creditsChange.newValue;
    }

    public final int hashCode() {
        // 31-multiplier hash; old 2 and new 5 give 2 * 31 + 5 = 67.
        return (this.oldValue * 31) + this.newValue;
    }

    public final String toString() {
        return StringFormat.finish(new StringBuilder("Credits(oldValue=").append(this.oldValue).append(", newValue="), this.newValue, ')');
    }
}
