package app.di2

/** The sign-in screen's module holder under the name its view model factory holder takes. */
typealias Factory = ModuleHolder
