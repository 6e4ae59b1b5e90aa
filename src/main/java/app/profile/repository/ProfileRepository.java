/*
 * Declares the profile operations with Object results. clear and saveProfile take no continuation,
 * and observeProfile returns a Flow. Every other method ends with a continuation parameter, and
 * all but loadInterests name one holder class from this package, so a caller must build the holder
 * that matches the operation.
 */
package app.profile.repository;

import app.config.Gender;

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.Date;
import java.util.List;

public interface ProfileRepository {
    /**
     * clear and saveProfile take no continuation parameter, so neither receives a suspension state
     * holder from the caller.
     */
    Object clear();

    Object fetchByName(String value, NameContinuation continuation);

    Object fetchProfileById(int number, RankContinuation continuation);

    /**
     * This returns a Flow at once instead of suspending.
     */
    Flow observeProfile(int number, String value);

    Object saveProfile(MyProfile profile);

    Object saveSettings(Gender gender, SettingsContinuation continuation);

    Object setBirthDate(Date date, BirthDateContinuation continuation);

    Object updateAge(Integer number, AgeContinuation continuation);

    Object updateProfile(MyProfile.Data data, ProfileDataContinuation continuation);

    Object loadBio(String value, BioContinuation continuation);

    /**
     * Unlike the others, loadInterests accepts any Continuation.
     */
    Object loadInterests(String value, Continuation continuation);

    Object loadLocation(String value, LocationContinuation continuation);

    Object loadPhotos(String value, PhotosContinuation continuation);

    /**
     * FlagContinuation resolves to this package's class, not the one of the same name in
     * app.common.session.
     */
    Object loadProfileFlag(int number, FlagContinuation continuation);

    Object loadRank(Integer number, RankScoreContinuation continuation);

    Object loadScore(Integer number, ScoreContinuation continuation);

    Object loadStatus(String value, StatusContinuation continuation);

    Object saveList(List list, InterestsListContinuation continuation);
}
