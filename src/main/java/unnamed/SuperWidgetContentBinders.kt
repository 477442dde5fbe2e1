package unnamed

/**
 * The binders of the other super widgets (4x6): their status row and weather are bound as the
 * moon-night super widget binds its own (SimpleMoonNightContentBinder).
 */
typealias SmartPurpleContentBinder = SimpleMoonNightContentBinder
typealias MarqueeContentBinder = SimpleMoonNightContentBinder
typealias QuasiObjectContentBinder = SimpleMoonNightContentBinder
typealias ComicStyleViewBinder = SimpleMoonNightContentBinder
typealias WidgetViewHolder = SimpleMoonNightContentBinder
