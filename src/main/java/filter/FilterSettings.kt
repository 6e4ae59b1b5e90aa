package filter

/** The search screen's filter (genders, age range, online only), as the search page loaders name it. */
typealias FilterSettings = Filter
