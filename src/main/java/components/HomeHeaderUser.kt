/*
 * The user's picture and nickname for the home header; either may be missing.
 */
package components

data class HomeHeaderUser(val pictureUrl: String?, val nickname: String?)
