/*
 * Wraps a Canvas over the frame buffer that Game shows, so every draw call lands in the next
 * displayed frame, and builds images from the assets. Images are decoded in full, then cut or
 * scaled to the size the caller asks for, and kept as Image objects that the draw calls unwrap.
 */
package com.game.framework;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws into the game's frame buffer and makes images from the assets.
 */
public class Graphics {

    final AssetManager assets;
    final Canvas canvas;
    final Paint fillPaint = new Paint();

    public Graphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        canvas = new Canvas(frameBuffer);
    }

    Bitmap load(String name) {
        try (InputStream in = assets.open(name)) {
            // Decodes the whole asset; the stream closes when the try block ends.
            return BitmapFactory.decodeStream(in);
        }
        catch (IOException e) {
            throw new RuntimeException("Couldn't load image " + name, e);
        }
    }

    public Image newImage(String name, int width, int height) {
        // Scales to exactly width × height whatever the asset's proportions, with filtering.
        return new Image(Bitmap.createScaledBitmap(load(name), width, height, true));
    }

    /**
     * Cuts the region left–right × top–bottom out of the asset and scales it to width × height.
     */
    public Image newImageRegion(String name, int left, int top, int right, int bottom, int width, int height) {
        // The cut's size comes from its corners: left 10 and right 50 give a 40-pixel-wide cut.
        Bitmap region = Bitmap.createBitmap(load(name), left, top, right - left, bottom - top);
        return new Image(Bitmap.createScaledBitmap(region, width, height, true));
    }

    public void drawImage(Image image, int x, int y) {
        canvas.drawBitmap(image.bitmap, x, y, null);
    }

    public void drawImageAt(Image image, int x, int y) {
        // Draws exactly as drawImage does.
        drawImage(image, x, y);
    }

    public void fillRect(int x, int y, int width, int height, int color) {
        // One Paint is reused and recolored on every call.
        fillPaint.setColor(color);
        // The right and bottom edges are x + width and y + height.
        canvas.drawRect(x, y, x + width, y + height, fillPaint);
    }

    public void clearScreen(int color) {
        canvas.drawColor(color);
    }

    public Paint createPaint(int textSize, int color) {
        // Each call makes a new antialiased Paint, which the caller keeps and reuses.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        return paint;
    }

    public void drawString(String text, int x, int y, Paint paint) {
        // y is the text baseline, as Canvas.drawText takes it.
        canvas.drawText(text, x, y, paint);
    }

}
