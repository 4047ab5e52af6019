package com.daltebex.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daltebex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user take a photo with the camera app or pick one from the gallery, then hands the
 * listener a JPEG copy in the app's private files directory.
 *
 * The camera returns its thumbnail (the "data" extra); the gallery's Uri is decoded through the
 * ContentResolver. Results arrive through the activity, so the owner forwards onActivityResult and
 * onRequestPermissionsResult here. Every instance that sees a result with one of its request codes
 * handles it, whichever instance started the pick; a permission answer only continues the pick of
 * the instance that asked for it.
 */
public class CaptureImageUtils {

    /**
     * Receives the picked image: the camera's file Uri or the gallery's content Uri, and the
     * app-private JPEG copy.
     */
    public interface ImageSelectionListener {
        void capturedImage(Uri imageUri, File imageFile);
    }

    private static final int REQUEST_CAMERA_IMAGE = 2101;
    private static final int REQUEST_GALLERY_IMAGE = 2102;
    private static final int REQUEST_CAMERA_PERMISSION = 2103;
    private static final int REQUEST_STORAGE_PERMISSION = 2104;

    /**
     * Gallery images are decoded at a reduced size so that their longest side stays about this
     * many pixels or fewer.
     */
    private static final int MAX_IMAGE_SIDE = 2048;

    private Activity mActivity;
    private ImageSelectionListener mListener;
    /**
     * The permission request this instance is waiting for, or 0.
     */
    private int mPendingPermissionRequest;

    public CaptureImageUtils(Activity activity, ImageSelectionListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
    }

    /**
     * Shows the chooser: camera or gallery. Cancel closes it and nothing else happens.
     */
    public void openSelectImageFromDialog() {
        final String[] options = {"Take Photo", "Choose from Gallery"};
        new AlertDialog.Builder(mActivity, R.style.CustomDialogTheme)
                .setTitle("Select Image")
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            openCamera();
                        } else {
                            openGallery();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The manifest declares CAMERA, so the camera app may only be started once it is granted.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA_IMAGE);
        } else {
            mPendingPermissionRequest = REQUEST_CAMERA_PERMISSION;
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * Storage permission is asked for only from API 23 to 32; from API 33 it no longer applies to
     * images and the chooser grants access to the picked one.
     */
    private void openGallery() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mPendingPermissionRequest = REQUEST_STORAGE_PERMISSION;
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startForResult(intent, REQUEST_GALLERY_IMAGE);
        }
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showSmallToastMessage(mActivity, "No app found to open");
        }
    }

    /**
     * A granted permission goes straight on to the camera or the gallery; a refusal only shows a
     * toast. Codes this instance did not ask for are ignored.
     */
    public void onRequestPermission(int requestCode, String[] permissions, int[] grantResults) {
        if (mPendingPermissionRequest == 0 || requestCode != mPendingPermissionRequest) {
            return;
        }
        mPendingPermissionRequest = 0;
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                openCamera();
            } else {
                openGallery();
            }
        } else {
            ToastUtils.showSmallToastMessage(mActivity, "Permission denied");
        }
    }

    /**
     * Only RESULT_OK with data for one of the two request codes produces an image; a cancelled
     * pick does nothing. An image that cannot be read shows a toast and the listener is not called.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA_IMAGE && requestCode != REQUEST_GALLERY_IMAGE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        Bitmap bitmap = null;
        Uri imageUri = null;
        if (requestCode == REQUEST_CAMERA_IMAGE) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.get("data") instanceof Bitmap) {
                bitmap = (Bitmap) extras.get("data");
            }
        } else {
            imageUri = data.getData();
            if (imageUri != null) {
                bitmap = decodeUri(imageUri);
            }
        }

        File imageFile = bitmap == null ? null : saveToPrivateFile(bitmap);
        if (imageFile == null) {
            ToastUtils.showSmallToastMessage(mActivity, "Unable to read the image");
            return;
        }
        if (imageUri == null) {
            imageUri = Uri.fromFile(imageFile);
        }
        if (mListener != null) {
            mListener.capturedImage(imageUri, imageFile);
        }
    }

    /**
     * Reads the bounds first, then decodes with a power-of-two sample size that keeps the longest
     * side near MAX_IMAGE_SIDE. Null when the stream cannot be opened or decoded.
     */
    private Bitmap decodeUri(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream boundsStream = mActivity.getContentResolver().openInputStream(uri);
            if (boundsStream == null) {
                return null;
            }
            try {
                BitmapFactory.decodeStream(boundsStream, null, bounds);
            } finally {
                boundsStream.close();
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            int longestSide = Math.max(bounds.outWidth, bounds.outHeight);
            while (longestSide / (options.inSampleSize * 2) >= MAX_IMAGE_SIDE) {
                options.inSampleSize *= 2;
            }
            InputStream imageStream = mActivity.getContentResolver().openInputStream(uri);
            if (imageStream == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(imageStream, null, options);
            } finally {
                imageStream.close();
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each image gets a new file name, so an image cache keyed by path never shows an older
     * picture. Null when the file cannot be written.
     */
    private File saveToPrivateFile(Bitmap bitmap) {
        FileOutputStream outputStream = null;
        try {
            File imageFile = File.createTempFile("IMG_", ".jpg", mActivity.getFilesDir());
            outputStream = new FileOutputStream(imageFile);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                imageFile.delete();
                return null;
            }
            return imageFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
