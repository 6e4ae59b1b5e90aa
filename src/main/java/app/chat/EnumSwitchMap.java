/*
 * Declares no members. Because it is abstract, it cannot be instantiated itself.
 */
package app.chat;

public abstract /* synthetic */ class EnumSwitchMap {

}
