package com.dalritro.pipi.wallpaper.widget_new

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import java.time.Duration

/** Runs the main looper until [what] answers (database and network answers come on other threads). */
fun <T> waitFor(what: () -> T?): T {
    var value: T? = null
    runLooperUntil(Duration.ofMillis(100)) { what().also { value = it } != null }
    return value ?: throw AssertionError("nothing came within 10 s")
}
