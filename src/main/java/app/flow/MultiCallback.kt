/*
 * A three-argument function object whose kind, set at construction, picks one of several unrelated
 * callbacks, while target is the object the chosen branch acts on. The inset branches take a view,
 * its WindowInsetsCompat and a base padding Rect, and return the insets to pass on. The other
 * branches launch view model work or forward an error, and they return Unit. Arguments are untyped
 * and cast per branch, so callers must pass the types their kind expects.
 */
package app.flow

import android.graphics.Rect
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.filter2.FilterFragment
import app.image.isSoftKeyboardVisible
import fullscreen.FullScreenFragment
import insets.KeyboardInsetsState
import app.search.ui.SearchFragment
import app.zenlevel.BrivoFenFragment

class MultiCallback(
    private val target: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?
    ): Any? = when (kind) {
        0 -> {
            val v = p0 as View
            val insets = p1 as WindowInsetsCompat
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val extra = p2 as Rect

            // Bottom padding is the keyboard height plus the base bottom: a 600 px keyboard with
            // 16 px base gives 616, and a closed keyboard gives 16.
            v.updatePadding(
                top = v.paddingTop,
                bottom = imeInsets.bottom + extra.bottom,
            )

            // The keyboard's bottom inset is zeroed in the returned insets so child views do not
            // pad for it again.
            WindowInsetsCompat.Builder(insets)
                .setInsets(
                    WindowInsetsCompat.Type.ime(),
                    Insets.of(
                        imeInsets.left,
                        imeInsets.top,
                        imeInsets.right,
                        0
                    )
                )
                .build()
        }

        1 -> {
            val view = p0 as View
            val insets = p1 as WindowInsetsCompat
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val extra = p2 as Rect

            val fragment = target as BaseStatusBarFragment

            // Full screen fragments keep their padding and pass the top inset on
            val applyTopPadding = fragment !is FullScreenFragment

            // Regular screens get the status bar height plus the base top, for example 24 + 8 =
            // 32, while full screen fragments keep their current top.
            view.updatePadding(
                top = if (applyTopPadding) extra.top + systemBars.top else view.paddingTop,
                bottom = view.paddingBottom,
            )

            // When the top padding was applied, the top system bar inset is zeroed so it is
            // consumed here.
            WindowInsetsCompat.Builder(insets)
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(
                        systemBars.left,
                        if (applyTopPadding) 0 else systemBars.top,
                        systemBars.right,
                        systemBars.bottom
                    )
                ).build()
        }

        2 -> {
            val gender = p0 as List<*>
            val age = p1 as List<*>
            val flag = p2 as Boolean

            (target as FilterFragment).apply {
                // The filter is applied inside the view model's launchInternal.
                viewModel.launchInternal(
                    block = { viewModel.applyFilters(gender, age, flag) }
                )
            }

            Unit
        }

        3 -> {

            @Suppress("UNCHECKED_CAST")
            (target as (Throwable) -> Unit)
                .invoke(p0 as Throwable)

            Unit
        }

        // Kinds 4 and 6 were a shrunk library's internals (packages je, pe, qe); no app code builds them.

        5 -> {
            val view = p0 as View
            val insets = p1 as WindowInsetsCompat

            val isKeyboardVisible = view.isSoftKeyboardVisible()

            (target as KeyboardInsetsState).apply {
                // Only keyboard visibility is recorded here; the insets are returned unchanged.
                this.isKeyboardVisible = isKeyboardVisible
            }

            insets
        }

        // The card screen's filter dialog (ShowBrivoFenDialogSuspend): the saved filter reloads the
        // cards.
        7 -> {
            (target as BrivoFenFragment).viewModel.loadProfiles(refresh = true)
            Unit
        }

        else -> {

            (target as SearchFragment).apply {
                viewModel.launchInternal(
                    block = { viewModel.resetFilters() }
                )
            }

            Unit
        }
    }
}
