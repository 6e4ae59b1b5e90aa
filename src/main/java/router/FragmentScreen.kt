package router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentCreator
import app.navigation2.Screen
import router.parcel.NavigationRequest

/** A fragment screen made by [creator]; see [NavigationRequest] for key and clearContainer. */
fun fragmentScreen(
    key: String? = null,
    clearContainer: Boolean = true,
    creator: FragmentCreator<FragmentFactory, Fragment>,
): Screen = NavigationRequest(key, clearContainer, creator)
