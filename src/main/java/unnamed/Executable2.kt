package unnamed

interface Executable2 {
    fun execute() {
        onCreate()
        onStart()
        onResume()
        onPause()
    }

    fun onCreate()
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
}
