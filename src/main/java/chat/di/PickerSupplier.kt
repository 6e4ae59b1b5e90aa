package chat.di

import app.picker.PickerFactory

/** Holds the photo picker's view-model factory for the chat screen. */
class PickerSupplier(
    val factory: PickerFactory,
)
