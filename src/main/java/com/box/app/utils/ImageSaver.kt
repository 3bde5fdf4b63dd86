/*
 * Saves a bitmap as a JPEG in the shared Pictures/BoxApp folder and reports success as a boolean.
 * On Android 10 and newer it goes through MediaStore: it inserts a pending row, streams the JPEG
 * into it, then clears the pending flag. On older versions it writes a file directly and asks the
 * media scanner to index it. A missing URI or stream, failed compression or any exception yields
 * false.
 */
package com.box.app.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object ImageSaver {

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        // The millisecond timestamp gives each save a distinct name.
        val fileName = "official_qr_${System.currentTimeMillis()}.jpg"

        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Insert as pending so the image stays hidden until it is fully written
                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/BoxApp")
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }

                val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: return false

                resolver.openOutputStream(imageUri)?.use { outputStream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)) {
                        return false
                    }
                } ?: return false

                // Reusing the cleared values means the update changes only IS_PENDING, so the
                // name, type and path set at insert stay as they were.
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(imageUri, contentValues, null, null)
            } else {
                val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val appDir = File(picturesDir, "BoxApp")
                // An existing folder is reused; a missing one that cannot be created aborts the
                // save.
                if (!appDir.exists() && !appDir.mkdirs()) {
                    return false
                }

                val imageFile = File(appDir, fileName)
                FileOutputStream(imageFile).use { outputStream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)) {
                        return false
                    }
                }

                // The scan runs asynchronously with no callback, so true is returned before the
                // gallery has indexed the file.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(imageFile.absolutePath),
                    arrayOf("image/jpeg"),
                    null
                )
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
