package common

/**
 * Marks the screen that holds one flow per tab and shows one of them at a time; the status bar
 * follows the top screen of the visible tab.
 */
interface TabHostFragment
