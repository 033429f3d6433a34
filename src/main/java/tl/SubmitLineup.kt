package tl

/** Where the compose screen leads once the lineup is full. */
class SubmitLineupDestination

class SubmitLineupScreenViewModelFactory
