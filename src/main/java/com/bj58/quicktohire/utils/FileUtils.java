package com.bj58.quicktohire.utils;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for downloads.
 */
public class FileUtils {

    /** Creates the file and its missing parent folders. */
    public static boolean createFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is ignored. If the folders are still missing, createNewFile throws
            // and false is returned.
            parent.mkdirs();
        }
        try {
            // Also false when the file already exists.
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            // Children go first because a folder must be empty to delete. listFiles gives null on
            // an I/O error.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // A file that does not exist counts as deleted and gives true.
        return !file.exists() || file.delete();
    }
}
