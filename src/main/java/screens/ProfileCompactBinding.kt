package screens

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R
import com.google.android.material.button.MaterialButton
import onboarding.FrameLayoutBinding

/**
 * Binding of the special offer screen (fragment_special_offer): the skip row, the buy button, the
 * buyers title, the credits count, the price, the hours/minutes/seconds of the countdown and the
 * loading shimmer. The views come in the order of their ids, as the binding factory passes them.
 */
class ProfileCompactBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val skipView: LinearLayout,
    @JvmField val buyButton: MaterialButton,
    @JvmField val countView: TextView,
    @JvmField val descriptionView: TextView,
    @JvmField val hoursView: TextView,
    @JvmField val minutesView: TextView,
    @JvmField val secondsView: TextView,
    @JvmField val titleView: TextView,
    @JvmField val shimmer: FrameLayoutBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Looks the views up below [view] in a fixed order; the first absent id throws
         * NullPointerException naming it. The guidelines, the logo and the static labels must be
         * there too, although the binding keeps none of them.
         */
        @JvmStatic
        fun bind(view: View): ProfileCompactBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val skipView = find<LinearLayout>(R.id.additionalInfo)
            val buyButton = find<MaterialButton>(R.id.btProfileLike)
            find<Guideline>(R.id.guideline1)
            find<Guideline>(R.id.guideline2)
            find<Guideline>(R.id.guideline3)
            find<ImageView>(R.id.ivPremiumLogo)
            val countView = find<TextView>(R.id.tvDescrPremium)
            val descriptionView = find<TextView>(R.id.tvOtherLabel)
            find<TextView>(R.id.tvOtherLabel2)
            val hoursView = find<TextView>(R.id.tvOtherLabel3)
            find<TextView>(R.id.tvOtherText)
            val minutesView = find<TextView>(R.id.tvOtherText2)
            find<TextView>(R.id.tvOtherText3)
            val secondsView = find<TextView>(R.id.tvOtherText4)
            find<TextView>(R.id.tvOtherText5)
            find<TextView>(R.id.tvOtherText6)
            val titleView = find<TextView>(R.id.tvOtherText7)
            find<TextView>(R.id.tvPremium)
            find<TextView>(R.id.tvPremium2)
            val shimmer = FrameLayoutBinding(find<View>(R.id.vShimmer) as FrameLayout, 1)
            return ProfileCompactBinding(
                view as ConstraintLayout, skipView, buyButton, countView, descriptionView,
                hoursView, minutesView, secondsView, titleView, shimmer
            )
        }
    }
}
