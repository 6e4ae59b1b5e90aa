package app.auth

/** What a social network's sign-in answers: its access token and the user's id there. */
class SocialSignInParams(val accessToken: String, val userId: String)
