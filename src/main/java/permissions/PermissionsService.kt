package permissions

/** Asks the user for the app's runtime permissions. */
class PermissionsService
