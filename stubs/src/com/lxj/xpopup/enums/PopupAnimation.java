<<<<<<< HEAD
// Stand-in for XPopup's animation choice: the stand-in shows popups without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation { NoAnimation, ScaleAlphaFromCenter, TranslateFromBottom, TranslateAlphaFromBottom }
=======
// Stand-in for XPopup: how a popup comes in (this stand-in shows every popup without animation).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation, ScaleAlphaFromCenter, TranslateAlphaFromBottom, TranslateFromBottom
}
>>>>>>> main
