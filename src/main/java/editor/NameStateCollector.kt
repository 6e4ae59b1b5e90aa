package editor

import myprofile.TertiaryTextInputBinding

/**
 * Shows the edited profile's name in the name field. The text is set only when it differs from
 * what the field holds, so typing is not interrupted by its own echo.
 */
class NameStateCollector(private val binding: TertiaryTextInputBinding) : suspend (Any?) -> Unit {

    override suspend fun invoke(name: Any?) {
        val text = name as String?
        if (binding.etName.text?.toString() != text) {
            binding.etName.setText(text)
        }
    }
}
