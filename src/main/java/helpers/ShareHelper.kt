package helpers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.caltalio.lib.traclytics.models.clevertap.InAppMessage

/** Sharing from the new-user home: a news item with its picture, and the app's store link on WhatsApp. */
object ShareHelper {

    @JvmStatic
    fun getImageUri(context: Context, bitmap: Bitmap): Uri? =
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "news", null)?.let { Uri.parse(it) }

    @JvmStatic
    fun shareNews(uri: Uri?, news: InAppMessage, context: Context) {
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, news.title + "\n" + news.body)
        context.startActivity(Intent.createChooser(intent, news.title))
    }

    @JvmStatic
    fun shareAppOnWhatsApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
        context.startActivity(intent)
    }
}
