/*
 * Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), written from
 * this app's calls: shows an image fitted in the view with a crop window over it. The user drags
 * the window to move it, or one of its corners to resize it (kept square when the aspect ratio
 * is fixed, never smaller than the minimum result size). The image is loaded from a Uri off the
 * main thread, turned upright by its EXIF orientation, can be rotated, and the part inside the
 * window is cut out as a new Bitmap.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The library's view is a FrameLayout holding an image view and a crop overlay, while this stub is
 * itself the ImageView.
 */
public class CropImageView extends ImageView {
    /** Loaded images are scaled down by powers of two until both sides fit this size. */
    private static final int MAX_SIDE = 2048;
    /** One background thread for decoding and cropping; a daemon, so it never holds the app open. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "CropImageView");
            thread.setDaemon(true);
            return thread;
        }
    });

    public interface OnSetImageUriCompleteListener {
        /**
         * Called on the main thread when loading ends; error is null on success.
         */
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        /**
         * Called on the main thread when getCroppedImageAsync is done.
         */
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * The outcome of getCroppedImageAsync: the cropped bitmap, or the error that prevented it.
     */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        /**
         * The library's CropResult also offers getBitmap, getError and getUri, but this stub gives
         * only isSuccessful, so the cropped bitmap can't be read from it.
         */
        public boolean isSuccessful() {
            return error == null && bitmap != null;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final float touchRadius;

    private Bitmap bitmap;
    /** The crop window in bitmap pixels. */
    private final RectF crop = new RectF();
    private boolean fixedAspectRatio;
    private int minCropWidth;
    private int minCropHeight;

    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    /** What a touch is doing: moving the window, or dragging the corner opposite the anchor. */
    private boolean moving;
    private boolean resizing;
    private float anchorX;
    private float anchorY;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xFFFFFFFF);
        dimPaint.setColor(0x99000000);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /**
     * True keeps the crop window square.
     */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        // The window here is always square, unlike the library, which keeps the ratio set by
        // setAspectRatio (1:1 by default).
        this.fixedAspectRatio = fixedAspectRatio;
        resetCrop();
        invalidate();
    }

    /**
     * The crop window can't be made smaller than this many bitmap pixels (or the whole image,
     * if that is smaller).
     */
    public void setMinCropResultSize(int minCropWidth, int minCropHeight) {
        this.minCropWidth = minCropWidth;
        this.minCropHeight = minCropHeight;
    }

    /**
     * Decodes the image at uri on a worker thread, then shows it with a fresh crop window and
     * tells the OnSetImageUriCompleteListener.
     */
    public void setImageUriAsync(final Uri uri) {
        final Context context = getContext().getApplicationContext();
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap loaded = null;
                Exception error = null;
                try {
                    loaded = decode(context, uri);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = loaded;
                final Exception failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            setBitmap(result);
                        }
                        if (onSetImageUriCompleteListener != null) {
                            onSetImageUriCompleteListener.onSetImageUriComplete(CropImageView.this, uri, failure);
                        }
                    }
                });
            }
        });
    }

    /**
     * Turns the image by degrees (clockwise for positive values); the crop window turns with it.
     */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        RectF turned = new RectF(crop);
        matrix.mapRect(turned);
        turned.offset(-bounds.left, -bounds.top);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        super.setImageBitmap(bitmap);
        crop.set(turned);
        crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    /**
     * The part of the image inside the crop window, or null while no image is loaded.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return cut(bitmap, crop);
    }

    private static Bitmap cut(Bitmap source, RectF window) {
        int left = Math.round(window.left);
        int top = Math.round(window.top);
        int width = Math.min(Math.round(window.width()), source.getWidth() - left);
        int height = Math.min(Math.round(window.height()), source.getHeight() - top);
        return Bitmap.createBitmap(source, left, top, width, height);
    }

    /**
     * Crops on a worker thread and hands the result to the OnCropImageCompleteListener.
     */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        final RectF window = new RectF(crop);
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap cropped = null;
                Exception error = null;
                try {
                    if (source == null) {
                        throw new IllegalStateException("No image to crop");
                    }
                    cropped = cut(source, window);
                } catch (Exception e) {
                    error = e;
                }
                final CropResult result = new CropResult(cropped, error);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onCropImageCompleteListener != null) {
                            onCropImageCompleteListener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        });
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        resetCrop();
        invalidate();
    }

    /**
     * The largest window that fits: the whole image, or its centred square.
     */
    private void resetCrop() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (fixedAspectRatio) {
            float side = Math.min(w, h);
            crop.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        } else {
            // The library starts with a window inset by a tenth of the image on each side, while
            // here it covers the whole image.
            crop.set(0, 0, w, h);
        }
    }

    private static Bitmap decode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Unable to decode " + uri);
        }

        int degrees = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(degrees);
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        }
        return decoded;
    }

    /**
     * Maps the crop window from bitmap pixels to view pixels.
     */
    private RectF windowOnScreen() {
        RectF shown = new RectF(crop);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        return shown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF shown = windowOnScreen();
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(image.left, image.top, image.right, shown.top, dimPaint);
        canvas.drawRect(image.left, shown.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, shown.top, shown.left, shown.bottom, dimPaint);
        canvas.drawRect(shown.right, shown.top, image.right, shown.bottom, dimPaint);
        // Only a border is drawn here, while the library also draws corner handles and guidelines.
        canvas.drawRect(shown, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        // Touch positions in bitmap pixels.
        Matrix toBitmap = new Matrix();
        getImageMatrix().invert(toBitmap);
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        toBitmap.mapPoints(point);
        float x = point[0];
        float y = point[1];

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event.getX(), event.getY(), x, y);
                lastX = x;
                lastY = y;
                if (moving || resizing) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    move(x - lastX, y - lastY);
                } else if (resizing) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return moving || resizing;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = moving || resizing;
                moving = false;
                resizing = false;
                return handled || super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * A touch near a corner of the window resizes it from that corner; one inside moves it.
     */
    private void startTouch(float viewX, float viewY, float x, float y) {
        // The library also resizes from the middle of each edge, while here only the corners and
        // the inside respond.
        RectF shown = windowOnScreen();
        float[][] corners = {{shown.left, shown.top}, {shown.right, shown.top},
                {shown.left, shown.bottom}, {shown.right, shown.bottom}};
        float[][] opposite = {{crop.right, crop.bottom}, {crop.left, crop.bottom},
                {crop.right, crop.top}, {crop.left, crop.top}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(viewX - corners[i][0]) <= touchRadius && Math.abs(viewY - corners[i][1]) <= touchRadius) {
                resizing = true;
                anchorX = opposite[i][0];
                anchorY = opposite[i][1];
                return;
            }
        }
        moving = crop.contains(x, y);
    }

    private void move(float dx, float dy) {
        dx = Math.max(-crop.left, Math.min(dx, bitmap.getWidth() - crop.right));
        dy = Math.max(-crop.top, Math.min(dy, bitmap.getHeight() - crop.bottom));
        crop.offset(dx, dy);
    }

    /**
     * Spans the window from the fixed anchor corner to (x, y), within the image and not below the
     * minimum size.
     */
    private void resize(float x, float y) {
        float dirX = x >= anchorX ? 1 : -1;
        float dirY = y >= anchorY ? 1 : -1;
        float roomX = dirX > 0 ? bitmap.getWidth() - anchorX : anchorX;
        float roomY = dirY > 0 ? bitmap.getHeight() - anchorY : anchorY;
        float w = Math.min(Math.abs(x - anchorX), roomX);
        float h = Math.min(Math.abs(y - anchorY), roomY);
        w = Math.min(Math.max(w, minCropWidth), roomX);
        h = Math.min(Math.max(h, minCropHeight), roomY);
        if (fixedAspectRatio) {
            float side = Math.min(Math.max(w, h), Math.min(roomX, roomY));
            w = side;
            h = side;
        }
        float endX = anchorX + dirX * w;
        float endY = anchorY + dirY * h;
        crop.set(Math.min(anchorX, endX), Math.min(anchorY, endY), Math.max(anchorX, endX), Math.max(anchorY, endY));
    }
}
