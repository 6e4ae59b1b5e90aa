/*
 * Reads typed values, one call per value. hasNext, size and isEmpty check its contents, and
 * getNested and withField reach g fields.
 */
package app.codec;

import app.dsl.g;

public interface ValueReader {
    Object readObject(se.b_2 descriptor);
    boolean hasNext();
    byte readByte();
    ze.a_2 getSchema();
    FieldReader getNested(g field);
    int size();
    long readLong();
    int indexOf(g field);
    short readShort();
    float readFloat();
    double readDouble();
    boolean isEmpty();
    char readChar();
    String readString();
    ValueReader withField(g field);
}
