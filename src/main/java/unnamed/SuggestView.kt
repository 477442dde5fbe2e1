package unnamed

interface SuggestView : BaseView {
    fun onSubmitSuccess()
}
