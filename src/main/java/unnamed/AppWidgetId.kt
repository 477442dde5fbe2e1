package unnamed

data class AppWidgetId(val appWidgetId: Int) {
    override fun toString(): String =
        decode("flNGVGRDSFZHYV5JVVVFelNLQFRRUgVTQEFgX1xUUEJ+SQ8=") + appWidgetId + ")"
}
