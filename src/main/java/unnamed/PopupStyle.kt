package unnamed

/** The popup callback handed to PopupBuilder.setStyle: XPopup's SimpleCallback. */
typealias PopupStyle = com.lxj.xpopup.interfaces.SimpleCallback
