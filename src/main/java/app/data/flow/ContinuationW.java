/*
 * Stores the suspended state of MyProfileSyncUseCase.syncMyProfile, with a use case and a
 * MyProfile held across suspensions; on resumption the incoming value goes into result and the
 * method is called again with this object.
 */
package app.data.flow;

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile;

import coroutine.context.Continuation2;
import coroutine.internal.BaseContinuation;

public final class ContinuationW extends BaseContinuation {
    public final MyProfileSyncUseCase owner;
    public MyProfileSyncUseCase flow;
    public MyProfile profile;
    public Object result;
    public int label;

    public ContinuationW(MyProfileSyncUseCase MyProfileSyncUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = MyProfileSyncUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets just the sign bit, so the lower bits still name the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncMyProfile(null, this);
    }
}
