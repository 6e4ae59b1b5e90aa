package listeners

/** Marks the application object that the rest of the app talks to. */
interface AppListener
