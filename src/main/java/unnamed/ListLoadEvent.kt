package unnamed

/** A search list's load result under the name the list posts it with; SearchActivity takes it as SearchResultEvent. */
typealias ListLoadEvent = SearchResultEvent
