/*
 * Holds the suspended state of FlowMapper.emit: the collector, the MyProfile and the ProfileState
 * being worked on are kept across suspensions, and resumption calls emit again with a null value
 * and this object.
 */
package app.data.flow;

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile;

import coroutine.context.Continuation2;
import coroutine.internal.BaseContinuation;

import flow.collect.FlowMapper;

import app.profile.state.ProfileState;

public final class ProfileEmitContinuation extends BaseContinuation {
    public final FlowMapper flow;
    public FlowMapper collector;
    public MyProfile profile;
    public ProfileState state;
    public Object result;
    public int label;

    public ProfileEmitContinuation(FlowMapper FlowMapper, Continuation2 continuation2) {
        super(continuation2);
        this.flow = FlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the step number in the low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
