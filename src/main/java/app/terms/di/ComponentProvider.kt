package app.terms.di

/**
 * What the terms fragment keeps once attached; the view model is built from [component]'s
 * providers with the placement from the fragment's arguments.
 */
class ComponentProvider(val component: TermsInteractor)
