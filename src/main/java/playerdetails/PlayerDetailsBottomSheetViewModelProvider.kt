package playerdetails

/** Makes the bottom sheet with a player's details. */
class PlayerDetailsBottomSheetViewModelProvider
