/*
 * Shows how many credits were just added and reports its closing: onCreateView inflates the
 * layout, onViewCreated fills the text from the "credits" argument and wires the OK button, and
 * onDismiss passes every dismissal on to the listener.
 */
package app.credits

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.flow.DismissListener
import com.evrevel.love.dating.meet.friends.R

/**
 * Tells the user how many credits were just added (the "credits" argument). The button closes it;
 * [onDismiss] runs whenever the dialog goes away.
 */
class CreditsDialogFragment : DialogFragment() {

    /**
     * Null means no one hears of the dismissal; a plain property, so a fragment instance recreated
     * by the system starts with null again.
     */
    var onDismiss: DismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_credits_added, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set; a missing "credits" key reads as 0.
        val credits = requireArguments().getInt("credits")
        view.findViewById<TextView>(R.id.tvCreditsAdded)!!.text = getString(R.string.credits_added, credits)
        view.findViewById<View>(R.id.btnOk)!!.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.onDismiss()
    }
}
