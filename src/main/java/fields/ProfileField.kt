package fields

/** A profile field the server saves one at a time; key is the property name it is saved under. */
enum class ProfileField(val key: String) {
    Name("login"),
    AboutMe("aboutMe"),
    Location("location"),
    Birthday("birthDate"),
    Gender("gender"),
    BodyType("body"),
    Sexuality("sexuality"),
    RelationshipStatus("relstat"),
    LookingForGenders("lookingFor"),
    LookingForMinAge("lookingForMinAge"),
    LookingForMaxAge("lookingForMaxAge"),
    Language("language"),
    FrontendData("defaultFrontendData"),
}
