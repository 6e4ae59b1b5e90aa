/*
 * Keeps a suspended ProfileRepositoryImpl call, holding the repository in L$0 and a MyProfile.Data
 * in L$1, together with the label and the resumed value.
 */
package app.profile.repository;

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProfileDataContinuation extends ContinuationImpl {
    public ProfileRepositoryImpl L$0;
    public MyProfile.Data L$1;
    public int label;
    public Object result;
    public final ProfileRepositoryImpl this$0;

    public ProfileDataContinuation(ProfileRepositoryImpl profileRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters saveProfile on this$0 with null data and this object as the
        // continuation. The label has gained its sign bit first, so 1 becomes -2147483647.
        return this.this$0.saveProfile(null, this);
    }
}
