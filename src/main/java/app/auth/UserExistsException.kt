package app.auth

/** Registration was refused because an account with this e-mail already exists. */
class UserExistsException : Exception()
