package unnamed

interface IdConstants {
    companion object Constants {
        const val ONE = 1
        const val TWO = 2
        const val THREE = 3
        const val FOUR = 4
        const val FIVE = 5
        const val SIX = 6
        const val SEVEN = 7
        const val EIGHT = 8
        const val NINE = 9
        const val TEN = 10
        const val ELEVEN = 11
        const val TWELVE = 12
        const val THIRTEEN = 13
    }
}
