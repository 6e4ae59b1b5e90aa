package complaint.di

/** What the complaint screens take from the app: the app component itself. */
typealias ComplaintDependencies = di.AppComponent
