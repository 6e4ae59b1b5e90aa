/*
 * Runs when a ProfileData value arrives for a MyProfilePhotosViewModel. invoke gets a fresh copy
 * through create, runs invokeSuspend on it with A_2.a and returns A_2.a. invokeSuspend passes the
 * result to w_2.X and then hands Boolean.FALSE to the owner's loadingState.
 */
package app.myprofile.photos;

import Ac.A_2;

import billing.w_2;

import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData;

public final class ProfileDataCollector extends Gc.i_2 implements Oc.c_2 {
    public final MyProfilePhotosViewModel owner;

    public ProfileDataCollector(MyProfilePhotosViewModel owner, Ec.d completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Ec.d create(Object value, Ec.d completion) {
        // The incoming value is dropped, so only the owner and the completion carry over to the
        // copy.
        return new ProfileDataCollector(owner, completion);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ProfileDataCollector collector = (ProfileDataCollector) create((ProfileData) o, (Ec.d) o2);
        A_2 unit = A_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Fc.a_2 coroutineSuspended = Fc.a_2.COROUTINE_SUSPENDED;
        w_2.X(result);
        this.owner.loadingState.j(Boolean.FALSE);
        return A_2.a;
    }
}
