package com.dalritro.pipi.wallpaper.host

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [done] holds or 10 s pass (server answers come on OkHttp threads).
 * With a [step], the clock moves on by that much each round, as on a device (timed posts run).
 * [done] is asked once a round, so it may take what it reads (such as the next started activity).
 */
fun runLooperUntil(step: Duration = Duration.ZERO, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    var held = done()
    while (!held && System.currentTimeMillis() < deadline) {
        if (step.isZero) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(50)
        held = done()
    }
    return held
}
