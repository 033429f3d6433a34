/*
 * Tests the Wire-generated TapLiveMatch. Encoding and decoding through its ADAPTER keeps nested
 * messages, enums and repeated fields. Fields it does not know survive a round trip but are
 * removed by redact.
 */
package analytics.so5.mobile.payloads

import analytics.so5.mobile.nouns.Screen
import okio.Buffer
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TapLiveMatchTest {
    private val message = TapLiveMatch(
        context = TapContext(screen = Screen.HOME_SCREEN),
        index = 3,
        game_data = GameData(id = "game-1", status = GameData.Status.PLAYING),
        owned_players = listOf(
            OwnedPlayer(PlayerData(id = "p1", slug = "ada"), "limited"),
            OwnedPlayer(PlayerData(id = "p2", slug = "bo"), "rare"),
        ),
    )

    @Test
    fun nestedMessagesEnumsAndRepeatedFieldsRoundTrip() {
        val bytes = TapLiveMatch.ADAPTER.encode(message)
        val decoded = TapLiveMatch.ADAPTER.decode(bytes)
        assertEquals(message, decoded)
        // Checks that the repeated field kept its order as well as its values.
        assertEquals(listOf("ada", "bo"), decoded.owned_players.map { it.player_data?.slug })
        // The size computed before encoding must equal the number of bytes actually written.
        assertEquals(bytes.size, TapLiveMatch.ADAPTER.encodedSize(message))
    }

    @Test
    fun unknownFieldsAndUnknownEnumNumbersSurviveAndAreRedacted() {
        // GameData with id "g" (tag 1), a status number it does not know (tag 2 = 9) and a field 7.
        val gameData = Buffer().writeByte(0x0a).writeByte(1).writeUtf8("g")
            .writeByte(0x10).writeByte(9)
            .writeByte(0x38).writeByte(5).readByteString()
        // The size is written as a single byte, which is a valid length prefix only below 128.
        val tapLiveMatch = Buffer().writeByte(0x1a).writeByte(gameData.size).write(gameData)
            .writeByte(0x48).writeByte(1).readByteString()

        val decoded = TapLiveMatch.ADAPTER.decode(tapLiveMatch)
        val game = decoded.game_data!!
        assertEquals("g", game.id)
        // An unknown status number decodes to UNKNOWN instead of failing.
        assertEquals(GameData.Status.UNKNOWN, game.status)
        assertNotEquals(ByteString.EMPTY, game.unknownFields)
        // Re-encoding gives back the exact input, so nothing unknown was lost.
        assertEquals(tapLiveMatch, TapLiveMatch.ADAPTER.encodeByteString(decoded))

        // redact clears unknown fields at every level while keeping ordinary fields such as id.
        val redacted = TapLiveMatch.ADAPTER.redact(decoded)
        assertEquals(ByteString.EMPTY, redacted.unknownFields)
        assertEquals(ByteString.EMPTY, redacted.game_data!!.unknownFields)
        assertEquals("g", redacted.game_data!!.id)
    }
}
