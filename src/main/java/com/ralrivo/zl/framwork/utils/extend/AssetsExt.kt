/*
 * Reads and copies files bundled in the app's assets. The AssetManager helpers read one file as
 * text or list one folder, and copyAssets walks an asset path recursively, recreating it under the
 * app's external files directory.
 */
@file:JvmName("RichUtils")
@file:JvmMultifileClass

package com.ralrivo.zl.framwork.utils.extend

import android.content.Context
import android.content.res.AssetManager
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

/**
 * 操作 assets 中的文件
 */
/**
 * AssetManager的扩展方法
 */
fun AssetManager.fileAsString(subdirectory: String, filename: String) = open("$subdirectory/$filename")
        .use { it.readBytes().toString(Charset.defaultCharset()) }

fun AssetManager.asAssetsList(subdirectory:String) = list(subdirectory)?.toList()

//拷贝资源文件到手机的SD卡中
@Throws(IOException::class)
fun Context.copyAssets(path: String) {
    val dirs = assets.list(path)
    try {
        // An empty listing is treated as a file and copied. A null listing takes the else branch
        // and only creates a folder.
        if (dirs?.isEmpty() == true)
            copyFile(path)
        else {
            "${getExternalFilesDir(null)}/$path".toFile().mkdirs()
            dirs?.forEach {
                copyAssets(if (path == "") it else "$path/$it")
            }
        }
    } catch (e: Exception) {
        Log.e("tag", "I/O Exception", e)
        throw e
    }
}

private fun Context.copyFile(filename: String) {
    assets.open(filename).use { fis ->
        FileOutputStream("${getExternalFilesDir(null)}/$filename".toFile()).use {
            fis.copyTo(it)
        }
    }
}

fun String.toFile() = File(this)
