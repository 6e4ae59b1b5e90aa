package app.photopicker

/** A one-off event of the photo picker for its screen, replayed to a recreated view. */
interface PickerUiEvent
