package app.flow

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.safedk.android.utils.Logger
import common.hideKeyboard
import keyboard.HideKeyboardCallback

/**
 * Applies navigation commands to one container. backStackNames mirrors the manager's back stack
 * names so pops can be resolved by name.
 */
internal class CommandRouter {
    val activity: FragmentActivity
    val containerId: Int
    val fragmentManager: FragmentManager
    val fragmentFactory: FragmentFactory
    val backStackNames: ArrayList<String>
    private var mode: Int = 0
    private var host: Any? = null

    /**
     * Mode 0 routes inside a flow's child container.
     */
    constructor(fragment: FlowFragment<*>, activity: FragmentActivity, manager: FragmentManager) : this(activity, R.id.fragmentContainerView, manager) {
        mode = 0
        host = fragment
    }

    /**
     * Mode 1 routes the activity's host container.
     */
    constructor(act: AppActivity) : this(act, R.id.hostFragmentContainer, act.supportFragmentManager) {
        mode = 1
        host = act
    }

    constructor(
        activity: FragmentActivity,
        containerId: Int,
        fragmentManager: FragmentManager = activity.supportFragmentManager
    ) {
        this.activity = activity
        this.containerId = containerId
        this.fragmentManager = fragmentManager
        this.fragmentFactory = fragmentManager.fragmentFactory
        this.backStackNames = ArrayList()
    }

    /**
     * Commands are applied, the keyboard hidden, then pending transactions run so the stack is
     * settled before the caller continues.
     */
    fun runCommands(commands: Array<m8.d>) {
        when (mode) {
            0 -> {
                applyCommands(commands)
                val onHidden = HideKeyboardCallback(1)
                val flowFragment = host as FlowFragment<*>
                flowFragment.hideKeyboard(onHidden)
                val fm = flowFragment.childFragmentManager
                fm.executePendingTransactions()
            }

            else -> {
                applyCommands(commands)
                val onHidden = HideKeyboardCallback(1)
                val appActivity = host as AppActivity
                val currentFocusedView = appActivity.currentFocus
                appActivity.hideKeyboard(
                    currentFocusedView ?: View(appActivity),
                    onHidden,
                )
                val fm = appActivity.supportFragmentManager
                fm.executePendingTransactions()
            }
        }
    }

    fun applyCommands(commands: Array<m8.d>) {
        val fm = fragmentManager
        // Pending transactions run first so the mirror is rebuilt from the real stack.
        fm.executePendingTransactions()
        backStackNames.clear()

        val entryCount = fm.backStackEntryCount
        if (entryCount > 0) {
            for (i in 0..<entryCount) {
                val name = fm.getBackStackEntryAt(i).name
                // Every entry must carry a name; an unnamed entry throws here.
                backStackNames.add(name!!)
            }
        }

        commands.forEach { command ->
            try {
                handleCommand(command)
            } catch (e: RuntimeException) {
                throw e
            }
        }
    }

    fun handleCommand(command: m8.d) {
        when (command) {
            is m8.f -> {
                when (val screen = command.a) {
                    is n8.a_2 -> startActivityScreen(screen)
                    is N4.c_2 -> showScreen(screen, replaceCurrent = true)
                }
            }

            is m8.g -> {
                val screen = command.a
                when (screen) {
                    is n8.a_2 -> {
                        startActivityScreen(screen)
                        // The new activity takes the current one's place, so this one finishes.
                        activity.finish()
                    }

                    is N4.c_2 -> {
                        // With history, the top entry is popped and the screen pushed in its
                        // place; with none, it is added without a back stack entry and becomes the
                        // root.
                        when {
                            backStackNames.isNotEmpty() -> {
                                fragmentManager.popBackStack()
                                backStackNames.removeAt(backStackNames.lastIndex)
                                showScreen(screen, replaceCurrent = true)
                            }

                            else -> {
                                showScreen(screen, replaceCurrent = false)
                            }
                        }
                    }
                }
            }

            is m8.b_2 -> {
                // A null target pops everything back to the root.
                command.a?.let {
                    val tag = it.a()

                    val index = backStackNames.indexOf(tag)
                    // An unknown tag is treated like a null one.
                    if (index == -1) {
                        backStackNames.clear()
                        fragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } else {
                        val namesToRemove = backStackNames.subList(
                            index,
                            backStackNames.size
                        )

                        fragmentManager.popBackStack(
                            tag,
                            0
                        )

                        namesToRemove.clear()
                    }
                } ?: run {
                    backStackNames.clear()
                    fragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }

            is m8.a_2 -> {
                // Back pops one entry, or finishes the activity when already at the root.
                if (backStackNames.isNotEmpty()) {
                    fragmentManager.popBackStack()
                    backStackNames.removeAt(backStackNames.lastIndex)
                } else {
                    activity.finish()
                }
            }
        }
    }

    fun startActivityScreen(screen: n8.a_2) {
        val intent = screen.c.h(activity) as Intent
        // An unresolvable intent is ignored so navigation does not crash.
        try {
            safeStartActivity(activity, intent, screen.b)
        } catch (e: ActivityNotFoundException) {
            // intent not resolvable
        }
    }

    fun showScreen(screen: N4.c_2, replaceCurrent: Boolean) {
        val fragment = screen.c.h(fragmentFactory) as Fragment
        with(fragmentManager.beginTransaction()) {
            // Lets the manager optimise pops and adds committed together.
            setReorderingAllowed(true)

            val currentFragment = fragmentManager.findFragmentById(containerId)
            configureTransaction(screen, this, currentFragment, fragment)

            // screen.b picks replace, which removes the current fragment, over add, which stacks
            // on top.
            if (screen.b) {
                replace(containerId, fragment, screen.a)
            } else {
                add(containerId, fragment, screen.a)
            }

            // Only pushes are recorded; the mirror gets the same name as the back stack entry to
            // stay in step.
            if (replaceCurrent) {
                addToBackStack(screen.a)
                backStackNames.add(screen.a)
            }

            // commit is asynchronous; runCommands flushes it afterwards.
            commit()
        }
    }

    fun configureTransaction(
        screen: N4.c_2,
        transaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        // Every transition fades; the screen and fragments are not consulted.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    }

    companion object {
        // Logs the call before starting the activity; a missing intent is ignored
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?, options: Bundle?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent, options)
        }
    }
}
