package complaint

// Index 0 supplies the view model factory, the other indices read required fragment arguments.
class ComplaintArgumentLookup(
    private val owner: ComplaintDialogFragment,
    private val index: Int
) : () -> Any {

    /**
     * Any index above 2 reads the request key; a missing argument makes checkNotNull throw
     * IllegalStateException.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> owner.viewModelFactory
            1 -> checkNotNull(owner.requireArguments().getString(ComplaintDialogFragment.ARG_PUBLIC_ID))
            2 -> checkNotNull(owner.requireArguments().getString(ComplaintDialogFragment.ARG_SOURCE))
            else -> checkNotNull(owner.requireArguments().getString(ComplaintDialogFragment.ARG_REQUEST_KEY))
        }
    }
}
