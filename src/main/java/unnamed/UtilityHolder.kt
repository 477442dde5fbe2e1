package unnamed

internal class UtilityHolder private constructor() : CoroutineUtils()
