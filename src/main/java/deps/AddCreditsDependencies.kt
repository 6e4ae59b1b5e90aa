package deps

/** What the add-credits screens take from the app: the app component itself. */
typealias AddCreditsDependencies = di.AppComponent
