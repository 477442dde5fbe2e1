package com.dalritro.pipi.wallpaper.sound.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.brimelor.wallpaper.networkv2.SerializationConverter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.databinding.FragmentSoundListBinding
import com.dalritro.pipi.wallpaper.databinding.LayoutItemSoundListBinding
import com.dalritro.pipi.wallpaper.sound.SoundVM
import com.dalritro.pipi.wallpaper.sound.dialog.SoundSetDialog
import com.dalritro.pipi.wallpaper.sound.enums.PlaybackState
import com.dalritro.pipi.wallpaper.sound.enums.SoundType
import unnamed.StringDecoder
import unnamed.DimenUtils
import unnamed.RequestParams
import unnamed.loadRoundedImage

class SoundListFragment : BaseVBFragment<FragmentSoundListBinding, SoundListVM>() {
    private val soundVM by lazy { obtainViewModel(SoundVM::class.java) as SoundVM }

    // 上次加载的数据不足一页时为 true
    private var noMoreData: Boolean = false

    // 上一次收到的当前音频，用于刷新旧条目
    private var lastSound: SoundBean? = null

    companion object Factory {
        private const val PAGE_SIZE = 20
        private val KEY_TYPE = StringDecoder.decode("")
        private val KEY_CATEGORY = StringDecoder.decode("")

        fun newInstance(type: String, category: String): SoundListFragment {
            val fragment = SoundListFragment()
            val value = Bundle()
            value.putString(KEY_TYPE, type)
            value.putString(KEY_CATEGORY, category)
            fragment.arguments = value
            return fragment
        }
    }

