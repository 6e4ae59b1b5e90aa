package creditserrors

/** The server refused a paid action because the user's credits do not cover it. */
object NotEnoughCreditsError : Exception("Not enough credits")
