package app.terms.items

import android.view.View
import user.UserModel

// kind selects which of the adapter's callbacks receives the item
class ItemClickAction(
    private val adapter: TermsItemAdapter,
    private val item: UserModel,
    private val kind: Int,
) : Function1<View, Unit> {
    /**
     * Kind 0 goes to the primary callback; every other value goes to the secondary one.
     */
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                adapter.onPrimaryClick.invoke(item)
            }
            else -> {
                adapter.onSecondaryClick.invoke(item)
            }
        }
    }
}
