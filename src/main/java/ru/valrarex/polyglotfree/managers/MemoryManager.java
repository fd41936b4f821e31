/*
 * Reports the free bytes on external storage and on the data partition through one StatFs helper.
 */
package ru.valrarex.polyglotfree.managers;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space on the device's storages, in bytes.
 */
public class MemoryManager {

    public static long getAvailableExternalMemorySize() {
        return getAvailableSize(Environment.getExternalStorageDirectory().getPath());
    }

    public static long getAvailableInternalMemorySize() {
        return getAvailableSize(Environment.getDataDirectory().getPath());
    }

    private static long getAvailableSize(String path) {
        StatFs stat = new StatFs(path);
        // The free block count times the block size, both as longs: 1000 blocks of 4096 bytes give
        // 4,096,000 bytes.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
