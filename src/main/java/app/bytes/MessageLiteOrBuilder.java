/*
 * Gives a message's default instance and reports whether it is initialized.
 */
package app.bytes;

public interface MessageLiteOrBuilder
{
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
