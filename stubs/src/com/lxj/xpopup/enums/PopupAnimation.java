// Stand-in for XPopup: how a popup comes in (this stand-in shows every popup without animation).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation, ScaleAlphaFromCenter, TranslateAlphaFromBottom, TranslateFromBottom
}
