/*
 * Shared integer callback that ignores its argument, for callers needing none.
 */
package com.dalritro.pipi.wallpaper.detail

val NoOpIntCallback: (Int) -> Unit = {}
