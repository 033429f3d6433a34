/*
 * Maps each dialog kind to a fixed integer and back, so Wire can encode a Dialog as its value and
 * decode an integer through fromValue, where any integer other than 0 or 1 yields null.
 */
package analytics.so5.mobile.nouns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Dialog(override val value: Int) : WireEnum {
  UNKNOWN_DIALOG(0),
  NO_CARD_ROUTE_DIALOG(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Dialog> = object : EnumAdapter<Dialog>(
        Dialog::class, 
        Syntax.PROTO_3, 
        UNKNOWN_DIALOG
    ) {
      override fun fromValue(value: Int): Dialog? = Dialog.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Dialog? = when (value) {
      0 -> UNKNOWN_DIALOG
      1 -> NO_CARD_ROUTE_DIALOG
      else -> null
    }
  }
}
