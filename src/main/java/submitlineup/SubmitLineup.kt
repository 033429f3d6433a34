/*
 * Declares the submit-lineup destination, factory and ViewModel, none of which holds members.
 */
package submitlineup

import androidx.lifecycle.ViewModel

/** Where the compose screen leads once the lineup is full. */
class SubmitLineupDestination

class SubmitLineupScreenViewModelFactory

/** The screen that submits a composed lineup. */
class SubmitLineupScreenViewModel : ViewModel()
