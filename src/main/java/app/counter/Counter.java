/*
 * Immutable wrapper around one int: two Counters are equal exactly when their values match, and
 * the hash is the value itself, so Counter(5) hashes to 5.
 */
package app.counter;

public final class Counter implements Identity {
    public final int value;

    public Counter(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Counter)) return false;
        return this.value == ((Counter) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "Counter(value=" + this.value + ')';
    }
}
