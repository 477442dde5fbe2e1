// Stand-in for XPopup's popup options.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public Boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
}
