/*
 * Passes each config list it receives to the fragment's adapter through submitList, which diffs it
 * against the current list.
 */
package debugconfig

import app.config2.ConfigRow as Config

internal class DebugConfigSubmitter(
    private val fragment: DebugConfigFragment
) : suspend (List<Config>) -> Unit {

    override suspend fun invoke(p1: List<Config>) {
        fragment.adapter.submitList(p1)
    }
}
