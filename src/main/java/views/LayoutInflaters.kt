package views

import android.view.LayoutInflater
import android.view.View
import ui.layoutInflater

/** The inflater of this view's context, under the name the card adapters call. */
fun View.getLayoutInflater(): LayoutInflater = layoutInflater
