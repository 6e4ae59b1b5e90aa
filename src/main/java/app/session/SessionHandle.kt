package app.session

/**
 * The sign-up flow's screens provider. Its screen builders are inlined where the sign-up view
 * model navigates, so the view model only holds it.
 */
class SessionHandle
