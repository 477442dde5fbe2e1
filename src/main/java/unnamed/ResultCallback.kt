package unnamed

interface ResultCallback {
    fun fail()
    fun success()
    fun cancel()
}
