package unnamed

interface SuggestView : BaseView {
    fun refresh()
}
