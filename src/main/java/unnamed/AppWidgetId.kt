package unnamed

data class AppWidgetId(val appWidgetId: Int) {
    override fun toString(): String =
        StringDecoder.decode("flNGVGRDSFZHYV5JVVVFelNLQFRRUgVTQEFgX1xUUEJ+SQ8=") + appWidgetId + ")"
}
