/*
 * Coroutine body that shows one MyProfile on the profile screen. It picks a placeholder drawable
 * from the gender, passes the photo id and that drawable into a Glide chain that ends at the
 * avatar view, and sets the name text. create stores the emitted profile on a new instance, and
 * invoke runs that instance's body at once and returns Unit.
 */
package my.profile.screen;

import android.content.Context;

import Ac.Unit;
import Ac.UnknownTypeException;
import app.dao.ActivityDao;
import app.databinding.MyProfileBinding;
import app.functions.Function2;
import app.reflect.KProperty;
import app.util.Checks;
import billing.ResultKt;
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile;
import coroutine.context.Continuation2;
import coroutine.internal.ContinuationImpl;
import app.coroutines.impl.CoroutineSingletons;

/**
 * Binds the user's avatar and name to the view.
 */
public final class MyProfileImageBinder extends ContinuationImpl implements Function2 {
    public Object profile;
    public final MyProfileFragment viewModel;

    public MyProfileImageBinder(MyProfileFragment viewModel, Continuation2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        MyProfileImageBinder continuation = new MyProfileImageBinder(this.viewModel, completion);
        continuation.profile = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a MyProfile, or the cast throws ClassCastException.
        MyProfileImageBinder continuation = (MyProfileImageBinder) create((MyProfile) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MyProfile value = (MyProfile) this.profile;
        ActivityDao activitydao = MyProfileFragment.constants;
        MyProfileFragment myProfileFragment = this.viewModel;
        myProfileFragment.getClass();
        KProperty property = MyProfileFragment.propertyDelegates[0];
        // The binding comes from the fragment's viewBinding delegate, looked up with the first
        // entry of propertyDelegates.
        MyProfileBinding myProfileBinding = (MyProfileBinding) myProfileFragment.viewBinding.getValue(myProfileFragment, property);
        // Gender ordinal 0 keeps the man placeholder and 1 switches to the woman placeholder; any
        // other ordinal throws UnknownTypeException before any view is touched.
        int i = value.gender.ordinal();
        int i2 = app.dating.org.R.drawable.im_avatar_man_placeholder;
        if (i != 0) {
            if (i == 1) {
                i2 = app.dating.org.R.drawable.im_avatar_woman_placeholder;
            } else {
                throw new UnknownTypeException(0);
            }
        }
        Context requireContext = this.viewModel.requireContext();
        // requireContext throws IllegalStateException if the fragment is not attached; the context
        // is then checked before the image load is built.
        Checks.checkContext(requireContext, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        ((com.bumptech.glide.l_2) com.bumptech.glide.c_2.a(requireContext).g_3.c(requireContext).l(value.photoId).e(i2)).A(myProfileBinding.avatar);
        // The name is set only after the image chain returns, so an exception thrown there leaves
        // the old name shown.
        myProfileBinding.name.setText(value.name);
        return Unit.INSTANCE;
    }
}
