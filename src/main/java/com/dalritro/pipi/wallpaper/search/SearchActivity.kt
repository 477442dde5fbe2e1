/*
 * Runs a search screen made of a query box, a two-column grid of suggested words, a wrapping list
 * of past queries and a two-page pager of result fragments. Typing a query and pressing search,
 * tapping a suggestion or tapping a history entry all lead to doSearch, which shows progress,
 * resets tabState, saves the query to history in SPUtils and passes the text to each result
 * fragment. Each fragment reports back through a SearchResultEvent on EventBus, and onMessageEvent
 * records it in tabState. Once both tabs have reported, onMessageEvent picks the page to show and
 * hides progress. The presenter, the EventBus registration and the fragment list are all set up in
 * initWidgets, so the other setup methods depend on it having run first.
 */
package com.dalritro.pipi.wallpaper.search

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.search.adapter.SearchGuessListAdapter
import com.dalritro.pipi.wallpaper.search.adapter.SearchHistoryBean
import com.dalritro.pipi.wallpaper.search.adapter.SearchHistoryListAdapter
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessItem
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperListAct
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.android.synthetic.main.layout_mine_tab_item.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdContainer
import unnamed.AdShowController
import unnamed.EventTracker2
import unnamed.SearchPageView
import unnamed.SearchPresenter
import unnamed.SearchResultEvent
import unnamed.SearchTabState
import unnamed.StringDecoder

/** 搜索页  */
class SearchActivity : BaseActivity(), SearchPageView {

    /**
     * Links tbSearch to vpSearch; it is created and attached in initTitle, and its callback builds
     * each tab's view through configureTab.
     */
    lateinit var tabMediator: TabLayoutMediator
    /**
     * Assigned in initWidgets; reading it earlier, for example from initData, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SearchPresenter
    private val pagerAdapter by lazy { ViewPagerFragmentAdapter(this) }
    private val guessAdapter by lazy { SearchGuessListAdapter() }
    private val historyAdapter by lazy { SearchHistoryListAdapter() }
    /**
     * The result fragments in page order. The pager adapter shows them, and doSearch iterates over
     * them to pass on each query.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Indexed by tab position in configureTab, so it needs one entry per fragment; a third page
     * would index past the end.
     */
    private val tabTitles = arrayOf(StringDecoder.decode("yLiY17e33ZC00Y2V"), StringDecoder.decode("xK+p17e33ZC00Y2V"))

