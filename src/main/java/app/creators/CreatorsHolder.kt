package app.creators

/** What the profile editor's step view model is built from, as the my-profile graph makes it. */
typealias CreatorsHolder = app.step.StepModule
