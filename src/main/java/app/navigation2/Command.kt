package app.navigation2

/**
 * A navigation step that a navigator applies to its container.
 */
interface Command
