/*
 * Captures the root layout as a bitmap and writes it as a quality-100 JPEG to one fixed file on
 * external storage. When a background bitmap exists, it is shown in fakeImageView so the capture
 * includes it. The system share chooser then opens with that file as the image stream. Each share
 * overwrites the same file.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class ShareImageClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    ShareImageClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        Bitmap bitmap;
        if (this.activity.backgroundBitmap == null) {
            this.activity.rootLayout.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(this.activity.rootLayout.getDrawingCache());
            this.activity.rootLayout.setDrawingCacheEnabled(false);
        }
        else {
            this.activity.fakeImageView.setVisibility(View.VISIBLE);
            this.activity.fakeImageView.setImageBitmap(this.activity.backgroundBitmap);
            this.activity.rootLayout.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(this.activity.rootLayout.getDrawingCache());
            this.activity.rootLayout.setDrawingCacheEnabled(false);
        }
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The JPEG is built in memory first and then written out in one call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        final File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Woman Beautiful Saree.jpg");
        try {
            // createNewFile changes nothing if the file exists; the FileOutputStream then
            // truncates and rewrites it.
            file.createNewFile();
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.close();
        }
        catch (IOException ex) {
            // A write failure is only printed, and the chooser still opens with the same stream
            // extra.
            ex.printStackTrace();
        }
        this.activity.fakeImageView.setVisibility(View.INVISIBLE);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/Woman Beautiful Saree.jpg"));
        // createChooser makes the user pick the target app each time, under the title "Share
        // Image".
        this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
