/*
 * Holds the debug test tab's root, buttons, URL field, purchase-type radio buttons and output text
 * as fields. state is stored as given. It finds no views itself, so whoever builds it supplies
 * every reference.
 */
package bindings

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding of the tracker debugger's test tab (fragment_tr_test, state 2). */
class ShimmerBinding(
    @JvmField val root: ScrollView,
    @JvmField val bClearPurchase: Button,
    @JvmField val bSendEvent: Button,
    @JvmField val bRelease: Button,
    @JvmField val bReleaseMem: Button,
    @JvmField val bDebug: Button,
    @JvmField val bDebugMem: Button,
    @JvmField val bStart: Button,
    @JvmField val bGetReferrers: Button,
    @JvmField val bGetInstallReferrer: Button,
    @JvmField val etUrl: EditText,
    @JvmField val rbIap: RadioButton,
    @JvmField val rbSubs: RadioButton,
    @JvmField val rbRestore: RadioButton,
    @JvmField val tvInfo: TextView,
    @JvmField val state: Int,
) : ViewBinding {
    /**
     * The ScrollView root is returned as a plain View, as ViewBinding requires.
     */
    override fun getRoot(): View = root

    /** The output text, where the purchase updater writes. */
    val purchaseInfoText: View get() = tvInfo
}
