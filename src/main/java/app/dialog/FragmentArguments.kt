package app.dialog

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment argument read by the property's name; the fragment's arguments must hold it. */
fun <T> argument(): ReadOnlyProperty<Fragment, T> = ReadOnlyProperty { fragment, property ->
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fragment.requireArguments().get(property.name) as T
}
