package screens

/**
 * The screens that the notifications tabs' view models are given; the tabs open the user's
 * profile and chat through their click listener.
 */
class NotificationsScreensProvider
