package unnamed

import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.CustomizeQuickBean

interface AdapterListener {
    fun onShortcutChanged(position: Int, bean: CustomizeQuickBean)
    fun onShortcutRemoved(position: Int)
    fun onItemUpdate(position: Int, bean: CustomizeQuickBean) = onShortcutChanged(position, bean)
    fun onItemClear(position: Int) = onShortcutRemoved(position)
}
