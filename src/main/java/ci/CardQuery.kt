/*
 * Queries for a card image by type, role and slug, with a season and an optional
 * fallbackLookupTokenid.
 */
package ci

enum class CardType { Default }

/** What a card image is fetched by. */
sealed class CardQuery {
    data class Card(val type: CardType, val role: String, val slug: String, val options: Options) : CardQuery() {
        data class Options(val seasonSlug: String, val fallbackLookupTokenid: String?)
    }
}
