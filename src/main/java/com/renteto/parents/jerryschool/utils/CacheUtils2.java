/*
 * Measures and clears the directory Glide uses for its photo cache, reporting the size as text
 * through a callback. Both methods build an RxJava stream from that one directory and flatten it
 * to its direct children only. clearCache deletes each child and then calls calculateCacheSize, so
 * its callback receives the size that remains afterward. No scheduler is set, so the file work and
 * the callback run on the calling thread.
 */
package com.renteto.parents.jerryschool.utils;

import com.renteto.parents.x.ParentApplication;
import com.bumptech.glide.Glide;

import java.io.File;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * 缓存工具类。
 * <p/>
 */
public class CacheUtils2 {

    /**
     * Receives one of "0.0M", "小于1K", a whole number of kilobytes such as "12K", or a whole number
     * of megabytes such as "3M".
     */
    public interface CacheCallback {
        void onResult(String cacheSize);
    }

    public static void calculateCacheSize(final CacheCallback callback) {
        Observable.from(new File[]{Glide.getPhotoCacheDir(ParentApplication.getContext())})
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        return expandFile(file);
                    }

                    private Observable<File> expandFile(File file) {
                        // Only one level is expanded. Files inside subdirectories are never
                        // reached, and the filter below drops the subdirectories themselves. If
                        // listFiles returns null, building the stream fails and the error reaches
                        // onError.
                        return file.isFile() ? Observable.from(new File[]{file}) : Observable.from(file.listFiles());
                    }
                })
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        return isFile(file);
                    }

                    private Boolean isFile(File file) {
                        return file.isFile();
                    }
                })
                .map(new Func1<File, Long>() {
                    @Override
                    public Long call(File file) {
                        return fileLength(file);
                    }

                    private Long fileLength(File file) {
                        return file.length();
                    }
                })
                .subscribe(new Observer<Long>() {

                    // The running total in bytes. A new observer is created on every call, so each
                    // measurement starts from 0.
                    private long totalSize = 0;

                    @Override
                    public void onNext(Long length) {
                        accumulate(length);
                    }

                    @Override
                    public void onCompleted() {
                        // Integer division rounds down. 1536 bytes gives "1K", 2,621,440 bytes
                        // gives "2M", and 1 to 1023 bytes give 小于1K.
                        if (totalSize == 0) {
                            callback.onResult("0.0M");
                        } else if (totalSize < 1024) {
                            callback.onResult("小于1K");
                        } else if (totalSize < 1024 * 1024) {
                            callback.onResult(totalSize / 1024 + "K");
                        } else {
                            callback.onResult(totalSize / (1024 * 1024) + "M");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error is reported as an empty cache rather than passed on to the
                        // caller.
                        callback.onResult("0.0M");
                    }

                    private void accumulate(Long length) {
                        totalSize += length;
                    }
                });
    }

    public static void clearCache(final CacheCallback callback) {
        Observable.from(new File[]{Glide.getPhotoCacheDir(ParentApplication.getContext())})
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        return expandFile(file);
                    }

                    private Observable<File> expandFile(File file) {
                        return file.isFile() ? Observable.from(new File[]{file}) : Observable.from(file.listFiles());
                    }
                }).subscribe(new Observer<File>() {
            @Override
            public void onCompleted() {
                // Completion and error both trigger the recount, so the callback fires in either
                // case.
                calculateCacheSize(callback);
            }

            @Override
            public void onError(Throwable e) {
                calculateCacheSize(callback);
            }

            @Override
            public void onNext(File file) {
                deleteFile(file);
            }

            private void deleteFile(File file) {
                // The boolean result of delete is ignored. File.delete removes a subdirectory only
                // when it is empty.
                file.delete();
            }
        });
    }
}
