// Pending: belongs in WidgetScreensTest (needs imports android.view.ViewGroup, org.junit.Assert.assertFalse,
// widget_new.bean.ClockCustomConfig). It reaches the save (the edit, the Save button, the WidgetInfo event), then
// fails when a My widgets screen left by an earlier test in the class, still subscribed to EventBus, redraws
// its list on that event: its TextClocks unregister a receiver Robolectric dropped between tests.
    @Test
    fun savedWidgetEditedInDetailIsSavedBack() {
        val config = WidgetConfigEntity(code = WidgetType.Clock_Simple_22.code, name = "Simple clock")
        config.id = db.configDao.insert(config).toInt()
        // What a My widgets row's tap calls (the tap itself: myWidgetsListsSavedWidgetToEditAndDelete)
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        WidgetDetailAct.startEditWidget(mine, config)
        val act = Robolectric.buildActivity(WidgetDetailAct::class.java, shadowOf(mine).nextStartedActivity).setup().get()

        // The settings panel follows the gallery: the user swipes it and it settles on the widget
        val gallery = act.findViewById<RecyclerView>(R.id.rcvList)
        waitFor { gallery.findViewHolderForAdapterPosition(0) }
        gallery.smoothScrollBy(1, 0)
        val timeFormat = waitFor { act.findViewById<ViewGroup>(R.id.timeFormatView).takeIf { it.visibility == View.VISIBLE } }
        timeFormat.getChildAt(0).performClick()
        act.findViewById<View>(R.id.abSaveToMyWidget).performClick()

        val saved = waitFor { db.configDao.getById(config.id)!!.parseConfig(ClockCustomConfig::class.java) }
        assertFalse(saved.is24HourFormat)
    }

