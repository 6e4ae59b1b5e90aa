package app.notifications3

class AdapterUpdater(
    private val fragment: BaseListFragment<*>
) : suspend (List<Any>) -> Unit {
    override suspend fun invoke(items: List<Any>) {
        // Each emission is a full snapshot that replaces the adapter's list.
        fragment.adapter.submitList(items)
    }
}
