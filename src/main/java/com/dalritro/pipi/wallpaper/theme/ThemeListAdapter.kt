/*
 * Binds a mixed list of themes and ad slots. Type 0 rows show a theme's cover, author avatar,
 * title, author name, usage text and VIP badge. Types 1 and 2 share one ad layout and show an ad
 * into its frame. Each ad bind builds an AdShowController whose tag depends on the type. When that
 * ad closes or fails, the row's item is found by identity in `data` and removed with a removal
 * notification. The top activity is fetched lazily and shared by every ad bind.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.AdContainer
import unnamed.AdContainerHelper
import unnamed.AdHolder
import unnamed.AdHolderBase
import unnamed.AdListenerAdapter
import unnamed.AdObject
import unnamed.AdShowController
import unnamed.ImageLoader
import unnamed.QuickAdapterModule

class ThemeListAdapter : BaseMultiItemQuickAdapter<ThemeBean, BaseViewHolder>(),
    QuickAdapterModule {

    /**
     * Resolved once, on the first ad bind, and then kept for the adapter's lifetime; ad binds
     * return early while it is null.
     */
    private val topActivity by lazy { ActivityUtils.getTopActivity() }

    /**
     * These type numbers must match the ThemeBean.itemType values checked in convert. Types 1 and
     * 2 use the same ad layout and differ only in the ad tag.
     */
    init {
        addItemType(0, R.layout.item_theme_list)
        addItemType(1, R.layout.item_theme_list_for_ad)
        addItemType(2, R.layout.item_theme_list_for_ad)
    }

    companion object {
        private fun createAdHolder(
            adType: Int,
            ctx: Context,
            parent: ViewGroup,
            t: AdObject?
        ): AdHolderBase? {
            // Only ad style 51 gets a custom holder
            return when (adType) {
                51 -> AdHolder(ctx, parent)
                else -> null
            }
        }

        /**
         * Removes by index, so pos must lie within data. A -1 from a failed identity lookup makes
         * removeAt throw, which the ad callbacks catch and log.
         */
        private fun removeItem(
            owner: ThemeListAdapter,
            pos: Int
        ) {
            owner.data.removeAt(pos)
            // Notifying a single removal keeps the other rows' holders instead of rebinding the
            // whole list.
            owner.notifyItemRemoved(pos)
        }
    }

    /**
     * The creator delegates to createAdHolder, so ad type 51 yields an AdHolder and every other
     * type yields null.
     */
    private fun createAdContainer(group: ViewGroup): AdContainer {
        val manager = AdContainer()
        manager.setAdCreator { adType, ctx, parent, t ->
            createAdHolder(adType, ctx, parent, t)
        }
        manager.setParent(group)
        return manager
    }

    /**
     * Item types other than 0, 1 or 2 are left unbound.
     */
    override fun convert(holder: BaseViewHolder, adBean: ThemeBean) {
        when (adBean.itemType) {
            0 -> bindThemeItem(holder, adBean)

            1 -> bindAdItem(1, holder)

            2 -> bindAdItem(2, holder)
        }
    }

    private fun bindThemeItem(holder: BaseViewHolder, adBean: ThemeBean) {
        ImageLoader.with(context)
            .load(adBean.coverImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgCover))

        // The avatar is loaded only when both author and headUrl are non-null.
        adBean.author?.headUrl?.let {
            ImageLoader.with(context)
                .load(it)
                .placeholder(R.drawable.place_holder_c12)
                .into(holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor))
        }

        // Null text fields become empty strings, so a recycled row does not show the previous
        // theme's text.
        holder.itemView.findViewById<TextView>(R.id.tvName).text = adBean.themeTitle ?: ""

        holder.itemView.findViewById<TextView>(R.id.tvAuthor).text =
            adBean.author?.name ?: ""

        holder.itemView.findViewById<TextView>(R.id.tvUseInfo).text =
            adBean.usedCountStr ?: ""

        // The badge shows only for vipFeatures exactly 1; any other value, including 0, hides it.
        if (adBean.vipFeatures == 1) {
            holder.itemView.findViewById<ImageView>(R.id.vipLogo).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.vipLogo).visibility = View.GONE
        }
    }

    private fun bindAdItem(tagType: Int, holder: BaseViewHolder) {
        val adTemplate = holder.itemView.findViewById<FrameLayout>(R.id.flAd)
        // Rows are recycled, so the frame is cleared first to drop ad views from the holder's
        // previous bind.
        adTemplate.removeAllViews()

        // Without an activity no ad is requested, and the frame stays empty.
        if (topActivity == null) {
            return
        }
        // getOrNull yields null for a position outside data, for example -1 on a holder not yet
        // laid out. In that case no item matches in the callbacks, and the removal throws and is
        // logged.
        val adItem = data.getOrNull(holder.layoutPosition)

        when (tagType) {
            2 -> {
                // The bound item is captured at bind time and looked up again in the callbacks, so
                // rows removed above it meanwhile do not change which row is dropped.
                val adBuilder = AdShowController.Builder(AdTag.AD_33022)
                    .setExtra(holder.layoutPosition)

                // The ad is rendered into the same flAd frame that was cleared above.
                val ad = adBuilder
                    .setContainer(
                        AdContainerHelper.wrap(
                            holder.itemView.findViewById<FrameLayout>(R.id.flAd)
                        )
                    )
                    .forceShow()
                    .setListener(object : AdListenerAdapter() {
                        // Closing or failing both drop the ad row, so an empty slot is never left
                        // in the list; the removal may throw and is only logged.
                        override fun onAdClosed(t: AdShowController) {
                            try {
                                removeItem(
                                    this@ThemeListAdapter,
                                    data.indexOfFirst { it === adItem }
                                )
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                        override fun onAdFailed(t: AdShowController) {
                            try {
                                removeItem(
                                    this@ThemeListAdapter,
                                    data.indexOfFirst { it === adItem }
                                )
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    })
                    .build()

                // The null check above guarantees the lazily held activity is non-null here.
                ad.show(topActivity!!)
            }

            // Same flow as type 2 with a different ad tag; closing or failing also drops the row
            // found by identity.
            1 -> {
                val adBuilder = AdShowController.Builder(
                    AdTag.AD_33029
                )
                    .setExtra(holder.layoutPosition)

                val ad = adBuilder
                    .setContainer(
                        AdContainerHelper.wrap(
                            holder.itemView.findViewById<FrameLayout>(
                                R.id.flAd
                            )
                        )
                    )
                    .forceShow()
                    .setListener(object : AdListenerAdapter() {
                        override fun onAdClosed(t: AdShowController) {
                            try {
                                removeItem(
                                    this@ThemeListAdapter,
                                    data.indexOfFirst { it === adItem }
                                )
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                        override fun onAdFailed(t: AdShowController) {
                            try {
                                removeItem(
                                    this@ThemeListAdapter,
                                    data.indexOfFirst { it === adItem }
                                )
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    })
                    .build()

                ad.show(topActivity!!)
            }
        }
    }

}
