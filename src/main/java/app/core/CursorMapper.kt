package app.core

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentCreator
import chat.ui.ChatFragment

/**
 * Opens the chat with the user id: source names the screen it was opened from, and resultKey (may
 * be null) is the key under which the chat sends its result back.
 */
class CursorMapper(
    private val id: String,
    private val source: String,
    private val resultKey: String?,
) : FragmentCreator<FragmentFactory, Fragment> {

    override fun create(argument: FragmentFactory): Fragment = ChatFragment().apply {
        arguments = bundleOf("id" to this@CursorMapper.id, "source" to source, "result_key" to resultKey)
    }
}
