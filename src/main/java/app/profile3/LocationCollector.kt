package app.profile3

import databinding.LocationBinding

/**
 * Shows the edited profile's location in the field. The text is set only when it differs from
 * what the field holds, so typing is not interrupted by its own echo.
 */
class LocationCollector(private val binding: LocationBinding) : suspend (Any?) -> Unit {

    override suspend fun invoke(location: Any?) {
        val text = location as String?
        if (binding.etLocation.text?.toString() != text) {
            binding.etLocation.setText(text)
        }
    }
}
