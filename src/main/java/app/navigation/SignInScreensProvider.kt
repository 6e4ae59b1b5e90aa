package app.navigation

/**
 * The sign-in screen's screens provider. Its screen builders are inlined where the sign-in screen
 * is opened, so the presenter only holds it.
 */
class SignInScreensProvider
