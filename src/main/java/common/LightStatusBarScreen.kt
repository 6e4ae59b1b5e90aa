package common

/**
 * Marks a screen drawn under a light status bar.
 */
interface LightStatusBarScreen
