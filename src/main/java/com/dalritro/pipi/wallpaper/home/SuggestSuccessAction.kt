/*
 * Tells the presenter's view, cast to SuggestView, that a submission succeeded; it throws
 * NullPointerException when no view is attached.
 */
package com.dalritro.pipi.wallpaper.home

import unnamed.StringDecoder
import unnamed.SuggestView

class SuggestSuccessAction(private val presenter : HomePresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.baseView ?: throw java.lang.NullPointerException(StringDecoder.decode("Q0dcXRdVWV1bWUMNUFURVFdLRxVCWA1cX18aWE1fWRZDVEJVEVRZVR1PUE9AHEBYR18WRFRaW11TQFRFGFBcWFMZRFxEVEVQWVBQRRl+R1dWUkVMeltCUl9UUVJS"))
        (presenter.baseView as SuggestView).onSubmitSuccess()
    }
}
