/*
 * Logs every scroll-state change of the list it is attached to.
 */
package com.dalritro.pipi.wallpaper.recommend.popular

import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder

/*
滚动状态监听器，记录列表的滚动状态
*/
class ScrollStateListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // newState is a RecyclerView SCROLL_STATE constant, logged after a fixed prefix.
        Tag.log(StringDecoder.decode("QlxjUkVZVF9mQlZZV3NZVlhfVlEW") + newState)

    }
}
