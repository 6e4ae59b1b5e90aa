package app.profile

import android.view.View
import app.databinding.ButtonBinding

class StepVisibilityCollector(val binding: ButtonBinding) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        // Exactly one of gStep and vgDone is visible at a time.
        binding.gStep.visibility = if (!visible) View.VISIBLE else View.GONE
        binding.vgDone.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
