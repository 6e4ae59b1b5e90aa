package app.flow

import androidx.fragment.app.Fragment
import common.showToast

/** Shows the app's general error message as a toast. */
fun Fragment.showError() = requireContext().showToast(getString(app.R.string.error_unknown))
