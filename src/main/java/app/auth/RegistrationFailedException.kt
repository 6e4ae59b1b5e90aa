package app.auth

/** The server refused a registration by token: its error text and error code. */
class RegistrationFailedException(message: String?, val errorCode: String?) : Exception(message)
