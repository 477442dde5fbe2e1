package kotlinx.android.synthetic.main.activity_search

import com.dalritro.pipi.wallpaper.R
import android.app.Activity

// Views of R.layout.activity_search by id, as the synthetic-properties plugin gave them (Activity receiver).

val Activity.clTransparent: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clTransparent)
val Activity.edtSearch: android.widget.EditText get() = findViewById(R.id.edtSearch)
val Activity.flAd: android.widget.FrameLayout get() = findViewById(R.id.flAd)
val Activity.groupGuessList: androidx.constraintlayout.widget.Group get() = findViewById(R.id.groupGuessList)
val Activity.groupHistory: androidx.constraintlayout.widget.Group get() = findViewById(R.id.groupHistory)
val Activity.imgSearchHistoryDelete: android.widget.ImageView get() = findViewById(R.id.imgSearchHistoryDelete)
val Activity.imgSearchInputClear: android.widget.ImageView get() = findViewById(R.id.imgSearchInputClear)
val Activity.imgSetTransparentWallpaper: android.widget.ImageView get() = findViewById(R.id.imgSetTransparentWallpaper)
val Activity.includeSearchPreView: android.view.View get() = findViewById(R.id.includeSearchPreView)
val Activity.rcvGuessList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rcvGuessList)
val Activity.rcvSearchHistoryList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rcvSearchHistoryList)
val Activity.tbSearch: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tbSearch)
val Activity.tvGuessTitle: android.widget.TextView get() = findViewById(R.id.tvGuessTitle)
val Activity.tvSearchCancel: android.widget.TextView get() = findViewById(R.id.tvSearchCancel)
val Activity.vpSearch: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.vpSearch)
