package app.safety

import com.evrevel.love.dating.meet.friends.R

/**
 * The profile editor's steps, in the order they are shown (the editor swaps in the step's
 * fragment by ordinal); Done ends the editor and has no step. value is the step's icon in the
 * step indicator.
 */
enum class LoadMode(val value: Int) {
    Name(R.drawable.ic_step_name),
    AboutName(R.drawable.ic_step_about),
    Location(R.drawable.ic_step_location),
    Gender(R.drawable.ic_step_gender),
    Age(R.drawable.ic_step_age),
    RelationshipStatus(R.drawable.ic_step_relationship_status),
    BodyType(R.drawable.ic_step_body_type),
    Sexuality(R.drawable.ic_step_sexuality),
    LookingForGenders(R.drawable.ic_step_looking_for_gender),
    LookingForAge(R.drawable.ic_step_looking_for_age),
    Done(R.drawable.ic_step_done),
}
