/*
 * Pairs a string resource and a drawable for each position G, P, IF, OF and DH; Position.All has
 * no pair.
 */
package re

import com.garvirio.app.android.R

// The label and icon of each position that a swapped mlb card can be received for.
val GLabel = R.string.position_g
val GIcon = R.drawable.position_g
val PLabel = R.string.position_p
val PIcon = R.drawable.position_p
val IFLabel = R.string.position_if
val IFIcon = R.drawable.position_if
val OFLabel = R.string.position_of
val OFIcon = R.drawable.position_of
val DHLabel = R.string.position_dh
val DHIcon = R.drawable.position_dh
