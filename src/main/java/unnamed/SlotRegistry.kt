package unnamed

interface SlotRegistry {
    fun getSlotMap(): HashMap<Int, VideoItemHolder>
    fun size(): Int
    fun clearSlots()
    fun close()
}
