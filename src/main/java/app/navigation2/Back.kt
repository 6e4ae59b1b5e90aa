package app.navigation2

/**
 * Goes one step back; at the root of the app's container the activity finishes.
 */
class Back : Command
