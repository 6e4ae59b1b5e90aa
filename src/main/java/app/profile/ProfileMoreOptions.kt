package app.profile

/** The body types, sexualities and relationship statuses the steps offer, as the reference data lists them. */
typealias ProfileMoreBodyType = profile.attributes.BodyType

typealias ProfileMoreSexuality = profile.attributes.Sexuality

typealias ProfileMoreRelationshipStatus = profile.attributes.RelationshipStatus
