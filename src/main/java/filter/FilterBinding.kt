/*
 * Gives typed access to the search filter layout's views. bind looks up a fixed list of view IDs
 * under an inflated root and stops with a NullPointerException at the first absent one. It wraps
 * the empty-state frame in its own FrameLayoutBinding and returns a binding whose root is the view
 * passed in.
 */
package filter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import android.widget.FrameLayout
import com.google.android.material.chip.Chip
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.RangeSlider
import com.google.android.material.switchmaterial.SwitchMaterial
import onboarding.FrameLayoutBinding

/** Binding of the search filter: gender chips, an age range slider with its text and an online switch. */
class FilterBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnApply: MaterialButton,
    @JvmField val btnReset: MaterialButton,
    @JvmField val genderGroup: ChipGroup,
    @JvmField val emptyLayout: FrameLayoutBinding,
    @JvmField val rangeSlider: RangeSlider,
    @JvmField val onlineSwitch: SwitchMaterial,
    @JvmField val ageText: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Looks the views up in the filter layout; a missing one throws NullPointerException
         * naming it. The three gender chips and the two labels are checked but not kept.
         */
        @JvmStatic
        fun bind(view: View): FilterBinding {
            // Each lookup searches under view, and the elvis throws at once on an absent ID, so
            // later lookups never run and the message names the first missing view.
            val apply = ViewBindings.findChildViewById<MaterialButton>(view, 2131361991) ?: notFound(view, 2131361991)
            val reset = ViewBindings.findChildViewById<MaterialButton>(view, 2131362000) ?: notFound(view, 2131362000)
            // Only presence is checked and the result is dropped, as with the TextViews found just
            // before and after ageText.
            ViewBindings.findChildViewById<Chip>(view, 2131362057) ?: notFound(view, 2131362057)
            ViewBindings.findChildViewById<Chip>(view, 2131362058) ?: notFound(view, 2131362058)
            ViewBindings.findChildViewById<Chip>(view, 2131362059) ?: notFound(view, 2131362059)
            val genders = ViewBindings.findChildViewById<ChipGroup>(view, 2131362072) ?: notFound(view, 2131362072)
            // The cast comes after the first six lookups, so a root of another type throws
            // ClassCastException only once those views were found.
            val layout = view as ConstraintLayout
            val emptyRoot = ViewBindings.findChildViewById<View>(view, 2131362666) ?: notFound(view, 2131362666)
            // The view under this ID must be a FrameLayout or the cast throws ClassCastException;
            // it becomes the nested emptyLayout binding's root.
            val empty = FrameLayoutBinding(emptyRoot as FrameLayout, 1)
            val slider = ViewBindings.findChildViewById<RangeSlider>(view, 2131362717) ?: notFound(view, 2131362717)
            val online = ViewBindings.findChildViewById<SwitchMaterial>(view, 2131362811) ?: notFound(view, 2131362811)
            ViewBindings.findChildViewById<TextView>(view, 2131362886) ?: notFound(view, 2131362886)
            val age = ViewBindings.findChildViewById<TextView>(view, 2131362887) ?: notFound(view, 2131362887)
            ViewBindings.findChildViewById<TextView>(view, 2131362913) ?: notFound(view, 2131362913)
            ViewBindings.findChildViewById<TextView>(view, 2131362922) ?: notFound(view, 2131362922)
            return FilterBinding(layout, apply, reset, genders, empty, slider, online, age)
        }

        /**
         * Returning Nothing lets each elvis yield a non-null view; getResourceName turns the ID
         * into its full resource name for the message and itself throws if the ID is unknown.
         */
        private fun notFound(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
