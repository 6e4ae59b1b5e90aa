package app.common

import android.view.View
import androidx.fragment.app.Fragment
import chat.ui.ChatFragment

/**
 * A fragment's click listener, picked by [case]: 9 is the chat toolbar's navigation icon, which
 * goes back as the back button does.
 */
class FragmentClickListener(
    private val fragment: Fragment,
    private val case: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (case) {
            9 -> (fragment as ChatFragment).viewModel.onBackPressed(false)
            else -> throw IllegalArgumentException("No click case $case")
        }
    }
}
