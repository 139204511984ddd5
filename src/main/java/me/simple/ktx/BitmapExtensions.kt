/*
 * Compresses a bitmap with a chosen format and quality, both defaulting to PNG at 100, and returns
 * the bytes as Base64 text or writes them to a file path.
 */
package me.simple.ktx

import android.graphics.Bitmap
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * bitmap -> base64
 */
fun Bitmap.base64(
        quality: Int = 100,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
): String {
    val baos = ByteArrayOutputStream()
    compress(format, quality, baos)
    // Base64.DEFAULT inserts line breaks into long output.
    val base = Base64.encode(baos.toByteArray(), Base64.DEFAULT)
    return String(base)
}

/**
 * bitmap 保存为文件
 */
fun Bitmap.saveFile(
        path: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100
) {
    val file = File(path)
    // Creates or overwrites the file at the path; the finally block closes the stream even when
    // compress throws.
    val fos = FileOutputStream(file)
    try {
        compress(format, quality, fos)
        fos.flush()
    } finally {
        fos.close()
    }
}
