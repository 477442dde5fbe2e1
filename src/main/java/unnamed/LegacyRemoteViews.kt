package unnamed

/**
 * The old RemoteViews widgets RemoteViewsFactory names by the hash of their code, whose renderers are
 * not in the tree: they draw the default widget, as the factory's else branch does.
 */
typealias Widget1365057RemoteViews = DefaultRemoteViews
typealias Widget1540594RemoteViews = DefaultRemoteViews
typealias Widget1540595RemoteViews = DefaultRemoteViews
typealias Widget1540596RemoteViews = DefaultRemoteViews
typealias Widget1540597RemoteViews = DefaultRemoteViews
typealias Widget1540598RemoteViews = DefaultRemoteViews
typealias Widget1540599RemoteViews = DefaultRemoteViews
typealias Widget1540600RemoteViews = DefaultRemoteViews
typealias Widget1540601RemoteViews = DefaultRemoteViews
typealias Widget1540602RemoteViews = DefaultRemoteViews
typealias Widget1600176RemoteViews = DefaultRemoteViews
typealias Widget1600177RemoteViews = DefaultRemoteViews
typealias Widget1600178RemoteViews = DefaultRemoteViews
typealias Widget1600179RemoteViews = DefaultRemoteViews
typealias Widget1600180RemoteViews = DefaultRemoteViews
typealias Widget1600181RemoteViews = DefaultRemoteViews
typealias Widget1600182RemoteViews = DefaultRemoteViews
typealias Widget1600183RemoteViews = DefaultRemoteViews
typealias Widget1600184RemoteViews = DefaultRemoteViews
typealias Widget1817453011RemoteViews = DefaultRemoteViews
typealias Widget2095850880RemoteViews = DefaultRemoteViews
typealias Widget47758462RemoteViews = DefaultRemoteViews
typealias Widget47758463RemoteViews = DefaultRemoteViews
typealias Widget49605504RemoteViews = DefaultRemoteViews
typealias Widget49605505RemoteViews = DefaultRemoteViews
typealias Widget49605506RemoteViews = DefaultRemoteViews
typealias Widget49605507RemoteViews = DefaultRemoteViews
typealias Widget49605508RemoteViews = DefaultRemoteViews
typealias Widget49605509RemoteViews = DefaultRemoteViews
typealias Widget581296887RemoteViews = DefaultRemoteViews
typealias WidgetNeg1806089406RemoteViews = DefaultRemoteViews
