package ui

/**
 * Marks the activity that can ask for the debug PIN before opening hidden settings.
 */
interface PinHost
