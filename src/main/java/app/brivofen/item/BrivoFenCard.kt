package app.brivofen.item

/** The swipe screen's card as its loader names it. */
typealias BrivoFenCard = BrivoFenItem
