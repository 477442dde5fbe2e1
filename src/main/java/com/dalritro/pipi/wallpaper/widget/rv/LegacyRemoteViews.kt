package com.dalritro.pipi.wallpaper.widget.rv

import unnamed.DefaultRemoteViews

/** The icon and quick-entry RemoteViews widgets are not in the tree: they draw the default widget. */
typealias IconRemoteViews = DefaultRemoteViews
typealias QuickEntryRemoteViews = DefaultRemoteViews
