package unnamed

data class ArrayClassId(val classId: ClassId, val dimensionCount: Int) {
    override fun toString(): String = buildString {
        repeat(dimensionCount) {
            append("kotlin/Array<")
        }
        append(classId)
        repeat(dimensionCount) {
            append(">")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrayClassId) return false

        if (classId != other.classId) return false
        if (dimensionCount != other.dimensionCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = classId.hashCode()
        result = 31 * result + dimensionCount
        return result
    }
}
