package app.signup.di

/**
 * What the sign-up fragment keeps as its view model factory once attached; the view model is built
 * from [component]'s module with the screen type.
 */
class ScreenComponentHolder(val component: ScreenComponentProvider)
