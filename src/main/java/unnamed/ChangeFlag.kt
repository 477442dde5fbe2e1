package unnamed

/**
 * 变化标记。
 */
data class ChangeFlag(private var isChange: Boolean = true) {

    fun isChanged(): Boolean {
        return isChange
    }

    fun setChanged(changed: Boolean) {
        this.isChange = changed
    }


}
