package di

/**
 * The app's component: what screens look up to build their dependencies.
 */
interface AppComponent
