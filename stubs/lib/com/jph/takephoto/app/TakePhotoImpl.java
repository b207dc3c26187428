/*
 * Stand-in for com.jph.takephoto.app.TakePhotoImpl of TakePhoto (crazycodeboy, jcenter only, not
 * served here): starts the camera (ACTION_IMAGE_CAPTURE into the given file) or the gallery
 * (ACTION_PICK of an image), and in onActivityResult crops the picture in process (centre crop to the
 * options' aspect, scaled to their size, written to the given file), compresses it when compression is
 * enabled (largest side and file size limited, JPEG in the cache directory) and calls takeSuccess,
 * takeCancel or takeFail.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_FROM_CAPTURE = 1001;
    private static final int RC_PICK_FROM_GALLERY = 1002;
    private static final String KEY_OUT_PUT_URI = "takephoto.outPutUri";
    private static final String KEY_CROP_OPTIONS = "takephoto.cropOptions";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_PUT_URI);
            cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP_OPTIONS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_PUT_URI, outPutUri);
        outState.putSerializable(KEY_CROP_OPTIONS, cropOptions);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        startCapture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        startCapture(outPutUri, options);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, RC_PICK_FROM_GALLERY);
    }

    private void startCapture(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, RC_PICK_FROM_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_CAPTURE && requestCode != RC_PICK_FROM_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        TResult result = new TResult(new TImage(outPutUri == null ? null : outPutUri.getPath()));
        try {
            File target = new File(outPutUri.getPath());
            if (requestCode == RC_PICK_FROM_GALLERY) {
                if (data == null || data.getData() == null) {
                    listener.takeFail(result, "没有获取到选择的图片");
                    return;
                }
                copy(data.getData(), target);
            } else if (!target.exists()) {
                listener.takeFail(result, "没有获取到拍摄的照片");
                return;
            }
            if (cropOptions != null) {
                // This crops without any screen for the user. The picture is centre-cropped and
                // scaled in process. The library instead starts a cropping activity where the user
                // chooses the area: its own activity when withOwnCrop is set, otherwise the
                // system's crop intent.
                crop(target, cropOptions);
            }
            if (compressConfig != null) {
                result.getImage().setCompressPath(compress(target, compressConfig));
            }
            listener.takeSuccess(result);
        } catch (IOException e) {
            listener.takeFail(result, e.getMessage());
        }
    }

    private void copy(Uri source, File target) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("无法读取图片: " + source);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private void crop(File file, CropOptions options) throws IOException {
        Bitmap source = decode(file);
        int outX = options.getOutputX() > 0 ? options.getOutputX() : source.getWidth();
        int outY = options.getOutputY() > 0 ? options.getOutputY() : source.getHeight();
        float aspect = (float) outX / outY;
        int width = source.getWidth();
        int height = source.getHeight();
        if ((float) width / height > aspect) {
            width = Math.round(height * aspect);
        } else {
            height = Math.round(width / aspect);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, outX, outY, true);
        write(scaled, file, 100);
    }

    /**
     * Writes a copy no larger than the config allows and returns its path.
     */
    private String compress(File file, CompressConfig config) throws IOException {
        Bitmap bitmap = decode(file);
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (config.getMaxPixel() > 0 && longest > config.getMaxPixel()) {
            float scale = (float) config.getMaxPixel() / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (config.getMaxSize() > 0 && bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File compressed = new File(activity.getCacheDir(), "compress_" + file.getName());
        OutputStream out = new FileOutputStream(compressed);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        if (!config.isEnableReserveRaw()) {
            file.delete();
        }
        return compressed.getPath();
    }

    private static Bitmap decode(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("无法解码图片: " + file);
        }
        return bitmap;
    }

    private static void write(Bitmap bitmap, File file, int quality) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }
}
