package app.brivofen.navigation

/** The card screen's screens, under the name the screen knows them by. */
typealias BrivoFenScreensProvider = screens.HotOrNotScreensProvider
