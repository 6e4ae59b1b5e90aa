package utils

import util.dpToPx as toPx

/** This many dp in pixels of the screen's density. */
val Int.dpToPx: Int get() = toPx()
