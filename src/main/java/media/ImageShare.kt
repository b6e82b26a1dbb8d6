package media

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.caltalio.lib.traclytics.models.clevertap.InAppMessage

/** Shares a news item with its picture. */
object ImageShare {

    /** Stores the picture in the gallery and gives its address. */
    fun saveBitmap(context: Context, bitmap: Bitmap): Uri? =
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "news", null)?.let { Uri.parse(it) }

    fun shareNews(uri: Uri?, message: InAppMessage, context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = if (uri == null) "text/plain" else "image/*"
        uri?.let { intent.putExtra(Intent.EXTRA_STREAM, it) }
        intent.putExtra(Intent.EXTRA_TEXT, message.title)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, message.title))
    }
}
