/*
 * Forwards app events such as purchases, profile views, sent messages, interstitials, opened chats
 * and registration to small tracker objects, each run as a coroutine on the scope held in job.
 * That scope exists only after setUpProperties has been called, and launchCoroutine drops every
 * event before then, so setUpProperties must run first. Each launched block is wrapped in a
 * LockedBlockRunner that receives this object. The remaining helpers turn MyProfile fields into
 * fixed lowercase labels, returning not_specified for a null profile, a null id or an unknown
 * code.
 */
package analytics;

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile;

import app.config.Gender;
import app.events.EventListener;
import app.prefs.StatsStore;
import app.settings.ConfigRepository;

import config.ConfigManager;

import profile.MyProfileManager;

import userproperties.UserPropertiesManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import install.InstallInfo;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class ProfileSettingsViewModel implements UserPropertiesManager {

    public final InstallInfo repository;
    public final EventListener preferences;
    public final ConfigManager resourceProvider;
    public final ConfigRepository mapper;
    public final StatsStore sessionStore;
    public final MyProfileManager clock;
    /**
     * Created unlocked by Mutex(false) and kept for the life of this object; it is public, so
     * anything given this object can reach it.
     */
    public final Mutex scope;
    /**
     * Null until setUpProperties runs, and each later call replaces it with a new scope that later
     * launches use.
     */
    public CoroutineScope job;


    public ProfileSettingsViewModel(
            InstallInfo repository,
            EventListener preferences,
            ConfigManager resourceProvider,
            ConfigRepository mapper,
            StatsStore sessionStore,
            MyProfileManager clock
    ) {
        this.repository = repository;
        this.preferences = preferences;
        this.resourceProvider = resourceProvider;
        this.mapper = mapper;
        this.sessionStore = sessionStore;
        this.clock = clock;
        this.scope = MutexKt.Mutex(false);
    }

    /**
     * Runs the InterstitialsMissedCounter tracker, whatever the method name suggests; like every
     * launcher here, it does nothing before setUpProperties.
     */
    public final void fetchProfile() {
        launchCoroutine(continuation -> { new InterstitialsMissedCounter(this).track(); return Unit.INSTANCE; });
    }

    /**
     * Runs MessagesSentTracker; onMessageSent also lands here.
     */
    public final void fetchMatches() {
        launchCoroutine(continuation -> { new MessagesSentTracker(this).track(); return Unit.INSTANCE; });
    }

    /**
     * Assigns the job that launchCoroutine runs on, then sends the properties in the caller's
     * coroutine, so a failure reaches the caller.
     */
    @Override
    public final Object setUpProperties(Continuation<? super Unit> continuation) {
        // A new IO-dispatcher scope is built on every call.
        this.job = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        return new UserPropertiesUpdater(this).invoke(this.job, continuation);
    }

    @Override
    public final void trackRevenue(int purchaseType, String currency, double price) {
        // Here track receives the continuation and its result is returned, so it can suspend
        // inside the launched coroutine; the lambdas that return Unit.INSTANCE call a track that
        // takes no continuation.
        launchCoroutine(continuation -> new PurchaseRevenueTracker(this, price, purchaseType, currency).track(continuation));
    }

    @Override
    public final void incrementCreditsBoughtCounter(int purchaseType) {
        launchCoroutine(continuation -> { new CreditsBoughtCounter(purchaseType, this).track(); return Unit.INSTANCE; });
    }

    @Override
    public final void trackProfileAttributes() {
        launchCoroutine(continuation -> new ProfileAttributeTracker(this).track(continuation));
    }

    @Override
    public final void onProfileSeen(String id) {
        // ThreeProfilesSeenCheck is passed as the block itself, so it must be a Function1 over a
        // Continuation.
        launchCoroutine(new ThreeProfilesSeenCheck(this, id));
    }

    @Override
    public final void onMessageSent() {
        fetchMatches();
    }

    @Override
    public final void markInterstitialShown() {
        launchCoroutine(continuation -> { new InterstitialsSeenCounter(this).track(); return Unit.INSTANCE; });
    }

    @Override
    public final void onChatOpened() {
        launchCoroutine(continuation -> { new FirstChatTracker(this).track(); return Unit.INSTANCE; });
    }

    @Override
    public final void registrationSuccess() {
        launchCoroutine(continuation -> { new RegistrationTracker(this).track(); return Unit.INSTANCE; });
    }

    // Does nothing until a job has been assigned.
    public final void launchCoroutine(Function1<? super Continuation<? super Unit>, ? extends Object> block) {
        // Reads the field once, so the null check and the launch use the same scope even if
        // setUpProperties replaces it in between.
        CoroutineScope job = this.job;
        if (job != null) {
            BuildersKt.launch(job, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LockedBlockRunner(this, block));
        }
    }

    public final String genderName(MyProfile profile) {
        Gender gender;
        if (profile != null) {
            gender = profile.getGender();
        } else {
            gender = null;
        }
        int genderCode;
        if (gender == null) {
            genderCode = -1;
        } else {
            // WhenMappings gives Man 1 and Woman 2, and any other constant 0; 0 and the -1 used
            // for null both fall through to not_specified.
            genderCode = WhenMappings.$EnumSwitchMapping$0[gender.ordinal()];
        }
        return genderCode != 1 ? genderCode != 2 ? "not_specified" : "female" : "male";
    }

    public final String relationshipName(MyProfile profile) {
        Integer relationshipStatusId;
        if (profile != null) {
            relationshipStatusId = profile.getRelationshipStatusId();
        } else {
            relationshipStatusId = null;
        }
        // Codes 1 to 4 give single, free_love, complicated and in_relationships; for example 3
        // fails the first two tests and yields complicated.
        return relationshipStatusId == null || relationshipStatusId.intValue() != 1 ? (relationshipStatusId == null || relationshipStatusId.intValue() != 2) ? (relationshipStatusId == null || relationshipStatusId.intValue() != 3) ? (relationshipStatusId == null || relationshipStatusId.intValue() != 4) ? "not_specified" : "in_relationships" : "complicated" : "free_love" : "single";
    }

    public final String bodyType(MyProfile profile) {
        Integer bodyTypeId;
        if (profile != null) {
            bodyTypeId = profile.getBodyTypeId();
        } else {
            bodyTypeId = null;
        }
        // Both 4 and 5 map to fat: for 5, the != 4 test is true but the != 5 test is false, so the
        // && is false and fat is chosen.
        return bodyTypeId == null || bodyTypeId.intValue() != 1 ? (bodyTypeId == null || bodyTypeId.intValue() != 2) ? (bodyTypeId == null || bodyTypeId.intValue() != 3) ? (bodyTypeId == null || bodyTypeId.intValue() != 4) && (bodyTypeId == null || bodyTypeId.intValue() != 5) ? "not_specified" : "fat" : "athletic" : "normal" : "slim";
    }

    public final String orientationName(MyProfile profile) {
        Integer sexualityId;
        if (profile != null) {
            sexualityId = profile.getSexualityId();
        } else {
            sexualityId = null;
        }
        // Codes 1 to 4 give hetero, bi, askme and homo; anything else, including null, gives
        // not_specified.
        return sexualityId == null || sexualityId.intValue() != 1 ? (sexualityId == null || sexualityId.intValue() != 2) ? (sexualityId == null || sexualityId.intValue() != 3) ? (sexualityId == null || sexualityId.intValue() != 4) ? "not_specified" : "homo" : "askme" : "bi" : "hetero";
    }

    public final String lookingForName(MyProfile profile) {
        String result = "not_specified";
        if (profile != null) {
            MyProfile.LookingFor lookingFor = profile.getLookingFor();
            // Must come before the single-gender checks, or a list holding every Gender constant
            // would return male.
            if (lookingFor.getGenders().containsAll(Gender.getEntries())) {
                return "both";
            }
            Gender man = Gender.Man;
            List genders = lookingFor.getGenders();
            // Man is tested before Woman, so only a list without Man can yield female.
            if (genders.contains(man)) {
                return "male";
            }
            if (genders.contains(Gender.Woman)) {
                return "female";
            }
        }
        return result;
    }

}
