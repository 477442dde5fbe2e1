/*
 * Declares an empty activity with no layout or behaviour of its own.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.appcompat.app.AppCompatActivity

class NullIcon4ThemeAct : AppCompatActivity() {

}
