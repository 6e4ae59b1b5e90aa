/*
 * Immutable pair of int bounds with value equality and a Params(min=.., max=..) text form.
 */
package app.data.flow;

public final class MinMaxParams {
    public final int min;
    public final int max;

    public MinMaxParams(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference skips the field checks and counts as equal.
        if (this != obj) {
            if (!(obj instanceof MinMaxParams)) return false;
            MinMaxParams params = (MinMaxParams) obj;
            if (this.min != params.min) return false;
            if (this.max != params.max) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: min 2 and max 5 give 5 + 62 = 67; objects that are equal share min and max, so
        // they always share this hash.
        return max + (min * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Params(min=").append(this.min).append(", max=").append(this.max).append(')').toString();
    }
}
