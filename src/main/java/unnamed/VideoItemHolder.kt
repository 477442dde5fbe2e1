package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A video list item's player slot: its view, the video's address and the file it is kept in. */
class VideoItemHolder(val holder: BaseViewHolder, val path: String, val fileName: String)
