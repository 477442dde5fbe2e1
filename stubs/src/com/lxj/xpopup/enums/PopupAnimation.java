// Stand-in for XPopup's animation choice: the stand-in shows popups without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation { NoAnimation, ScaleAlphaFromCenter, TranslateFromBottom, TranslateAlphaFromBottom }
