package app.signup.di

import app.signin.ProfileModule

/**
 * The sign-up screen's view model factory as its graph provides it: the module whose providers the
 * view model is built from.
 */
class ScreenComponentProvider(val module: ProfileModule)
