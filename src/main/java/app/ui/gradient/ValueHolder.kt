package app.ui.gradient

/** Values that ColorGradientReader, as a property delegate, reads by its index. */
class ValueHolder(@JvmField val values: Array<Any?>)
