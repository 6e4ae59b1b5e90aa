/*
 * Applies a Boolean to the screen's visibility. True hides the content group and the search button
 * and shows the empty layout; false does the reverse.
 */
package chats

import androidx.core.view.isVisible
import databinding.FragmentChatsBinding

class LoadingVisibilityCollector(private val binding: FragmentChatsBinding) {
    var isLoading: Boolean = false

    suspend fun emit(value: Boolean) {
        isLoading = value
        binding.gContent.isVisible = isLoading.not()
        binding.btnSearch.isVisible = isLoading.not()
        binding.layoutEmpty.root.isVisible = isLoading
    }
}
