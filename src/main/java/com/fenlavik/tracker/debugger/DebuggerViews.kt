package com.fenlavik.tracker.debugger

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import ui.binding2.StateViewBinding

/** The home tab's version text: the title view of its binding (fragment_tr_home). */
internal val StateViewBinding.tvVersion: TextView get() = titleView as TextView

/** The purchase kind chosen on the test tab. */
enum class TestState { IAP, SUBS }

internal fun Context.toast(text: CharSequence, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, text, length).show()
