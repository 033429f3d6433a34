/*
 * Captures a laid-out view as a PNG, stores it as a new MediaStore image and opens the system
 * share chooser with its content URI. Every failure inside, including a null insert or a null
 * stream, is caught and reported only through onFailure.
 */
package sharing

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View

/** Shares a capture of [view] as an image through the system's share sheet; onFailure when that can't be done. */
suspend fun shareView(context: Context, view: View, onFailure: () -> Unit) {
    runCatching {
        // A view that is not yet laid out has zero width or height, which makes createBitmap throw
        // and ends in onFailure.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val image = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "lineup.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image)!!
        context.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the chooser, and the
        // null title leaves the chooser's own title.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }.onFailure { onFailure() }
}
