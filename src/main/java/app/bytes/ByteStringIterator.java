/*
 * Iterates either the bytes of an IteratorOwner or the elements of a shaded protobuf list, with
 * the mode fixed by which constructor ran. Both modes advance one position counter up to a size
 * captured at construction, and neither supports removal.
 */
package app.bytes;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteStringIterator implements Iterator {
    public final Iterable source;
    public int position;
    /**
     * Captured once at construction, and hasNext and the list path test position against it, so
     * later size changes in the source are not seen.
     */
    public final int size;
    // 0 walks the bytes of an IteratorOwner, 1 walks the elements of the shaded protobuf list
    public final int kind;

    public ByteStringIterator(com.google.crypto.tink.shaded.protobuf.i_2 source) {
        this.kind = 1;
        this.source = source;
        this.position = 0;
        this.size = source.size();
    }

    public ByteStringIterator(IteratorOwner source) {
        this.kind = 0;
        this.source = source;
        this.position = 0;
        this.size = source.bytes.length;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < this.size;
            default:
                return this.position < this.size;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // The byte from nextByte is autoboxed to a Byte here.
                return nextByte();
            default:
                int i = this.position;
                if (i >= this.size) {
                    throw new NoSuchElementException();
                }
                this.position = i + 1;
                return ((com.google.crypto.tink.shaded.protobuf.i_2) this.source).k(i);
        }
    }

    public byte nextByte() {
        try {
            // There is no explicit bound check here: past the end, the array access throws and is
            // rethrown as NoSuchElementException, and position has already been incremented by
            // then.
            return ((IteratorOwner) this.source).bytes[this.position++];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
