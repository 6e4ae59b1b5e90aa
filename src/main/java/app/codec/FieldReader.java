/*
 * Reads typed values in two ways of addressing: a g field with a position for counts, ints, longs,
 * booleans, floats, strings and messages, or Z_2 storage with an offset for bytes, shorts, chars
 * and doubles.
 */
package app.codec;

import app.dsl.g;
import we.Z_2;

public interface FieldReader {
    int readCount(g field);
    ValueReader openNested(Z_2 storage, int off);
    ze.a_2 getSchema();
    void clear(g field);
    long readLong(g field, int pos);
    int readInt(g field, int pos);
    char readChar(Z_2 storage, int off);
    /**
     * Takes the same arguments as readMessageOrDefault, default instance included.
     */
    Object readMessage(g field, int pos, se.b_2 descriptor, Object defaultInstance);
    boolean readBoolean(g field, int pos);
    byte readByte(Z_2 storage, int off);
    short readShort(Z_2 storage, int off);
    double readDouble(Z_2 storage, int off);
    Object readMessageOrDefault(g field, int pos, se.b_2 descriptor, Object defaultInstance);
    String readString(g field, int pos);
    float readFloat(g field, int pos);
}
