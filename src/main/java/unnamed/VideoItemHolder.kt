package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** One video page of a play list: its holder, the video's address and the file it is cached in. */
class VideoItemHolder(val holder: BaseViewHolder, val path: String, val fileName: String)
