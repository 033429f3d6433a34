/*
 * Extends the Flutter standard codec so LaunchDarklyEnvironment values are written as tag byte 129
 * followed by their raw value, and read back through ofRaw; all other values go to the base codec.
 */
package app.featureflag

import io.flutter.plugin.common.StandardMessageCodec

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class FeatureFlagCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (type) {
            129.toByte() -> {
                (readValue(buffer) as Long?)?.let {
                    LaunchDarklyEnvironment.ofRaw(it.toInt())
                }
            }

            else -> super.readValueOfType(type, buffer)
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is LaunchDarklyEnvironment -> {
                stream.write(129)
                writeValue(stream, value.raw)
            }

            else -> super.writeValue(stream, value)
        }
    }
}
