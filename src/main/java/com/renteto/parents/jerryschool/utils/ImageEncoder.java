/*
 * Turns a Bitmap into a Base64 string of its JPEG bytes at quality 70. It returns null when the
 * bitmap is null or recycled, or when an IOException occurs.
 */
package com.renteto.parents.jerryschool.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageEncoder {
    public static String encode(Bitmap bitmap){

        String encodeStr = null;
        if (bitmap != null && !bitmap.isRecycled())
        {
            ByteArrayOutputStream os = null;
            try
            {
                os = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, os);
                os.flush();
                os.close();
                // Reading the bytes after close works because closing a ByteArrayOutputStream has
                // no effect; Base64.DEFAULT wraps the output into lines.
                encodeStr = Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (os != null)
                {
                    try
                    {
                        os.flush();
                        os.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }

        return encodeStr;
    }
}
