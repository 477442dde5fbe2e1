package unnamed

class FadeTransitionView:TransitionAnimator() {
    private var animDuration=300L
    override fun fadeOut() {
        if (isHidden) {
            return
        }
        runAnimation(
            view.animate()
            .alpha(0f).setDuration(animDuration)
            .withLayer()).start();
    }

    override fun resetAlpha() {
        view.alpha = 0f
    }
    override fun fadeIn() {
       view.animate().alpha(1f)
           .setDuration(animDuration)
           .withLayer()
           .start();
    }
}
