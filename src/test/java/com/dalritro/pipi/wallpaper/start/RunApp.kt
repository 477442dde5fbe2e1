package com.dalritro.pipi.wallpaper.start

import org.junit.runner.JUnitCore

/**
 * The start command: runs [StartScreen] under Robolectric with the command line's activity and
 * extras (`[Activity] [--es key value] [--ez key true] [--ei key 1]`), then exits. The arguments go
 * over as a system property: Robolectric loads [StartScreen] again in its own class loader.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty(StartScreen.ARGS, args.joinToString("\n"))
        val result = JUnitCore.runClasses(StartScreen::class.java)
        result.failures.forEach { println("FAILED: ${it.message}\n${it.trace}") }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
