package app.injection

import app.step.StepModule

/** The profile editor's dependencies as its view model factory reads them. */
class Factory(@JvmField val component: StepModule)

/** The profile editor's dependencies under the name the editor screen casts to. */
typealias ProfileDependencies = Factory
