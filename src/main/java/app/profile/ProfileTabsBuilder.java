/*
 * Three-argument coroutine body that pairs a MyProfile with a list to make one of three data
 * objects, chosen by mode: 0 gives BodyTypeData, 1 gives RelationshipStatusData, and any other
 * value gives SexualityData. invoke builds a fresh instance of the same kind, fills in profile and
 * list, and runs invokeSuspend at once, returning its result.
 */
package app.profile;

import billing.w_2;
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ProfileTabsBuilder extends SuspendLambda implements Function3 {

    /**
     * Fixed at construction and never changed; it picks the branch in both invoke and
     * invokeSuspend.
     */
    public final int mode;

    public MyProfile profile;
    public List list;


    /**
     * arity is passed on to SuspendLambda; invoke always uses 3, matching the profile, list and
     * continuation arguments.
     */
    public ProfileTabsBuilder(int arity, Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MyProfile profile;
        List list;
        Continuation continuation;
        switch (mode) {
            case 0:
                profile = (MyProfile) obj;
                list = (List) obj2;
                continuation = (Continuation) obj3;
                // Filling a new instance leaves this one's profile and list untouched, so the same
                // lambda can be invoked again.
                ProfileTabsBuilder suspendLambda = new ProfileTabsBuilder(3, continuation, 0);
                suspendLambda.profile = profile;
                suspendLambda.list = list;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                profile = (MyProfile) obj;
                list = (List) obj2;
                continuation = (Continuation) obj3;
                ProfileTabsBuilder suspendLambda2 = new ProfileTabsBuilder(3, continuation, 1);
                suspendLambda2.profile = profile;
                suspendLambda2.list = list;
                return suspendLambda2.invokeSuspend(Unit.INSTANCE);
            // Every mode other than 0 and 1 lands here and is turned into 2; for example, mode 7
            // builds an instance with mode 2, which still takes the SexualityData branch.
            default:
                profile = (MyProfile) obj;
                list = (List) obj2;
                continuation = (Continuation) obj3;
                ProfileTabsBuilder suspendLambda3 = new ProfileTabsBuilder(3, continuation, 2);
                suspendLambda3.profile = profile;
                suspendLambda3.list = list;
                return suspendLambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                w_2.X(obj);
                // A null profile throws NullPointerException at this field read; list is passed on
                // as given.
                MyProfile myProfile = profile;
                return new BodyTypeData((List) list, myProfile.bodyTypeId);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                w_2.X(obj);
                MyProfile myProfile2 = profile;
                return new RelationshipStatusData((List) list, myProfile2.relationshipStatusId);
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                w_2.X(obj);
                MyProfile myProfile3 = profile;
                return new SexualityData((List) list, myProfile3.sexualityId);
        }
    }
}