    /**
     * Holds each tab's result status. onMessageEvent sets 1 for results and 0 for none, and does
     * not choose a page while either value is -1.
     */
    var tabState = SearchTabState()

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun bindListeners() {
        super.bindListeners()

        tvSearchCancel.setOnClickListener {
            onBackPressed()
        }

        // Applies the same look configureTab gives at creation time. The selected tab shows its
        // indicator with bold text; an unselected tab hides the indicator with INVISIBLE, which
        // keeps its space, and goes back to normal weight.
        tbSearch.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The custom view comes from configureTab, so a tab without one has nothing to
                // restyle.
                if (tab.customView == null) {
                    return
                }
                tab.customView?.apply {
                    tvSelectView.visibility = View.VISIBLE
                    val textColor = Color.parseColor(StringDecoder.decode("DnR2AHEHfAID"))
                    tab.customView?.tvTabItem?.setTextColor(textColor)
                    tab.customView?.tvTabItem?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.apply {
                    tvSelectView.visibility = View.INVISIBLE
                    val textColor = Color.parseColor(StringDecoder.decode("DgUDAHEHfAID"))
                    tab.customView?.tvTabItem?.setTextColor(textColor)
                    tab.customView?.tvTabItem?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // Consumes only the search action. Returning false for any other action leaves it to the
        // default editor handling.
        edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Input is trimmed, so text of only spaces becomes empty and doSearch shows a
                // toast instead of searching.
                val trim = edtSearch.text.trim().toString()
                EventTracker2.track(StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.getSearchInfo(StringDecoder.decode("yJGx1o2OCR0F"), StringDecoder.decode("y6Ks1oOU"), StringDecoder.decode("y6Ks1oOU"), StringDecoder.decode("yrCJ1LCN"), trim))
                doSearch(trim)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Stores an empty string rather than removing the key; loadSearchHistory and
        // saveSearchHistory both treat an empty value as no history.
        imgSearchHistoryDelete.setOnClickListener { SPUtils.getInstance().put(StringDecoder.decode("fndxY3R+Z3t8ZWNiYGluZXN7fGdy"), "");groupHistory.visibility = View.GONE }

        guessAdapter.setOnItemClickListener{ baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.data[i] as SearchGuessItem

            val type = item.type
            // A type of 0, or a pending privacy prompt, falls through to an ordinary word search.
            // Type 1 or 2 opens its screen instead, and any other nonzero type does nothing.
            if (type != 0 && !AppManager.shouldShowPrivacy()) {
                when (type) {
                    1 -> startActivity(Intent(this@SearchActivity, TransparentActivity::class.java))
                    2 -> TouchWallpaperListAct.start(this@SearchActivity, PageTag.SEARCH)
                }
            } else {
                val guessName = item.guessName
                // Returning here on an empty or null name is what keeps the non-null assertion
                // below from throwing.
                if (TextUtils.isEmpty(guessName)) {
                    return@setOnItemClickListener
                }

                // Filling the box and moving the cursor to the end makes the suggestion look as if
                // the user had typed it.
                edtSearch.setText(guessName)
                edtSearch.setSelection(guessName!!.length)
                EventTracker2.track(
                    StringDecoder.decode("WlNcXUdXSFZH"),
                    EventTracker2.getSearchInfo(
                        StringDecoder.decode("yJGx1o2OCR0F"),
                        StringDecoder.decode("y6Ks1oOU"),
                        StringDecoder.decode("yr6s1YqW3rCG0Kex"),
                        StringDecoder.decode("yrCJ1LCN"),
                        guessName
                    )
                )
                doSearch(guessName)
            }
        }

        // Works like a suggestion tap but records no tracking event; the name goes through
        // doSearch, which moves it back to the front of the history.
        historyAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.data[i] as SearchHistoryBean
            val name = item.name
            if (TextUtils.isEmpty(name)) {
                return@setOnItemClickListener
            }
            edtSearch.setText(name)
            edtSearch.setSelection(name.length)
            doSearch(name)

        }

        // doSearch hides the cursor, and tapping the box brings it back.
        edtSearch.setOnClickListener { edtSearch.isCursorVisible = true }

        // Clearing the text also fires afterTextChanged, which then hides this clear button.
        imgSearchInputClear.setOnClickListener { edtSearch.isCursorVisible = true;edtSearch.setText("");KeyboardUtils.showSoftInput(edtSearch) }

        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(TextUtils.isEmpty(s.toString())){
                    imgSearchInputClear.visibility = View.GONE
                } else {
                    imgSearchInputClear.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        imgSetTransparentWallpaper.setOnClickListener { startActivity(Intent(this, TransparentActivity::class.java)) }
    }

    /**
     * Keeps the history newest-first, with no duplicates and at most 10 entries. Example: if the
     * stored list is [a, b, c] and "b" is saved, b is removed and put at the front, giving [b, a,
     * c]. If there are already 10 distinct entries, adding a new name makes 11, and subList(0, 10)
     * drops the oldest.
     */
    private fun saveSearchHistory(name: String) {
        val item = SearchHistoryBean()
        item.name = name
        val str = SPUtils.getInstance().getString(StringDecoder.decode("fndxY3R+Z3t8ZWNiYGluZXN7fGdy"))
        if (!TextUtils.isEmpty(str)) {
            val itemList = GsonUtils.fromJson<List<SearchHistoryBean>>(str, com.blankj.utilcode.util.GsonUtils.getListType(
                SearchHistoryBean::class.java))
            val newData = itemList.toMutableList()
            // The match is exact and case-sensitive, and only the first match is removed.
            val findIndex = newData.indexOfFirst { name == it.name }
            if (findIndex != -1) {
                newData.removeAt(findIndex)
            }
            newData.add(0, item)
            val historyText = GsonUtils.toJson(if (newData.size > 10) newData.subList(0, 10) else newData)
            SPUtils.getInstance().put(StringDecoder.decode("fndxY3R+Z3t8ZWNiYGluZXN7fGdy"), historyText)

            return
        }
        // With no stored history, a one-element list is written.
        val resultList = ArrayList<SearchHistoryBean>()
        resultList.add(item)
        val historyText = GsonUtils.toJson(resultList)
        SPUtils.getInstance().put(StringDecoder.decode("fndxY3R+Z3t8ZWNiYGluZXN7fGdy"), historyText)
    }

    /**
     * The shared search path for keyboard, suggestion and history input.
     */
    private fun doSearch(text: String) {
        // Returning before showProgress means an empty query never leaves a progress dialog that
        // no result event would close.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(StringDecoder.decode("xZ2H2Yml3baQ0Kex1YST0rC91puP"))
            return
        }
        // This progress stays on screen until onMessageEvent has seen results from both tabs.
        AppManager.showProgress(StringDecoder.decode("y6Ks1oOU3IuY"), activity = this)
        // The clTransparent panel appears only when the query contains that substring and no
        // privacy prompt is pending; otherwise it is hidden again, so an earlier search's panel
        // does not carry over.
        if(text.contains(StringDecoder.decode("xLK/16+4")) && !AppManager.shouldShowPrivacy()){
            clTransparent.visibility = View.VISIBLE
        } else {
            clTransparent.visibility = View.GONE
    }

        // Cleared before the fragments search, so statuses from the previous query cannot complete
        // the both-tabs check early.
        tabState.reset()

        includeSearchPreView.visibility = View.GONE
        KeyboardUtils.hideSoftInput(edtSearch)
        edtSearch.isCursorVisible = false
        saveSearchHistory(text)
        // Only WallpaperList4SearchFragment entries receive the query, and initWidgets adds only
        // that type.
        fragments.forEach {
            if (it is WallpaperList4SearchFragment) {
                it.search(text)
            }
        }
    }

    /**
     * Delivered on the main thread, so it can change views directly. Tab index 0 updates the first
     * status and 1 the second; any other index changes nothing but still reaches the check below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchResultEvent) {
        if (event.getTabIndex() == 0) {
            if(event.hasResult()){
                tabState.setFirstTabState(1)
                Tag.defaultMessageTag(StringDecoder.decode("y7uX2Za63qOp0YOP16C/2Iq02rWs0LKX1buf0Liy06aryoaS16u/3qaF0LqD"))
            }else{
                tabState.setFirstTabState(0)
                Tag.defaultMessageTag(StringDecoder.decode("y7uX2Za63qOp0YOP16C/2Iq02rWs0LKX1buf0Liy06aryoaS14WX3q+80KKd1L2f"))
            }
        }
        if (event.getTabIndex() == 1) {
            if(event.hasResult()){
                tabState.setSecondTabState(1)
                Tag.defaultMessageTag(StringDecoder.decode("y7uX2Za63qOp0YOP16C/2Iq02rWs0LKX2ayu0Liy06aryoaS16u/3qaF0LqD"))
            }else{
                tabState.setSecondTabState(0)
                Tag.defaultMessageTag(StringDecoder.decode("y7uX2Za63qOp0YOP16C/2Iq02rWs0LKX2ayu0Liy06aryoaS14WX3q+80KKd1L2f"))
            }
        }
        // Waits until both tabs have reported. Example: first 0 and second 1 switches to page 1.
        // First 1 and second 0, both 1, or both 0 all stay on page 0. Passing false to
        // setCurrentItem jumps without animation.
        if(tabState.getFirstTabState() != -1){
            if(tabState.getSecondTabState() != -1){
                // Both tabs have reported: switch to the second tab only when just it has results
                if(tabState.getFirstTabState() == 0 && tabState.getSecondTabState() == 1){
                    vpSearch.setCurrentItem(1, false)
                    Tag.defaultMessageTag(StringDecoder.decode("y7uX2Za63qOp0YOP16C/2Iq01r+e3rCr1rG207Ck3Zefy6Ks1oOU3Z250L+93Yy9F9+ks92Qtsi6t9e6lN27hd+qtNSwsNK+r9uUng=="))
                } else {
                    vpSearch.setCurrentItem(0, false)
                    Tag.defaultMessageTag(StringDecoder.decode("y7uX2Za63qOp0YOP16C/2Iq01r+e3rCr1rG207Ck3Zefy6Ks1oOU3Z250L+93Yy9F9+ks92Qtsi6t9e6lN27hdO9hdSwsNK+r9uUng=="))
                }
                AppManager.hideProgress(this)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the screen leaves view, so it does not stay open over the next
        // screen.
        KeyboardUtils.hideSoftInput(edtSearch)
    }

    override fun initData() {
        super.initData()
        // Uses the presenter created in initWidgets; the result arrives in onGuessWordsLoaded.
        presenter.loadGuessWords()
        loadSearchHistory()
        initPlaceholder()
        loadAd()
    }

    /**
     * When nothing is stored, groupHistory keeps its layout visibility and the adapter stays
     * empty.
     */
    private fun loadSearchHistory() {
        val str = SPUtils.getInstance().getString(StringDecoder.decode("fndxY3R+Z3t8ZWNiYGluZXN7fGdy"))
        if (!TextUtils.isEmpty(str)) {
            groupHistory.visibility = View.VISIBLE
            val itemList =
                GsonUtils.fromJson<List<SearchHistoryBean>>(
                    str,
                    com.blankj.utilcode.util.GsonUtils.getListType(SearchHistoryBean::class.java)
                )
            historyAdapter.setList(itemList.toMutableList())
        }
    }

    private fun initPlaceholder() {
    }

    override fun initTitle() {
        super.initTitle()
        // The recycler views get their layout managers and adapters before any data can reach them
        // from initData.
        initRecyclerViews()
        vpSearch.adapter = pagerAdapter
        // With two pages, a limit of 1 keeps the page that is not showing alive next to the
        // current one.
        vpSearch.offscreenPageLimit = 1
        tabMediator = TabLayoutMediator(
            tbSearch,
            vpSearch
        ) { tab, position ->
            configureTab(tab, position)
        }
        tabMediator.attach()
    }

    /**
     * A null response changes nothing. An empty tip or placeholder falls back to built-in text,
     * and an empty or missing hot-word list hides the suggestion group.
     */
    override fun onGuessWordsLoaded(guessingWordsResp: SearchGuessParentBean?) {
        guessingWordsResp?.apply {
            if ((!TextUtils.isEmpty(tips))) {
                tvGuessTitle.text = tips
            }else{
                tvGuessTitle.text = StringDecoder.decode("yJaX1JmA0bCI06uF1KCt")
            }

            if(!TextUtils.isEmpty(inputPlaceholder)){
                edtSearch.hint = inputPlaceholder
            }else{
                edtSearch.hint = StringDecoder.decode("xYyj1LKT3baG36OD2p+80aak1IGU0o6z14uP")
            }

            val hotWords = configHotWords
            if (hotWords != null && hotWords.size > 0) {
                groupGuessList.visibility = View.VISIBLE
                guessAdapter.setList(hotWords)
            } else {
                groupGuessList.visibility = View.GONE
            }
        }
    }

    private fun initRecyclerViews() {
        // Suggestions are laid out in two vertical columns.
        rcvGuessList.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        rcvGuessList.adapter = guessAdapter
        // Flexbox in a wrapping row lets history entries of different widths flow left to right
        // onto new lines.
        rcvSearchHistoryList.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        rcvSearchHistoryList.adapter = historyAdapter
    }

    /**
     * Builds a forced display for the AD_55002 tag and places it in flAd.
     */
    private fun loadAd() {
        AdShowController.AdShowControllerBuilder(AdTag.AD_55002)
            .forceShow()
            .setContainer(AdContainer().apply { setContainerView(flAd) })
            .build().show(this)
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun initWidgets() {
        super.initWidgets()
        EventTracker2.track(StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.getSearchInfo(StringDecoder.decode("yJGx1o2OCR0F"), StringDecoder.decode("y6Ks1oOU"), action = StringDecoder.decode("y6mt1LK/")))
        // Registration here pairs with the unregister in onDestroy; without both,
        // SearchResultEvent would not arrive or would reach a destroyed screen.
        EventBus.getDefault().register(this)

        presenter = SearchPresenter()
        presenter.attachView(this)

        // The order of these fragments fixes which one sits under tabTitles[0] and which under
        // tabTitles[1].
        fragments.add(WallpaperList4SearchFragment().withSourceType(0))
        fragments.add(WallpaperList4SearchFragment().withSourceType(1))
        pagerAdapter.replaceFragments(fragments)
    }

    /**
     * The view is inflated with no parent, and the tab supplies its layout. The tag holds the
     * position. Position 0 gets the selected look up front, to match the pager's starting page.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val tabView =
            LayoutInflater.from(this).inflate(R.layout.layout_mine_tab_item, null)
        tabView.tvTabItem.text = tabTitles[position]
        tabView.tag = position
        if (position == 0) {
            tabView.tvSelectView.visibility = View.VISIBLE
            val textColor = Color.parseColor(StringDecoder.decode("DnR2AHEHfAID"))
            tabView.tvTabItem.setTextColor(textColor)
            //切换加粗
            tabView.tvTabItem?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            val textColor = Color.parseColor(StringDecoder.decode("DgUDAHEHfAID"))
            tabView.tvTabItem.setTextColor(textColor)
        }
        tab.customView = tabView
    }

    override fun finish() {
        super.finish()
        // The custom transition is applied after super.finish so it replaces the default exit
        // animation.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    override fun onDestroy() {
        super.onDestroy()
        // Must match the registration in initWidgets; otherwise EventBus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
