package unnamed

class PeriodicTask(private val listener: TickListener) {
    private var isRunning = false
    private var task: Runnable? = null
    
    /**
     * 间隔时间
     */
    private var intervalMillis: Long = 1000
    
    fun start() {
        if (!isRunning) {
            isRunning = true
            val runnable = object : Runnable {
                override fun run() {
                    listener.onTick()
                    if (isRunning && task === this) {
                        MainHandler.postDelayed(this, intervalMillis)
                    }
                }
            }
            task = runnable
            MainHandler.postDelayed(runnable, intervalMillis)
        }
    }
    
    fun stop() {
        if (isRunning) {
            isRunning = false
            MainHandler.remove(task)
        }
    }
    
    fun setInterval(interval: Long) {
        intervalMillis = interval
    }
    
    interface TickListener {
        fun onTick()
    }
}
