package filter

/** A found user as the search page loaders name it: the search list's item. */
typealias UserItem = user.FlaggedUserItem
