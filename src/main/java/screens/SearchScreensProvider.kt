package screens

import androidx.fragment.app.DialogFragment
import app.filter2.FilterFragment

/** The screens that the search opens: its filter dialog. */
class SearchScreensProvider {

    /** The filter dialog; onApply runs when the user applies a filter (the filter is already saved). */
    fun filterDialog(onApply: () -> Unit): DialogFragment = FilterFragment().apply {
        listener = { _: Any?, _: Any?, _: Any? -> onApply() }
    }
}
