/*
 * Persists a whole List as one Java-serialized object in a named file supplied by a FileHelper,
 * reads it back, and deletes single files or the helper's PDSK cache directory tree. Failures do
 * not throw to the caller: a store returns false and a read returns null, with a log line in each
 * case. A read also returns null when the list is empty or when its first element's class differs
 * from the class given to the constructor. Only the store method is synchronized.
 */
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
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Storage class that persists a List of Data Items to a local file.
 * Regular file IO errors are handled and logged.
 *
 * @param <E> The Class of the Data to persist.
 */
public class TmxListDataStorage<E> {

    private static final String TAG = "TmxListDataStorage";
    private Context mContext;
    /**
     * Compared with exact equals against the runtime class of the first element read, so a list
     * whose elements are a subclass of E is rejected.
     */
    private Class<?> elementClass;
    private final FileHelper fileHelper;

    /**
     * TmxListDataStorage constructor with an abstracted FileHelper
     */
    public TmxListDataStorage(Context pContext, Class<E> pElementClass) {
        mContext = pContext;
        elementClass = pElementClass;
        fileHelper = new FileHelperImpl(mContext);
    }

    /**
     * Store latest data to local file
     *
     * @param objectList List that suppose to be stored to local cache
     * @param fileName   File name
     * @return true in case of success
     */
    public synchronized boolean storeLatestDataToLocalFile(final List<E> objectList, String fileName) {
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream os = null;
        // InvalidClassException and NotSerializableException are subclasses of IOException, as is
        // FileNotFoundException, so they must be caught before the general IOException handler to
        // get their own messages.
        try {
            Log.d(TAG, "serialized filename to write: " + fileName);

            fileOutputStream = fileHelper.getFileOutputStream(fileName);
            os = new ObjectOutputStream(fileOutputStream);
            // The list and every element are serialized in one call; any element that is not
            // Serializable raises NotSerializableException, and the method returns false.
            os.writeObject(objectList);

            Log.d(TAG, "wrote serialized filename : " + fileName);

            return true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + fileName);
            return false;
        } catch (InvalidClassException e) {
            Log.e(TAG, "Serializing class is wrong: " + fileName);
            return false;
        } catch (NotSerializableException e) {
            Log.e(TAG, "Cache file cannot be serialized:" + fileName);
            return false;
        } catch (IOException e) {
            Log.e(TAG, "Can't open file: " + fileName);
            return false;
        } finally {
            // Closing os also closes the file stream beneath it; the second close covers the case
            // where ObjectOutputStream construction failed and os is still null. A close failure
            // is only logged, so the method may still return true.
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
     * @return List with data from local file
     */
    public List<E> getLatestKnownDataFromLocalFile(String fileName) {
        ObjectInputStream is = null;
        FileInputStream fileInputStream = null;
        List<E> dataList = null;
        try {
            Log.d(TAG, "serialized filename to read: " + fileName);

            fileInputStream = fileHelper.getFileInputStream(fileName);
            is = new ObjectInputStream(fileInputStream);
            // Because of erasure, only the cast to List is checked at run time; a non-List object
            // lands in the generic catch and returns null, while element types are checked below.
            dataList = (List<E>) is.readObject();

            Log.d(TAG, "read serialized filename : " + fileName);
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
        // Only the first element is inspected. For example, a file holding a list of Strings
        // returns the list when this storage was built with String.class, but an Integer.class
        // storage logs the mismatch and returns null. An empty list also returns null.
        try {
            if (dataList != null && !dataList.isEmpty()) {
                // A null first element makes getClass throw NullPointerException, which the catch
                // below turns into a null result.
                Class elementClass2Check = dataList.get(0).getClass();
                if (elementClass2Check.equals(elementClass)) {
                    return dataList;
                } else {
                    Log.e(TAG, "Element Class is invalid! " + fileName);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Other Exception: " + fileName);
        }
        return null;
    }

    /**
     * Delete file that contains data.
     *
     * @param fileName File name
     */
    public void deleteFile(String fileName) {
        // Names are resolved against getPDSKCachePath; a missing file is ignored and the result of
        // delete is not checked.
        String dir = fileHelper.getPDSKCachePath();
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Removes the cache directory itself as well as everything under it.
     */
    public void deleteAllFiles() {
        String pdskDir = fileHelper.getPDSKCachePath();
        // Delete including sub folders
        deleteRecursive(new File(pdskDir));
    }

    /**
     * Depth-first: children are deleted before their directory, because File.delete fails on a
     * directory that is not empty.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

}
