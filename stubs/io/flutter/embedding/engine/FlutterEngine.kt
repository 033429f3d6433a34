// Stand-in for Flutter's embedding (not served): the engine, reduced to its Dart messenger.
package io.flutter.embedding.engine

import io.flutter.embedding.engine.dart.DartExecutor

/**
 * Built without the Context the real engine requires.
 */
class FlutterEngine {
    val dartExecutor = DartExecutor()
}
