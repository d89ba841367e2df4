/*
 * Describes access to streams for named files in a cache folder, plus recursive directory copying.
 */
package com.dranotix.tickets.datastore.file

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

internal interface FileHelper {
    fun getPDSKCachePath(): String
    /**
     * The nullable result lets a missing file be reported as null instead of as an exception.
     */
    @Throws(FileNotFoundException::class)
    fun getFileInputStream(fileName: String): FileInputStream?
    @Throws(FileNotFoundException::class)
    fun getFileOutputStream(fileName: String): FileOutputStream
    @Throws(IOException::class)
    fun copyDirectory(sourceDirectory: File, destinationDirectory: File)
}
