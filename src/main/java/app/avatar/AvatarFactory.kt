package app.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** A person's avatar: the first letter of the name, white on a circle whose colour follows from the name. */
object AvatarFactory {
    private const val SIZE = 96

    fun createAvatar(context: Context, name: String): Drawable {
        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.HSVToColor(floatArrayOf((name.hashCode() and 0x7fffffff) % 360f, 0.5f, 0.8f))
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint)
        paint.color = Color.WHITE
        paint.textSize = SIZE / 2f
        paint.textAlign = Paint.Align.CENTER
        val letter = name.trim().take(1).uppercase()
        canvas.drawText(letter, SIZE / 2f, SIZE / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return BitmapDrawable(context.resources, bitmap)
    }
}
