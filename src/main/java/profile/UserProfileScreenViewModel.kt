/*
 * Opens a card's details from the profile. onTapCard asks the provider for the details view model
 * of the tapped slug, then hands it with the app state to onCardSelected, which decides how to
 * show it.
 */
package profile

import androidx.lifecycle.ViewModel
import carddetails.So5CardDetailsScreenViewModel
import carddetails.So5CardDetailsScreenViewModelProvider
import com.garvirio.app.android.shared.ui.AppState

/** The user's profile; a tapped card opens its details through onCardSelected. */
class UserProfileScreenViewModel(
    private val cardDetailsScreenViewModelProvider: So5CardDetailsScreenViewModelProvider,
    private val onCardSelected: (AppState, So5CardDetailsScreenViewModel) -> Unit,
) : ViewModel() {
    fun onTapCard(appState: AppState, cardSlug: String) = onCardSelected(appState, cardDetailsScreenViewModelProvider(cardSlug))
}

/**
 * Holds the shared provider, so each screen supplies only its own onCardSelected.
 */
class UserProfileScreenViewModelFactory(private val cardDetailsScreenViewModelProvider: So5CardDetailsScreenViewModelProvider) {
    fun create(onCardSelected: (AppState, So5CardDetailsScreenViewModel) -> Unit) =
        UserProfileScreenViewModel(cardDetailsScreenViewModelProvider, onCardSelected)
}
