package analytics;

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile;

import app.config.Gender;
import app.events.EventListener;
import app.prefs.StatsStore;
import app.settings.ConfigRepository;

import config.ConfigManager;

import profile.MyProfileManager;

import tracking.UserPropertiesManager;

import coroutines.CoroutinesKt;

import install.InstallInfo;

import functions.Function1;

import java.util.List;

import jobs.Job;

import scopes.CoroutineScope;
import scopes.ScopeFactory;

/**
 * Turns the user's profile into analytics labels. Work launched here runs on the job assigned to
 * this instance.
 */
public final class ProfileSettingsViewModel implements UserPropertiesManager {

    public final InstallInfo repository;
    public final EventListener preferences;
    public final ConfigManager resourceProvider;
    public final ConfigRepository mapper;
    public final StatsStore sessionStore;
    public final MyProfileManager clock;
    public final CoroutineScope scope;
    public Job job;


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
        // Each instance creates its own scope rather than sharing one.
        this.scope = ScopeFactory.create();
    }

    public final void fetchProfile() {
        launchCoroutine(new FetchProfileContinuation(this, null));
    }

    public final void fetchMatches() {
        launchCoroutine(new FetchMatchesContinuation(this, null));
    }

    // Does nothing until a job has been assigned.
    public final void launchCoroutine(Function1 block) {
        Job job = this.job;
        if (job != null) {
            CoroutinesKt.launch(job, null, null, new LockedBlockRunner(this, block, null), 3);
        }
    }

    /**
     * A null profile or null gender gives code -1. Only code 1 (Man) and code 2 (Woman) get a
     * label; every other gender falls back to "not_specified".
     */
    public static final String access$genderName(ProfileSettingsViewModel profileSettingsViewModel, MyProfile profile) {
        Gender gender;
        profileSettingsViewModel.getClass();
        if (profile != null) {
            gender = profile.gender;
        } else {
            gender = null;
        }
        int genderCode;
        if (gender == null) {
            genderCode = -1;
        } else {
            genderCode = WhenMappings.$EnumSwitchMapping$0[gender.ordinal()];
        }
        return genderCode != 1 ? genderCode != 2 ? "not_specified" : "female" : "male";
    }

    public static final String access$relationshipName(ProfileSettingsViewModel profileSettingsViewModel, MyProfile profile) {
        Integer relationshipStatusId;
        profileSettingsViewModel.getClass();
        if (profile != null) {
            relationshipStatusId = profile.relationshipStatusId;
        } else {
            relationshipStatusId = null;
        }
        // Ids map as 1 single, 2 free_love, 3 complicated, 4 in_relationships. A null or any other
        // id gives "not_specified".
        return relationshipStatusId == null || relationshipStatusId.intValue() != 1 ? (relationshipStatusId == null || relationshipStatusId.intValue() != 2) ? (relationshipStatusId == null || relationshipStatusId.intValue() != 3) ? (relationshipStatusId == null || relationshipStatusId.intValue() != 4) ? "not_specified" : "in_relationships" : "complicated" : "free_love" : "single";
    }

    public static final String access$bodyType(ProfileSettingsViewModel profileSettingsViewModel, MyProfile profile) {
        Integer bodyTypeId;
        profileSettingsViewModel.getClass();
        if (profile != null) {
            bodyTypeId = profile.bodyTypeId;
        } else {
            bodyTypeId = null;
        }
        // Ids map as 1 slim, 2 normal, 3 athletic, and both 4 and 5 map to fat. A null or any
        // other id gives "not_specified".
        return bodyTypeId == null || bodyTypeId.intValue() != 1 ? (bodyTypeId == null || bodyTypeId.intValue() != 2) ? (bodyTypeId == null || bodyTypeId.intValue() != 3) ? (bodyTypeId == null || bodyTypeId.intValue() != 4) && (bodyTypeId == null || bodyTypeId.intValue() != 5) ? "not_specified" : "fat" : "athletic" : "normal" : "slim";
    }

    public static final String access$orientationName(ProfileSettingsViewModel profileSettingsViewModel, MyProfile profile) {
        Integer sexualityId;
        profileSettingsViewModel.getClass();
        if (profile != null) {
            sexualityId = profile.sexualityId;
        } else {
            sexualityId = null;
        }
        // Ids map as 1 hetero, 2 bi, 3 askme, 4 homo. A null or any other id gives
        // "not_specified".
        return sexualityId == null || sexualityId.intValue() != 1 ? (sexualityId == null || sexualityId.intValue() != 2) ? (sexualityId == null || sexualityId.intValue() != 3) ? (sexualityId == null || sexualityId.intValue() != 4) ? "not_specified" : "homo" : "askme" : "bi" : "hetero";
    }

    public static final String access$lookingForName(ProfileSettingsViewModel profileSettingsViewModel, MyProfile profile) {
        profileSettingsViewModel.getClass();
        String result = "not_specified";
        if (profile != null) {
            MyProfile.LookingFor lookingFor = profile.lookingFor;
            // This is checked before Man and Woman, so a list holding every gender reports "both"
            // rather than "male".
            if (lookingFor.genders.containsAll(Gender.getEntries())) {
                return "both";
            }
            Gender man = Gender.Man;
            List genders = lookingFor.genders;
            // Man wins over Woman. An empty list or a null profile gives "not_specified".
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
