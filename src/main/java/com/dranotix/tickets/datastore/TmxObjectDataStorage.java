package com.dranotix.tickets.datastore;

import android.content.Context;

import com.dranotix.tickets.datastore.file.FileHelper;
import com.dranotix.tickets.datastore.file.FileHelperImpl;
import com.dranotix.tickets.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Storage class that persists one serializable object to a local file in the SDK cache folder.
 * Regular file IO errors are handled and logged.
 *
 * @param <T> The Class of the Data to persist.
 */
public class TmxObjectDataStorage<T> {

    private static final String TAG = "TmxObjectDataStorage";
    private final FileHelper fileHelper;

    public TmxObjectDataStorage(Context pContext) {
        fileHelper = new FileHelperImpl(pContext);
    }

    /**
     * Store latest data to local file
     *
     * @param data     object to be stored to the local cache
     * @param fileName File name
     * @return true in case of success
     */
    public synchronized boolean storeLatestDataToLocalFile(final T data, String fileName) {
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream os = null;
        try {
            fileOutputStream = fileHelper.getFileOutputStream(fileName);
            os = new ObjectOutputStream(fileOutputStream);
            os.writeObject(data);
            Log.d(TAG, "wrote serialized filename : " + fileName);
            return true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + fileName);
            return false;
        } catch (IOException e) {
            Log.e(TAG, "Can't write file: " + fileName + " " + e.getMessage());
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "Can't close file: " + fileName);
            }
        }
    }

    /**
     * Get latest known data from local file
     *
     * @param fileName File name
     * @return the stored object, or null when the file is missing or unreadable
     */
    @SuppressWarnings("unchecked")
    public synchronized T getLatestKnownDataFromLocalFile(String fileName) {
        FileInputStream fileInputStream = null;
        ObjectInputStream is = null;
        try {
            fileInputStream = fileHelper.getFileInputStream(fileName);
            if (fileInputStream == null) {
                return null;
            }
            is = new ObjectInputStream(fileInputStream);
            return (T) is.readObject();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + fileName);
            return null;
        } catch (Exception e) {
            Log.e(TAG, "Exception reading file: " + fileName);
            return null;
        } finally {
            try {
                if (is != null) is.close();
                if (fileInputStream != null) fileInputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "Can't close file: " + fileName);
            }
        }
    }

    /**
     * Delete file that contains data.
     *
     * @param fileName File name
     */
    public void deleteFile(String fileName) {
        File file = new File(fileHelper.getPDSKCachePath(), fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /** Removes the SDK cache folder with everything in it. */
    public void deleteAllFiles() {
        deleteRecursive(new File(fileHelper.getPDSKCachePath()));
    }

    private void deleteRecursive(File fileOrDirectory) {
        File[] children = fileOrDirectory.isDirectory() ? fileOrDirectory.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }
}
