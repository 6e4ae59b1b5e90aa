/*
 * Applies navigation commands to a fragment container and keeps its own list of back stack entry
 * names in step with the FragmentManager, so later commands can find entries by screen key.
 * runCommands applies a batch, hides the keyboard and forces pending transactions to run.
 * applyCommands rebuilds the name list from the manager before it dispatches each command to
 * handleCommand. Forward and Replace open activities or build fragment transactions in showScreen,
 * while Back and BackTo pop the stack or finish the activity. The private mode and host, set by
 * the secondary constructors, decide how the keyboard is hidden.
 */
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
import app.navigation2.Back
import app.navigation2.BackTo
import app.navigation2.Command
import app.navigation2.Forward
import app.navigation2.Replace
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.safedk.android.utils.Logger
import common.hideKeyboard
import keyboard.HideKeyboardCallback
import router.parcel.ActivityRequest
import router.parcel.NavigationRequest

class CommandRouter {
    val activity: FragmentActivity
    val containerId: Int
    val fragmentManager: FragmentManager
    val fragmentFactory: FragmentFactory
    /**
     * Mirror of the manager's back stack names: it is rebuilt at the start of every applyCommands
     * and updated by each command as it pushes or pops.
     */
    val backStackNames: ArrayList<String>
    /**
     * 0 when hosted by a flow fragment, 1 when hosted by the app activity; runCommands casts host
     * by this value.
     */
    private var mode: Int = 0
    private var host: Any? = null

    /**
     * Used by flow fragments: screens go into the fragment's own container through its child
     * manager.
     */
    constructor(fragment: FlowFragment<*>, activity: FragmentActivity, manager: FragmentManager) : this(activity, R.id.fragmentContainerView, manager) {
        mode = 0
        host = fragment
    }

    /**
     * Used by the app activity: screens go into the activity-level host container.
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
        // The factory is read once here, so fragments are created with the factory the manager had
        // at construction.
        this.fragmentFactory = fragmentManager.fragmentFactory
        this.backStackNames = ArrayList()
    }

    fun runCommands(commands: Array<out Command>) {
        when (mode) {
            0 -> {
                // Commands are applied before the keyboard is hidden, and
                // executePendingTransactions then runs the commits synchronously, so the stack is
                // current when this returns.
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
                // When nothing has focus, a fresh View is passed so the call still gets a view.
                appActivity.hideKeyboard(
                    currentFocusedView ?: View(appActivity),
                    onHidden,
                )
                val fm = appActivity.supportFragmentManager
                fm.executePendingTransactions()
            }
        }
    }

    fun applyCommands(commands: Array<out Command>) {
        val fm = fragmentManager
        // Pending transactions run first so the entry count read below includes every earlier
        // commit.
        fm.executePendingTransactions()
        backStackNames.clear()

        val entryCount = fm.backStackEntryCount
        if (entryCount > 0) {
            for (i in 0..<entryCount) {
                val name = fm.getBackStackEntryAt(i).name
                // Each entry is expected to carry a name, as showScreen gives every pushed entry
                // its screen key.
                backStackNames.add(name!!)
            }
        }

        // Commands run in order and share backStackNames, so a Replace after BackTo sees the list
        // BackTo left; an exception stops the batch and propagates.
        commands.forEach { command ->
            try {
                handleCommand(command)
            } catch (e: RuntimeException) {
                throw e
            }
        }
    }

    fun handleCommand(command: Command) {
        when (command) {
            is Forward -> {
                // An activity request starts a new activity and keeps the current one; a fragment
                // request is pushed onto the back stack.
                when (val screen = command.screen) {
                    is ActivityRequest -> startActivityScreen(screen)
                    is NavigationRequest -> showScreen(screen, replaceCurrent = true)
                }
            }

            is Replace -> {
                val screen = command.screen
                when (screen) {
                    is ActivityRequest -> {
                        startActivityScreen(screen)
                        // The current activity is finished right after the new one is started.
                        activity.finish()
                    }

                    is NavigationRequest -> {
                        when {
                            // With a pushed entry, Replace pops it and pushes the new screen in
                            // its place, keeping the depth: names [a, b] become [a, c].
                            backStackNames.isNotEmpty() -> {
                                fragmentManager.popBackStack()
                                backStackNames.removeAt(backStackNames.lastIndex)
                                showScreen(screen, replaceCurrent = true)
                            }

                            else -> {
                                // With no pushed entry, the screen is committed without being
                                // pushed, so it becomes the container's base, which Back cannot
                                // pop.
                                showScreen(screen, replaceCurrent = false)
                            }
                        }
                    }
                }
            }

            is BackTo -> {
                command.screen?.let {
                    val tag = it.screenKey

                    // The target is found by screen key in the mirrored names.
                    val index = backStackNames.indexOf(tag)
                    if (index == -1) {
                        // An unknown key pops every entry and returns to the container's base
                        // screen.
                        backStackNames.clear()
                        fragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } else {
                        // subList is a view, so clearing it after the pop removes every name above
                        // the target: [a, b, c] with target a leaves [a].
                        val namesToRemove = backStackNames.subList(
                            index + 1,
                            backStackNames.size
                        )

                        // Flag 0 keeps the named entry and pops only the entries above it.
                        fragmentManager.popBackStack(
                            tag,
                            0
                        )

                        namesToRemove.clear()
                    }
                } ?: run {
                    // BackTo with no screen pops every entry, as for an unknown key.
                    backStackNames.clear()
                    fragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }

            is Back -> {
                // Pops one entry, or finishes the activity when only the unpushed base remains.
                if (backStackNames.isNotEmpty()) {
                    fragmentManager.popBackStack()
                    backStackNames.removeAt(backStackNames.lastIndex)
                } else {
                    activity.finish()
                }
            }
        }
    }

    fun startActivityScreen(screen: ActivityRequest) {
        val intent = screen.creator.create(activity)
        // An ActivityNotFoundException is caught and ignored, so an intent that no app can handle
        // changes nothing.
        try {
            safeStartActivity(activity, intent, screen.options)
        } catch (e: ActivityNotFoundException) {
            // intent not resolvable
        }
    }

    fun showScreen(screen: NavigationRequest, replaceCurrent: Boolean) {
        // The fragment is built through the manager's factory, read at construction.
        val fragment = screen.creator.create(fragmentFactory)
        with(fragmentManager.beginTransaction()) {
            setReorderingAllowed(true)

            val currentFragment = fragmentManager.findFragmentById(containerId)
            configureTransaction(screen, this, currentFragment, fragment)

            // clearContainer picks replace, which removes the current fragment, over add, which stacks
            // on top.
            if (screen.clearContainer) {
                replace(containerId, fragment, screen.screenKey)
            } else {
                add(containerId, fragment, screen.screenKey)
            }

            // Despite its name, this flag decides whether the transaction is pushed; false keeps
            // the screen off both the back stack and backStackNames.
            if (replaceCurrent) {
                addToBackStack(screen.screenKey)
                backStackNames.add(screen.screenKey)
            }

            // commit is asynchronous; runCommands applies it through executePendingTransactions.
            commit()
        }
    }

    fun configureTransaction(
        screen: NavigationRequest,
        transaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        // Every transaction gets a fade transition; the screen and both fragments go unused in
        // this body.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    }

    companion object {
        // Logs the call before starting the activity; a missing intent is ignored
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?, options: Bundle?) {
            // A fixed debug line is logged on every call, even when the intent is null and nothing
            // starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent, options)
        }
    }
}
