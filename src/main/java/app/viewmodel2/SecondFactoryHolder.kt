package app.viewmodel2

/**
 * Holds the factory whose graph supplies the photo picker view-model's dependencies.
 */
class SecondFactoryHolder(
    val factory: PhotoPickerGraphFactory,
)
