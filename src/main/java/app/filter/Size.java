/*
 * Immutable width and height pair with value equality, so it can serve as a hash key. hashCode is
 * width times 31 plus height, so Size(2, 3) hashes to 65, and toString renders that size as "2-3".
 */
package app.filter;

public final class Size {

    public final int width;

    public final int height;

    public Size(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Size) {
                Size size = (Size) obj;
                if (this.width == size.width && this.height == size.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (this.width * 31) + this.height;
    }

    public final String toString() {
        return this.width + "-" + this.height;
    }
}
