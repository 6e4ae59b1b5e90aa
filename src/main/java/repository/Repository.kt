package repository

import app.offers.SpecialOfferChecker

/** Holds the chat's special offer check ([SpecialOfferChecker]) for the chat screen. */
class Repository(
    val specialOfferChecker: SpecialOfferChecker,
)
