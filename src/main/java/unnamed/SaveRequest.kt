package unnamed

data class SaveRequest(var id: Int, var savePath: String) {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other !is SaveRequest) {
            return false
        } else {
            if (id != other.id) {
                return false
            } else {
                return savePath == other.savePath
            }
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + savePath.hashCode()
        return result
    }

    override fun toString(): String {
        return y52.想想想想畅转转玩玩转("") + id + y52.想想想想畅转转玩玩转("") + savePath + ")"
    }
}
