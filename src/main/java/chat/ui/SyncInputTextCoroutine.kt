package chat.ui

import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding as ChatBinding

/**
 * A null text clears the field rather than being ignored.
 */
fun SyncInputTextCoroutine(text: String?, binding: ChatBinding) {
                    val currentText = binding.messageInput.text.toString()
                    val newText = text ?: ""

                    // The existing selection is kept where it still fits the new text.
                    binding.messageInput.setTextKeepState(newText)

                    // Move the cursor to the end only when the field was empty before
                    if (currentText.isEmpty() && currentText != newText) {
                        binding.messageInput.setSelection(newText.length)
                    }
                }
