/*
 * Produces one of two objects from a flow fragment, chosen by index: 0 builds a new CommandRouter
 * from the fragment, its activity and its child fragment manager, while any other index looks up
 * the fragment's flow in its router config by flow tag and returns that flow's navigator holder.
 */
package app.flow;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evrevel.love.dating.meet.friends.router.api.FlowTag;

import kotlin.jvm.functions.Function0;

import router.parcel.Router;

public final class LazyFragmentProvider implements Function0<Object> {
    public final int index;
    public final FlowFragment fragment;

    public LazyFragmentProvider(FlowFragment flowFragment, int index) {
        this.index = index;
        this.fragment = flowFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                FlowFragment flowFragment = this.fragment;
                // requireActivity and getChildFragmentManager throw IllegalStateException when the
                // fragment is not attached, so index 0 works only while it is attached.
                FragmentActivity fragmentActivityRequireActivity = flowFragment.requireActivity();
                FragmentManager childFragmentManager = flowFragment.getChildFragmentManager();
                return new CommandRouter(flowFragment, fragmentActivityRequireActivity, childFragmentManager);
            // Every index other than 0 lands here, e.g. 1 or 5.
            default:
                FlowFragment flowFragment2 = this.fragment;
                Router flowConfig = flowFragment2.getFlowConfig();
                FlowTag flowTag = flowFragment2.getFlowTag();
                return flowConfig.getFlow(flowTag).navigatorHolder;
        }
    }
}
