/*
 * Saves a JPEG snapshot of the activity's root layout into a folder on external storage and shows
 * the file name in a toast. When a background bitmap exists, it is first placed in fakeImageView
 * so the layout capture includes it. fakeImageView is hidden again only after a write succeeds.
 * The name is Image-N.jpg, where N starts at a random number and rises until the name is free.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

class SaveImageClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    SaveImageClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.activity.backgroundBitmap == null) {
            this.activity.rootLayout.setDrawingCacheEnabled(true);
            Bitmap.createBitmap(this.activity.rootLayout.getDrawingCache());
            this.activity.rootLayout.setDrawingCacheEnabled(false);
        }
        else {
            // The background is shown behind the layout so that the capture taken for the file
            // contains it.
            this.activity.fakeImageView.setVisibility(View.VISIBLE);
            this.activity.fakeImageView.setImageBitmap(this.activity.backgroundBitmap);
            this.activity.rootLayout.setDrawingCacheEnabled(true);
            Bitmap.createBitmap(this.activity.rootLayout.getDrawingCache());
            this.activity.rootLayout.setDrawingCacheEnabled(false);
        }
        final File dir = new File(Environment.getExternalStorageDirectory().toString() + "/" + "Woman Beautiful Saree Suit");
        // mkdirs creates the folder and any missing parents, and does nothing if it already
        // exists. If the folder cannot be made, opening the stream below throws.
        dir.mkdirs();
        // The number is random in 0..9999, so a name can repeat; below, a taken name steps on to
        // the next number, so no earlier image is replaced.
        int number = new Random().nextInt(10000);
        String fileName = "Image-" + number + ".jpg";
        File file = new File(dir, fileName);
        // Older platforms rescan external storage on this broadcast
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        // For example, if 42 is drawn and Image-42.jpg and Image-43.jpg exist, the loop stops at
        // Image-44.jpg. N can go past 9999.
        while (file.exists()) {
            fileName = "Image-" + ++number + ".jpg";
            file = new File(dir, fileName);
        }
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The drawing cache is enabled only around this capture, and this capture is the
            // bitmap that gets written.
            this.activity.rootLayout.setDrawingCacheEnabled(true);
            final Bitmap bitmap = Bitmap.createBitmap(this.activity.rootLayout.getDrawingCache());
            this.activity.rootLayout.setDrawingCacheEnabled(false);
            // The image is compressed at JPEG quality 80 straight into the file. The toast appears
            // before the stream is flushed and closed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            Toast.makeText(this.activity.getApplicationContext(), "Your Image:" + fileName + "is stored in Woman Beautiful Saree Folder in sd card", Toast.LENGTH_LONG).show();
            fileOutputStream.flush();
            this.activity.fakeImageView.setVisibility(View.INVISIBLE);
            fileOutputStream.close();
        }
        catch (Exception ex) {
            // Any failure, including opening the file, is only printed. The user gets no message,
            // and fakeImageView stays as it was.
            ex.printStackTrace();
        }
    }
}
