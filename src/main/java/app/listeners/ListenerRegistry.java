package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry {
    /**
     * Copy-on-write, so the list can be iterated while listeners are added or removed.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
