package com.dalritro.pipi.wallpaper.widget_new

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [what] answers (database and network answers come on other threads). */
fun <T> waitFor(what: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        what()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing came within 10 s")
}
