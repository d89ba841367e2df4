/*
 * Opens files in a fixed cache folder under the app's internal files directory, and copies
 * directory trees recursively. Both stream getters build the folder path with getPDSKCachePath and
 * create it with mkdirs before opening, so callers need not create it first. copyDirectory walks
 * each child, and copyFileOrDirectory sends subfolders back into copyDirectory and plain files to
 * copyFile.
 */
package com.dranotix.tickets.datastore.file

import android.content.Context
import com.dranotix.tickets.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.use

internal class FileHelperImpl(val context: Context) : FileHelper {

    @Throws(FileNotFoundException::class)
    override fun getFileInputStream(fileName: String): FileInputStream? {
        val pdskCachePath = getPDSKCachePath()
        File(pdskCachePath).mkdirs()
        val file = File(pdskCachePath, fileName)
        // An absent file gives null, but a path that exists and can't be opened, such as a
        // directory, still throws FileNotFoundException.
        return if (file.exists()) {
            FileInputStream(file)
        } else null
    }

    @Throws(FileNotFoundException::class)
    override fun getFileOutputStream(fileName: String): FileOutputStream {
        val pdskCachePath = getPDSKCachePath()
        File(pdskCachePath).mkdirs()
        val file = File(pdskCachePath, fileName)
        // FileOutputStream creates a missing file and truncates an existing one, so each call
        // replaces earlier contents.
        return FileOutputStream(file)
    }

    override fun getPDSKCachePath(): String {
        // For example, a filesDir of <filesDir> gives "<filesDir>/presence_sdk_cache".
        return String.format("%s/%s", context.filesDir, "presence_sdk_cache")
    }

    @Throws(IOException::class)
    override fun copyDirectory(sourceDirectory: File, destinationDirectory: File) {
        if (!destinationDirectory.exists()) {
            // mkdir creates only the last path segment, so the destination's parent must already
            // exist; its result is ignored, and a failure shows up later when files inside are
            // opened.
            destinationDirectory.mkdir()
        }
        // list() returns null when the source is not a readable directory, and then nothing is
        // copied.
        val children = sourceDirectory.list()
        // The name check below runs at every recursion depth, so a nested entry with that name is
        // also skipped.
        children?.forEach {
            Log.d("copy","copying $it")
            // The cache directory itself is never copied into the destination
            if (it != "presence_sdk_cache") {
                copyFileOrDirectory(File(sourceDirectory, it), File(destinationDirectory, it))
            }
        }
    }

    private fun copyFileOrDirectory(source: File, destination: File) {
        if (source.isDirectory) {
            copyDirectory(source, destination)
        } else {
            copyFile(source, destination)
        }
    }

    private fun copyFile(sourceFile: File, destinationFile: File) {
        // use closes both streams even when a read or write throws, and an existing destination
        // file is overwritten.
        FileInputStream(sourceFile).use { `in` ->
            FileOutputStream(destinationFile).use { out ->
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at end of stream, and each pass copies at most 1024 bytes; a
                // 2500-byte file takes passes of 1024, 1024 and 452.
                while (`in`.read(buffer).also { length = it } > 0) {
                    out.write(buffer, 0, length)
                }
            }
        }

    }
}
