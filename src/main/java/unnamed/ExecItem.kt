package unnamed

/** The app's name for BRVAH's multi-type list item: itemType picks the layout. */
typealias ExecItem = com.chad.library.adapter.base.entity.MultiItemEntity
