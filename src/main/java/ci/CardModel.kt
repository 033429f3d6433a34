/*
 * Describes what is needed to draw a card; frames compare by type.
 */
package ci

enum class CardKind { DEFAULT }

object CardModel {
    /** What draws a card: its kind, serial number, design version and frame. */
    data class CardSpec(val kind: CardKind, val serialNumber: String, val version: Int, val frame: Frame) {
        sealed class Frame {
            class Default : Frame() {
                /**
                 * Any two Default instances are equal, so CardSpecs with equal fields match, and
                 * hashCode 0 keeps hashing consistent with that.
                 */
                override fun equals(other: Any?) = other is Default

                override fun hashCode() = 0
            }
        }
    }
}
