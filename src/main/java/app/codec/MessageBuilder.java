/*
 * Sets one value through a setter for each primitive type, plus string and message. It also gives
 * writers and builders for inner g fields, and has a build method.
 */
package app.codec;

import app.dsl.g;

public interface MessageBuilder {
    void clearField(g field, int pos);
    void setTag(int pos);
    FieldWriter fieldWriter(g field, int pos);
    void setString(String value);
    MessageBuilder fieldBuilder(g field);
    ze.a_2 getSchema();
    FieldWriter writerFor(g field);
    void setDouble(double value);
    void setByte(byte value);
    void setLong(long value);
    void setMessage(se.b_2 descriptor, Object value);
    void build();
    void setShort(short value);
    void setBoolean(boolean value);
    void setFloat(float value);
    void setChar(char value);
}
