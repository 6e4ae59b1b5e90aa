/*
 * Holds a dating search filter, an optional age range plus a list of genders, that travels between
 * components as a Parcelable. LookingFor writes an age flag, the Age's two ints, the gender count
 * and each gender name. LookingForCreator reads them back in that same order, so any change to one
 * side must be mirrored in the other. Equality and hashing are by value, so two filters with equal
 * fields match.
 */
package com.evrevel.love.dating.meet.friends.hot.or.not.internal.presentation.entity

import android.os.Parcel
import android.os.Parcelable
import app.config.Gender

class BrivoFenItem {

    class LookingFor(
        val age: Age?,
        genders: ArrayList<Gender>,
    ) : Parcelable {

        /**
         * Keeps the ArrayList the primary constructor receives, exposed only as a read-only List.
         */
        val genders: List<Gender> = genders

        /** The genders as any list, copied into the list this holds. */
        constructor(age: Age?, genders: List<Gender>) : this(age, ArrayList(genders))

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A leading 0 or 1 tells LookingForCreator whether Age ints follow, since the parcel
            // has no null marker of its own here.
            if (age == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                age.writeToParcel(dest, flags)
            }
            // The count comes first so the reader knows how many strings to read, and names are
            // read back with Gender.valueOf, so they must match enum constant names exactly.
            dest.writeInt(genders.size)
            for (gender in genders) {
                dest.writeString(gender.name)
            }
        }


        override fun toString(): String =
            "LookingFor(age=$age, genders=$genders)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LookingFor) return false
            val lf = other
            if (age != lf.age) return false
            if (genders != lf.genders) return false
            return true
        }

        override fun hashCode(): Int {
            // With no age the hash is just the genders list hash; otherwise age hash times 31 is
            // added to it.
            val ageHash = (age?.hashCode() ?: 0) * 31
            return genders.hashCode() + ageHash
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LookingFor> = LookingForCreator()
        }

        class Age(val minAge: Int, val maxAge: Int) : Parcelable {


            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(minAge)
                dest.writeInt(maxAge)
            }

            override fun toString(): String = "$minAge-$maxAge"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Age) return false
                val age = other
                if (minAge != age.minAge) return false
                return maxAge == age.maxAge
            }

            /**
             * For example Age(18, 30) hashes to 18 * 31 + 30 = 588.
             */
            override fun hashCode(): Int = minAge * 31 + maxAge

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Age> = AgeCreator()
            }
        }
    }
}
