// Stand-in for Flutter's embedding (not served): the activity that hosts the Dart side. It creates its
// engine when it is created and hands it to configureFlutterEngine, as Flutter does.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    /**
     * Public here; the real activity's getFlutterEngine is protected.
     */
    var flutterEngine: FlutterEngine? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine().also { configureFlutterEngine(it) }
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}
}
