/*
 * Writes typed values with the same two ways of addressing as FieldReader. A g field with a
 * position takes floats, longs, strings, booleans and messages, and Z_2 storage with an offset
 * takes shorts, chars, bytes and doubles.
 */
package app.codec;

import app.dsl.g;
import we.Z_2;

public interface FieldWriter {
    void writeFloat(g field, int pos, float value);
    void clear(g field);
    void writeShort(Z_2 storage, int off, short value);
    void writeLong(g field, int pos, long value);
    void writeChar(Z_2 storage, int off, char value);
    MessageBuilder openNested(Z_2 storage, int off);
    void writeByte(Z_2 storage, int off, byte value);
    void writeString(g field, int pos, String value);
    void writeMessage(g field, int pos, se.b_2 descriptor, Object value);
    void writeBoolean(g field, int pos, boolean value);
    void writeDouble(Z_2 storage, int off, double value);
    /**
     * Unlike the other methods, writeTag takes the field last, after pos and len.
     */
    void writeTag(int pos, int len, g field);
    boolean isSet(g field);
    void writeMessageValue(g field, int pos, se.b_2 descriptor, Object value);
}
