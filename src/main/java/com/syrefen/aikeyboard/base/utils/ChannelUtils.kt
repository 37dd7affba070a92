package com.syrefen.aikeyboard.base.utils

import android.content.Context
import org.json.JSONObject
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The distribution channel written into the APK by Walle: the JSON payload of id 0x71777777 in the
 * APK Signing Block ({"channel": "..."}).
 */
object ChannelUtils {
    private const val WALLE_ID = 0x71777777
    private const val APK_SIG_BLOCK_MAGIC = "APK Sig Block 42"

    /**
     * The channel name, or null when the APK carries none (or can't be read).
     */
    fun getChannelFromWalle(context: Context): String? = try {
        RandomAccessFile(context.applicationInfo.sourceDir, "r").use { apk ->
            readChannel(apk)
        }
    } catch (e: Exception) {
        null
    }

    private fun readChannel(apk: RandomAccessFile): String? {
        // End of central directory record (no zip comment expected): 22 bytes at the end.
        val eocd = read(apk, apk.length() - 22, 22)
        if (eocd.getInt(0) != 0x06054b50) return null
        val cdOffset = eocd.getInt(16).toLong() and 0xffffffffL
        // The signing block ends just before the central directory: size(8) + magic(16).
        val footer = read(apk, cdOffset - 24, 24)
        val magic = ByteArray(16).also { footer.position(8); footer.get(it) }
        if (String(magic, Charsets.US_ASCII) != APK_SIG_BLOCK_MAGIC) return null
        val blockSize = footer.getLong(0)
        val pairs = read(apk, cdOffset - blockSize, (blockSize - 24).toInt())
        while (pairs.remaining() >= 12) {
            val len = pairs.long
            val id = pairs.int
            val value = ByteArray((len - 4).toInt())
            pairs.get(value)
            if (id == WALLE_ID) {
                return JSONObject(String(value, Charsets.UTF_8)).optString("channel", null)
            }
        }
        return null
    }

    private fun read(apk: RandomAccessFile, pos: Long, size: Int): ByteBuffer {
        val bytes = ByteArray(size)
        apk.seek(pos)
        apk.readFully(bytes)
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    }
}
