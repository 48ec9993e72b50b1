/*
 * Holds a decoded Bitmap; its constructor is package-private, so only code in this package such as
 * Graphics makes them, and drawImage reads the bitmap field.
 */
package com.game.framework;

import android.graphics.Bitmap;

public class Image {

    final Bitmap bitmap;

    Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

}
