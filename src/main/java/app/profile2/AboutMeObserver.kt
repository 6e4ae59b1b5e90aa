package app.profile2

import myprofile.TextInputBinding

/**
 * Shows the edited profile's about-me text in the field. The text is set only when it differs
 * from what the field holds, so typing is not interrupted by its own echo.
 */
fun observeAboutMe(binding: TextInputBinding): suspend (Any?) -> Unit = { aboutMe ->
    val text = aboutMe as String?
    if (binding.etAboutMe.text?.toString() != text) {
        binding.etAboutMe.setText(text)
    }
}
