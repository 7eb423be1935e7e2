// Stand-in for uCrop's crop screen (ucrop is not served). It crops without asking: it decodes the
// source image, cuts the largest centred rectangle of the asked aspect ratio (the crop that the
// crop screen opens with), writes it to the destination Uri as JPEG and finishes with RESULT_OK
// and the output Uri, or with RESULT_CANCELED when the source can't be read or written.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final int JPEG_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        try {
            // The image is decoded before the destination is opened, since both may be one file.
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                image = BitmapFactory.decodeStream(in);
            }
            if (image == null) {
                throw new IOException("Can't decode " + source);
            }
            Bitmap cropped = crop(image, ratioX, ratioY);
            // A file Uri, the kind the app passes, is written directly.
            try (OutputStream out = "file".equals(destination.getScheme())
                    ? new FileOutputStream(destination.getPath())
                    : getContentResolver().openOutputStream(destination)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            }
            // Only the output Uri comes back, unlike uCrop, whose result also carries the crop's
            // aspect ratio, size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException | RuntimeException e) {
            // A failure gives RESULT_CANCELED with no error extra, unlike uCrop, which finishes
            // with UCrop.RESULT_ERROR and the Throwable.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The largest rectangle of ratio x:y centred in the image; without a ratio, the whole image.
     */
    private static Bitmap crop(Bitmap image, float x, float y) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (x <= 0f || y <= 0f) {
            return image;
        }
        int cropWidth = width;
        int cropHeight = height;
        if (width * y > height * x) {
            cropWidth = Math.max(1, Math.round(height * x / y));
        } else {
            cropHeight = Math.max(1, Math.round(width * y / x));
        }
        return Bitmap.createBitmap(image, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
    }
}
