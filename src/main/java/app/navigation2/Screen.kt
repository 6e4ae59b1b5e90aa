package app.navigation2

/**
 * A destination that commands carry.
 */
interface Screen
