/*
 * Chat search screen: it gets its view model from a factory resolved in onAttach and routes back,
 * clear, error-retry and list-item clicks to view-model calls through SearchClickAction. It also
 * renders view-model flows into the layout. The chats flow feeds the list adapter. selectedChat,
 * alone or combined with chats, drives panel visibility and is handed to SearchStateCollector.
 */
package app.chats2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import app.chats.FavouriteHandler
import di.LazyFactory
import app.dependencies.ChatsDependencies
import app.flow.BaseStatusBarFragment
import app.injection.ChatsComponent
import app.ui.widget.ErrorViewWrapper
import app.signup.TextFieldWatcher
import R.LifecycleFlowCollector
import R.ViewUtils
import com.evrevel.love.dating.meet.friends.chats.R
import com.evrevel.love.dating.meet.friends.chats.databinding.FragmentChatsSearchBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import animation.AnimatorConfig
import app.image.showKeyboard

class ChatsSearchFragment : BaseStatusBarFragment(R.layout.fragment_chats_search) {

    /**
     * Set in onAttach; the viewModels lambda reads it only on the first access of viewModel, so
     * touching viewModel before attach throws for an uninitialized lateinit.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    override val viewModel: ChatsViewModel by viewModels {
        viewModelFactory
    }
    private lateinit var adapter: FavouriteHandler
    private val viewBinding by viewBinding(FragmentChatsSearchBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory =
            ChatsComponent.create(LazyFactory.findComponent(this, ChatsDependencies::class.java)).viewModelFactory()
    }

    override val screenId: Int? get() = 8

    /**
     * The screen's errors show on its error panel.
     */
    override fun createAnimatorConfig(): AnimatorConfig =
        ErrorViewWrapper(
            viewBinding.vgError, 15
        )

    override fun onViewCreatedHook() {
        with(viewBinding) {
            vgError.setOnActionClickListener(SearchClickAction(this@ChatsSearchFragment, 0))
            ViewUtils.setClickAction(btnBack, true, SearchClickAction(this@ChatsSearchFragment, 1))
            ViewUtils.setClickAction(btnClear, true, SearchClickAction(this@ChatsSearchFragment, 2))
            etQuery.apply {
                addTextChangedListener(TextFieldWatcher(this@ChatsSearchFragment, 9))
                // Posting defers the focus and keyboard request until the field is attached and
                // laid out, when it can actually take focus.
                post { requestFocus(); showKeyboard() }
            }
            // The adapter receives actions 3 and 4; because it is a lateinit field, it must be
            // assigned here before the chats collector below submits a list.
            adapter = FavouriteHandler(
                SearchClickAction(this@ChatsSearchFragment, 3),
                SearchClickAction(this@ChatsSearchFragment, 4)
            )
            rvChats.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A local copy lets the collector lambdas below use this binding instance instead of going
        // through the delegate on every emission.
        val viewBinding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // The no-result panel shows only when selectedChat is non-null and chats is empty; for
            // example, a non-null selection with one chat hides it.
            LifecycleFlowCollector(
                viewLifecycleOwner,
                combine(chats, selectedChat) { chats, selectedChat ->
                    selectedChat != null && chats.isEmpty()
                }
            ) { visible ->
                viewBinding.vgNoResult.isVisible = visible
            }
            LifecycleFlowCollector(
                viewLifecycleOwner,
                selectedChat.map { it != null }
            ) {
                viewBinding.vgInitial.isVisible = it
            }
            LifecycleFlowCollector(
                viewLifecycleOwner,
                selectedChat,
                SearchStateCollector(
                    viewBinding
                )
            )
            LifecycleFlowCollector(
                viewLifecycleOwner,
                chats
            ) {
                adapter.submitList(it)
            }
        }
    }

    companion object
}