    override fun initView() {
        val arguments = arguments
        if (arguments != null) {
            viewModel.initArgs(
                arguments.getString(KEY_TYPE) ?: StringDecoder.decode(""),
                arguments.getString(KEY_CATEGORY) ?: StringDecoder.decode("")
            )
        }
        viewModel.trackEvent("", StringDecoder.decode(""))
        initList()
        // 当前音频或播放状态变化时，刷新新旧两个条目
        val observer = Observer<Any?> {
            val adapter = binding.recyclerView.adapter as? BindingAdapter ?: return@Observer
            val models = adapter.models ?: return@Observer
            val last = lastSound
            val current = soundVM.currentSound.value
            if (last != current && last != null) {
                val index = models.indexOf(last)
                if (index != -1) {
                    adapter.notifyItemChanged(index)
                }
            }
            if (current != null) {
                val index = models.indexOf(current)
                if (index != -1) {
                    adapter.notifyItemChanged(index)
                }
            }
            lastSound = current
        }
        soundVM.currentSound.observe(this.getViewLifecycleOwner(), observer)
        soundVM.playbackState.observe(this.getViewLifecycleOwner(), observer)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSoundListBinding {
        return FragmentSoundListBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        binding.pageRefresh.refresh()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initList() {
        val rootContext = binding.root.context
        val listView = binding.recyclerView
        listView.linear(RecyclerView.VERTICAL).divider {
            // RecyclerView的分割线
            orientation = DividerOrientation.VERTICAL  // 设置分隔线方向垂直
            setDivider(DimenUtils.dp2px(10, rootContext))  // 设置分隔线的高度为10dp
        }.setup {
            addType<SoundBean>(R.layout.layout_item_sound_list)

            R.id.tv_btn_set.onClick {
                val requireActivity = this@SoundListFragment.activity
                if (requireActivity != null) {
                    val data = getModel<SoundBean>()

                    soundVM.stop()

                    SoundSetDialog.show(
                        requireActivity,
                        data
                    )
                    viewModel.trackEvent(
                        StringDecoder.decode(""), StringDecoder.decode(""), data.name
                    )
                }
            }

            R.id.iv_btn_play.onClick {
                val data = getModel<SoundBean>()
                val isThisPlaying =
                    (lastSound == data && soundVM.playbackState.value == PlaybackState.PLAYING)

                viewModel.trackEvent(
                    StringDecoder.decode(if (isThisPlaying) "" else ""),
                    StringDecoder.decode(""),
                    data.name
                )
                soundVM.togglePlay(data)
            }

            onBind {
                val data = getModel<SoundBean>()

                // 首次绑定时反射创建 ViewBinding 并缓存到 ViewHolder
                val binding: LayoutItemSoundListBinding
                if (viewBinding == null) {
                    val invokeParams = arrayOfNulls<Any>(1)
                    invokeParams[0] = itemView
                    val bindMethod =
                        LayoutItemSoundListBinding::class.java.getMethod(
                            StringDecoder.decode(""),
                            View::class.java
                        )
                    val invoke = bindMethod.invoke(null, *invokeParams)

                    binding = invoke as LayoutItemSoundListBinding
                    viewBinding = binding
                } else {
                    binding = viewBinding as LayoutItemSoundListBinding
                }

                binding.ivCover.loadRoundedImage(
                    data.thumbUrl.trim(),
                    DimenUtils.dp2px(10, rootContext)
                )
                binding.tvName.setText(data.name)
                binding.tvDes.setText(data.des)

                setupSoundSupportList(binding.rvTypes, data)

                val isThisPlaying =
                    (soundVM.currentSound.value == data &&
                            soundVM.playbackState.value == PlaybackState.PLAYING)

                binding.ivPlayState.isSelected = isThisPlaying
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                super.onScrollStateChanged(recyclerView, i)

                if (i == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.trackEvent("", StringDecoder.decode(""))

                    val layoutManager =
                        binding.recyclerView.getLayoutManager() as HoverLinearLayoutManager
                    //最后一个可视的ITEM
                    val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()

                    if (lastItem == layoutManager.getItemCount() - 1 && noMoreData) {
                        viewModel.trackEvent(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        )
                    }
                }
            }
        })

        binding.pageRefresh.onRefresh {
            scope {
                val path =
                    StringDecoder.decode("")

                val result = Post<List<SoundBean>>(path) {
                    converter = SerializationConverter()

                    json(
                        RequestParams(
                            StringDecoder.decode("") to viewModel.getCategory(),
                            StringDecoder.decode("") to binding.pageRefresh.getIndex(),
                            StringDecoder.decode("") to PAGE_SIZE
                        )
                    )
                }.await()

                addData(result) {
                    noMoreData = result.size < PAGE_SIZE
                    result.size >= PAGE_SIZE
                }
            }
        }
    }

    /**
     * 为条目内的类型列表设置适配器并填充支持的音效类型
     */
    private fun setupSoundSupportList(view: RecyclerView, bean: SoundBean) {
        if (view.getAdapter() == null) {
            view.linear(RecyclerView.HORIZONTAL).divider {
                setDivider(DimenUtils.dp2px(3, view.context))
                orientation = DividerOrientation.HORIZONTAL
            }.setup {
                addType<SoundType>(R.layout.layout_item_sound_support)
                onBind {
                    (itemView as ImageView).setImageResource(
                        getTypeIcon(getModel<SoundType>())
                    )
                }
            }
        }

        val adapter = view.getAdapter() as? BindingAdapter
        if (adapter != null) {
            val list = bean.types

            val list2: ArrayList<SoundType> = ArrayList<SoundType>()

            for (next in list) {
                val soundType: SoundType =
                    SoundType.fromName(next) ?: continue

                list2.add(soundType)
            }

            adapter.models = list2
        }
    }

    private fun getTypeIcon(type: SoundType): Int {
        return when (type) {
            SoundType.charging -> R.mipmap.ic_sound_type_charging
            SoundType.chargeDisconnect -> R.mipmap.ic_sound_type_charge_disconnect
            SoundType.wechat -> R.mipmap.ic_sound_type_wechat
            SoundType.qq -> R.mipmap.ic_sound_type_qq
            SoundType.ringtone -> R.mipmap.ic_sound_type_ringtone
            SoundType.alarm -> R.mipmap.ic_sound_type_alarm
        }
    }
}
