/*
 * Keeps string values as files in a cache directory, one file per key, and drops an entry on read
 * once its embedded lifetime has passed. FileCache.get hands out one instance per directory and
 * process id from a static map. Each instance's CacheDir maps a key to a file and refreshes the
 * file's modified time on every access. At construction, CacheDir also totals the size and count
 * of the files already present, on a background thread. getAsString reads the whole file and
 * checks the header that CacheEntry parses; it either returns the text after the header or removes
 * the entry and returns null.
 */
package com.renteto.parents.jerryschool.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FileCache {
	/**
	 * Instances keyed by the absolute directory path plus "_" and the current pid.
	 */
	private static Map<String, FileCache> caches = new HashMap<String, FileCache>();
    private CacheDir cacheDir;
    
    public static FileCache get(Context ctx) {
        // Default cache named ACache inside the context's cache directory.
        return get(ctx, "ACache");
    }

    public static FileCache get(Context ctx, String cacheName) {
        File f = new File(ctx.getCacheDir(), cacheName);
        // Passes 50,000,000 bytes and Integer.MAX_VALUE files as the limits.
        return get(f, 50 * 1000 * 1000, Integer.MAX_VALUE);
    }

    public static FileCache get(File cacheDir, long max_zise, int max_count) {
        // Returns the stored instance for this directory and creates one only on first use, so a
        // later call with different limits gets the first instance unchanged.
        FileCache manager = caches.get(cacheDir.getAbsoluteFile() + processSuffix());
        if (manager == null) {
        	manager = new FileCache(cacheDir, max_zise, max_count);
            caches.put(cacheDir.getAbsolutePath() + processSuffix(), manager);
        }
        return manager;
    }

    private static String processSuffix() {
        return "_" + android.os.Process.myPid();
    }

    private FileCache(File cacheDir, long max_zise, int max_count) {
        // Creates the directory if it is missing; if creation fails, a RuntimeException is thrown
        // and no cache is built.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        this.cacheDir = new CacheDir(cacheDir, max_zise, max_count);
    }
    
    public String getAsString(String key) {
        // touch also sets the file's modified time and records it, even when no file exists yet
        // for the key.
        File file = cacheDir.touch(key);
        String result = null;
        if (file.exists()) {
            BufferedReader di = null;
            boolean expired = false;
            try {
                di = new BufferedReader(new FileReader(file));
                String line;
                String content = "";
                // Lines are joined with no separator, so both the header check and the returned
                // value see the file as one line.
                while ((line = di.readLine()) != null) {
                	content += line;
                }
                if (CacheEntry.isExpired(content)) {
                    expired = true;
                    // Returning here still runs the finally block, which closes the reader and
                    // then deletes the expired entry.
                    return null;
                } else {
                    result = CacheEntry.stripHeader(content);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (di != null) {
                    try {
                        di.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The expired file is removed only after the reader has been closed.
                if (expired) {
                	remove(key);
                }
            }
        }
        return result;
    }

    public boolean remove(String key) { return cacheDir.delete(key); }
    
    private static class CacheEntry {
        private static boolean isExpired(String header) {
            return isExpired(header.getBytes());
        }

        private static boolean isExpired(byte[] header) {
            String[] info = parseHeader(header);
            // Content without a valid header never counts as expired.
            if (info != null && info.length == 2) {
                String created = info[0];
                String expire = info[1];
                // Leading zeros are stripped from the creation time before it is parsed.
                while (created.startsWith("0")) {
                    created = created.substring(1, created.length());
                }
                long millis = Long.valueOf(created);
                long ttl = Long.valueOf(expire);
                // For "1000000000000-60 hi", created is 1000000000000 and ttl is 60 seconds, so
                // the entry expires once the clock passes 1000000060000 ms.
                if (System.currentTimeMillis() > (millis + ttl * 1000)) {
                    return true;
                }
            }
            return false;
        }

        private static String stripHeader(String header) {
            if (header != null && hasHeader(header.getBytes())) {
                // Returns everything after the first space; "1000000000000-60 hi" gives "hi".
                return header.substring(header.indexOf(' ') + 1, header.length());
            }
            return header;
        }

        /**
         * Requires more than 15 bytes, a '-' at index 13 right after the 13-digit time, and a
         * first space after index 14, so the lifetime has at least one digit.
         */
        private static boolean hasHeader(byte[] content) {
            // 格式: 13位创建时间(毫秒) + '-' + 有效秒数 + ' ' + 内容
            return content != null && content.length > 15 && content[13] == '-' && indexOf(content, ' ') > 14;
        }

        private static String[] parseHeader(byte[] header) {
            if (!hasHeader(header)) {
                return null;
            }
            String[] info = new String[2];
            // info[0] holds bytes 0 to 12; info[1] runs from just after the '-' up to the first
            // space.
            info[0] = new String(copyRange(header, 0, 13));
            info[1] = new String(copyRange(header, 14, indexOf(header, ' ')));
            return info;
        }

        private static int indexOf(byte[] array, char c) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == c) {
                    return i;
                }
            }
            // -1 when the character is absent, which hasHeader rejects.
            return -1;
        }

        private static byte[] copyRange(byte[] from, int start, int end) {
            int c = end - start;
            if (c < 0) {
                throw new IllegalArgumentException(start + " > " + end);
            }
            byte[] result = new byte[c];
            // If end runs past the array, the copy stops at the array's end and the rest of the
            // result stays zero.
            System.arraycopy(from, start, result, 0, Math.min(from.length - start, c));
            return result;
        }
    }
    
    /**
     * Maps keys to files in dir and tracks the total size, the file count and the last-used time
     * of each file.
     */
    public class CacheDir {
        protected File dir;

        private final AtomicLong totalSize;
        private final AtomicInteger fileCount;
        private final long maxSize;
        private final int maxCount;
        /**
         * Synchronized because both the startup scan thread and the callers' threads write to this
         * map.
         */
        private final Map<File, Long> modifiedTimes = Collections.synchronizedMap(new HashMap<File, Long>());

        private CacheDir(File dir, long maxSize, int maxCount) {
            this.dir = dir;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // Starts the scan thread; until it finishes, totalSize and fileCount read zero.
            initialize();
        }

        private void initialize() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File[] files = dir.listFiles();
                    if (files != null) {
                        int size = 0;
                        int count = 0;
                        for (File f : files) {
                            size += sizeOf(f);
                            count++;
                            modifiedTimes.put(f, f.lastModified());
                        }
                        // Both totals are set only after the loop ends, so readers see either zero
                        // or the full scan, never a partial sum.
                        totalSize.set(size);
                        fileCount.set(count);
                    }
                }
            }).start();
        }

        /**
         * 刷新文件时间，返回缓存文件
         */
        private File touch(String key) {
            File f = fileFor(key);
            Long time = System.currentTimeMillis();
            f.setLastModified(time);
            modifiedTimes.put(f, time);
            return f;
        }

        private File fileFor(String key) {
            // The file name is the decimal hashCode of the key, so key "a" becomes file "97", and
            // keys with equal hash codes share one file.
            return new File(dir, key.hashCode() + "");
        }

        /**
         * Touches the file first, then deletes it; returns false when the file did not exist or
         * could not be deleted.
         */
        private boolean delete(String key) { return touch(key).delete(); }

        private long sizeOf(File f) { return f.length(); }
    }
}
