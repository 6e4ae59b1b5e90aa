package swipe

/** The side a card is chosen to: right is hot, left is not. */
enum class Choice {
    Left,
    Right
}
