/*
 * Builds and caches Universal Image Loader display options, with one shared instance per
 * placeholder kind. Each getter uses double-checked locking on its own lock object and builds its
 * options on first use through buildOptions. Every kind shares the same scaling, delay, fade-in
 * and RGB_565 settings, and differs only in its placeholder drawable and caching flags. Child
 * options cache in memory only, while lesson and parent options cache in memory and on disk.
 */
package com.renteto.parents.jerryschool.utils;

import android.graphics.Bitmap;

import com.renteto.parents.jerryschool.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class ImageDisplayOptions {

    private static DisplayImageOptions childOptions = null;
    private static Object childLock= new Object();

    private static DisplayImageOptions optionsOne = null;
    private static Object lockOne = new Object();

    private static  DisplayImageOptions optionsTwo = null;
    private static Object lockTwo = new Object();

    private static DisplayImageOptions lessonOptions = null;
    private static Object lessonLock = new Object();

    private static DisplayImageOptions parentOptions = null;
    private static Object parentLock = new Object();

    private static DisplayImageOptions optionsFive = null;
    private static Object lockFive = new Object();

    private static DisplayImageOptions optionsSix = null;
    private static Object lockSix = new Object();

    private static DisplayImageOptions optionsSeven = null;
    private static Object lockSeven = new Object();

    private static DisplayImageOptions optionsEight = null;
    private static Object lockEight = new Object();

    /**
     * The one drawable serves as the loading stub, the image for an empty URI and the image on
     * failure, so a view shows the same placeholder in all three cases. Builds also lock on the
     * class itself, so builds for different kinds run one at a time. RGB_565 stores 2 bytes per
     * pixel and keeps no alpha channel.
     */
    private static DisplayImageOptions buildOptions(int drawableId, boolean cacheInMemory,boolean cacheOnDisk){
        synchronized (ImageDisplayOptions.class){
            // Each load waits 100 ms before starting and fades the image in over 100 ms, and the
            // view is reset before loading so it does not show a recycled image.
            return new DisplayImageOptions.Builder()
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .showStubImage(drawableId)
                    .showImageForEmptyUri(drawableId)
                    .showImageOnFail(drawableId)
                    .cacheInMemory(cacheInMemory)
                    .cacheOnDisc(cacheOnDisk)
                    .considerExifParams(true)
                    .delayBeforeLoading(100)
                    .displayer(new FadeInBitmapDisplayer(100))
                    .resetViewBeforeLoading(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
    }

    public static DisplayImageOptions getChildOptions(){
        // The outer check skips the lock once the options exist. The inner check stops two threads
        // that both saw null from each building options.
        if (childOptions==null){
            synchronized (childLock){
                if (childOptions ==null){
                    // Disk caching is off for child images, so after the memory cache is cleared
                    // they are downloaded again.
                    childOptions = buildOptions(R.mipmap.ic_default_child,true,false);
                }
            }
        }
        return childOptions;
    }

    public static DisplayImageOptions getLessonOptions() {
        if (lessonOptions ==null){
            synchronized (lessonLock){
                if (lessonOptions ==null){
                    lessonOptions = buildOptions(R.mipmap.ic_default_lesson,true,true);
                }
            }
        }
        return lessonOptions;
    }

    public static DisplayImageOptions getParentOptions() {
        if (parentOptions == null){
            synchronized (parentLock){
                if (parentOptions ==null){
                    parentOptions = buildOptions(R.mipmap.ic_default_parent,true,true);
                }
            }
        }
        return parentOptions;
    }
}
