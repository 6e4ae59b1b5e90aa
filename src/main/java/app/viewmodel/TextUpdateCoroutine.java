/*
 * Coroutine block that writes an emitted String into the password field of the same binding.
 * create keeps the value in text on a fresh copy, invoke runs that copy at once, and invokeSuspend
 * sets it as editable text. The block never suspends.
 */
package app.viewmodel;

import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.ui.binding2.PasswordComplexityBinding;

public final class TextUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PasswordComplexityBinding view;

    public Object text;

    public TextUpdateCoroutine(PasswordComplexityBinding weaknessExplanationBinding, Continuation continuation) {
        super(2, continuation);
        this.view = weaknessExplanationBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The String cast throws for a non-String argument before a copy is made, but a null
        // passes the cast.
        TextUpdateCoroutine coroutine = (TextUpdateCoroutine) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextUpdateCoroutine coroutine = new TextUpdateCoroutine(this.view, continuation);
        coroutine.text = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String newText = (String) this.text;
        // setTextKeepState keeps the cursor position where it can instead of resetting it, and the
        // EDITABLE buffer type leaves the field open to user input.
        this.view.etPassword.setTextKeepState(newText, TextView.BufferType.EDITABLE);
        return Unit.INSTANCE;
    }
}
