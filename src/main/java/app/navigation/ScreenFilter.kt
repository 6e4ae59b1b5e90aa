/*
 * A predicate over restoration registries that checks the entry of the registry's current state.
 * NESTED matches only nested entries whose parent is a screen, and ANY matches any screen or
 * nested entry.
 */
package app.navigation

import entries.NestedEntry
import registry.RestorationRegistry
import screens.Screen

class ScreenFilter private constructor(
    private val kind: Kind,
) : (RestorationRegistry) -> Boolean {

    private enum class Kind {
        NESTED_SCREEN,

        ANY_SCREEN,
    }

    override fun invoke(screen: RestorationRegistry): Boolean =
        when (kind) {
            ScreenFilter.Kind.NESTED_SCREEN -> screen.getState().getEntry()
                .let { it is NestedEntry && it.getParent() is Screen }

            ScreenFilter.Kind.ANY_SCREEN -> screen.getState().getEntry()
                .let { it is Screen || it is NestedEntry }
        }

    companion object {
        @JvmField
        val NESTED: ScreenFilter = ScreenFilter(Kind.NESTED_SCREEN)

        @JvmField
        val ANY: ScreenFilter = ScreenFilter(Kind.ANY_SCREEN)
    }
}
