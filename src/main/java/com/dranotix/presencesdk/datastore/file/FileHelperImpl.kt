/*
 * Opens file streams inside a fixed cache folder under the app's internal files directory and
 * copies directory trees. Each stream getter creates that folder first, so opening does not fail
 * because the parent is missing. copyDirectory walks the entries and hands each one to
 * copyFileOrDirectory, which recurses for subfolders and calls copyFile for files; at every level
 * it skips entries named like the cache folder.
 */
package com.dranotix.presencesdk.datastore.file

import android.content.Context
import com.dranotix.tickets.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import com.dranotix.tickets.datastore.file.FileHelper

internal class FileHelperImpl(
    val context: Context
) : FileHelper {

    @Throws(FileNotFoundException::class)
    override fun getFileInputStream(fileName: String): FileInputStream {
        // The input stream still throws FileNotFoundException when the file itself does not exist.
        return FileInputStream(File(getPDSKCachePath().also { File(it).mkdirs() }, fileName))
    }

    @Throws(FileNotFoundException::class)
    override fun getFileOutputStream(fileName: String): FileOutputStream {
        return FileOutputStream(File(getPDSKCachePath().also { File(it).mkdirs() }, fileName))
    }

    /**
     * The result is filesDir followed by /presence_sdk_cache.
     */
    override fun getPDSKCachePath(): String {
        return String.format(
            "%s/%s",
            context.filesDir,
            "presence_sdk_cache"
        )
    }

    @Throws(IOException::class)
    override fun copyDirectory(sourceDirectory: File, destinationDirectory: File) {
        if (!destinationDirectory.exists()) {
            // mkdir creates only the last level, so the destination's parent must already exist;
            // deeper levels are created as the recursion reaches them.
            destinationDirectory.mkdir()
        }
        // list() returns null for a non-directory or on an I/O error, and orEmpty turns that into
        // an empty loop.
        for (copiedFile in sourceDirectory.list().orEmpty()) {
            Log.d("copy", "copying $copiedFile")
            // The SDK cache directory itself is not copied
            if (copiedFile != "presence_sdk_cache") copyFileOrDirectory(
                File(sourceDirectory, copiedFile),
                File(destinationDirectory, copiedFile)
            )
        }
    }

    @Throws(IOException::class)
    private fun copyFileOrDirectory(source: File, destination: File) {
        if (source.isDirectory) copyDirectory(source, destination)
        else
            copyFile(source, destination)
    }

    @Throws(IOException::class)
    private fun copyFile(sourceFile: File, destinationFile: File) {
        FileInputStream(sourceFile).use { sourceInputStream ->
            FileOutputStream(destinationFile).use { destinationOutputStream ->
                val buffer = ByteArray(1024)
                var read: Int
                // Copies in 1024-byte chunks. read returns -1 at the end of the stream, which ends
                // the loop, and use closes both streams even when an error is thrown.
                while (sourceInputStream.read(buffer).also { read = it } > 0) {
                    destinationOutputStream.write(buffer, 0, read)
                }
            }
        }
    }
}
