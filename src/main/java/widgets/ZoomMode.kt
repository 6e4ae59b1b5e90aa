package widgets

/** What a touch on TouchImageView is doing: nothing, dragging the image, or pinch-zooming it. */
enum class ZoomMode {
    NONE,
    DRAG,
    ZOOM,
}
