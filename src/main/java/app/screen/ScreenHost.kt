package app.screen

/** Marks a fragment that is a screen of its own, shown and left through the router. */
interface ScreenHost
