/*
 * Runs when an ApiResponse arrives for a MyProfilePhotosViewModel. invoke builds a copy through
 * create that keeps owner and enabled, runs invokeSuspend on it with A_2.a and returns A_2.a.
 */
package app.myprofile.photos;

import Ac.A_2;

import billing.w_2;

import either.ApiResponse;

public final class SetEnabledAction extends Gc.i_2 implements Oc.c_2 {
    public final boolean enabled;
    public final MyProfilePhotosViewModel owner;

    public SetEnabledAction(MyProfilePhotosViewModel owner, boolean enabled, Ec.d completion) {
        super(2, completion);
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final Ec.d create(Object value, Ec.d completion) {
        return new SetEnabledAction(owner, enabled, completion);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        SetEnabledAction action = (SetEnabledAction) create((ApiResponse) o, (Ec.d) o2);
        A_2 unit = A_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Fc.a_2 coroutineSuspended = Fc.a_2.COROUTINE_SUSPENDED;
        w_2.X(result);
        // loadingState receives the negation of enabled: enabling passes false and disabling
        // passes true.
        this.owner.loadingState.j(!this.enabled);
        return A_2.a;
    }
}
