/*
 * Coroutine body that fills the special offer header from one OfferPriceState. create keeps the
 * emitted state in the new instance's result, and invoke runs that instance's body at once.
 * invokeSuspend then writes the title, count and description views from it.
 */
package app.specialoffer;

import android.widget.TextView;

import kotlin.Unit;
import com.evrevel.love.dating.meet.friends.R;
import kotlin.jvm.functions.Function2;
import screens.ProfileCompactBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Updates the promotion header in the Special Offer screen.
 */
public final class PromotionHeaderUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the OfferPriceState given to create; invokeSuspend reads it back with a cast.
     */
    public Object result;
    public final ProfileCompactBinding views;
    public final SpecialOfferFragment resources;

    public PromotionHeaderUpdater(ProfileCompactBinding views, SpecialOfferFragment resources, Continuation completion) {
        super(2, completion);
        this.views = views;
        this.resources = resources;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A new instance per value keeps each emission's state apart from the instance that invoke
        // was called on.
        PromotionHeaderUpdater continuation = new PromotionHeaderUpdater(views, resources, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be an OfferPriceState, or the cast throws ClassCastException. The body runs
        // at once, and Unit is always returned.
        PromotionHeaderUpdater continuation = (PromotionHeaderUpdater) create((OfferPriceState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws ClassCastException if result is not an OfferPriceState, and NullPointerException
        // on the field reads if it is null.
        OfferPriceState promotion = (OfferPriceState) this.result;
        TextView textView = this.views.titleView;
        Object[] objArr = new Object[1];
        // count fills the placeholder of the special_offer_title string; for count 3 the title is
        // that string formatted with 3.
        objArr[0] = new Integer(promotion.count);
        textView.setText(this.resources.getString(R.string.special_offer_title, objArr));
        this.views.countView.setText(String.valueOf(promotion.total));
        this.views.descriptionView.setText(promotion.message);
        return Unit.INSTANCE;
    }
}
