package unnamed

internal class DisposeOnCancel(
    private val disposable: DisposableHandle,
) : CancelHandler() {
    override fun invoke(cause: Throwable?) = disposable.dispose()

    override fun toString() = "DisposeOnCancel[$disposable]"
}
