package app.component

/** The component a screen looks up to wire itself; the app component. */
typealias UiComponent = di.AppComponent
