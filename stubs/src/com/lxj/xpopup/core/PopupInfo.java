// Stand-in for XPopup: the options a Builder gives a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean hasStatusBar = true;
    public int animationDuration = 0;
    public PopupAnimation popupAnimation;
    public int shadowBgColor = 0;
    public XPopupCallback xPopupCallback;
}
