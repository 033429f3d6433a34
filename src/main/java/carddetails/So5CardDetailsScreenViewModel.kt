/*
 * Builds the card-details ViewModel for a card slug, creating a new one on each invoke.
 */
package carddetails

import androidx.lifecycle.ViewModel

class So5CardDetailsScreenViewModel(val cardSlug: String) : ViewModel()

class So5CardDetailsScreenViewModelProvider {
    operator fun invoke(cardSlug: String) = So5CardDetailsScreenViewModel(cardSlug)
}
