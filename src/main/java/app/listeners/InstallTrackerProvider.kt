package app.listeners

/**
 * Marks the application that holds the install tracker (where the install came from), which screens
 * read to decide on the banner.
 */
interface InstallTrackerProvider
