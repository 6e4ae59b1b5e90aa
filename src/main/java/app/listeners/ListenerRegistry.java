/*
 * One static copy-on-write list of KeyboardHideCallback objects, readable while others change it.
 */
package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

import keyboard.KeyboardHideCallback;

public abstract class ListenerRegistry {
    public static final CopyOnWriteArrayList<KeyboardHideCallback> listeners = new CopyOnWriteArrayList<>();
}
