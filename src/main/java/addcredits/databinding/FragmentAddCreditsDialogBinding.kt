package addcredits.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.addcredits.R
import com.google.android.material.button.MaterialButton

/**
 * Binding of the add-credits dialog (layout fragment_add_credits_dialog): the profile photo and
 * its two buttons.
 */
class FragmentAddCreditsDialogBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnAdd: MaterialButton,
    @JvmField val btnOther: MaterialButton,
    @JvmField val image: ImageView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentAddCreditsDialogBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentAddCreditsDialogBinding(view as LinearLayout, find(R.id.btnAdd), find(R.id.btnOther), find(R.id.image))
        }
    }
}
