package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils {
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    private static final String TAG = StringDecoder.decode("");

    /**
     * 图片与数字背景混合，第一个底层，第二个浮层
     */

    public static Drawable combineWithBadge(Context context, Drawable baseDrawable, Drawable badgeDrawable) {
        int height = baseDrawable.getIntrinsicHeight();
        int width = baseDrawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int heightBadge = badgeDrawable.getIntrinsicHeight();
        int widthBadge = badgeDrawable.getIntrinsicWidth();

        baseDrawable.setBounds(0, 0, width, height);
        baseDrawable.draw(canvas);

        // 以造型数字高宽作为偏移的标准，背景图添加之后，数字在右上角 {高度适当向下偏移}
        canvas.save();
        canvas.translate(width - widthBadge - DensityUtil.dp(5.0F), DensityUtil.dp(5.0F));
        badgeDrawable.setBounds(0, 0, widthBadge, heightBadge);
        badgeDrawable.draw(canvas);
        canvas.restore();

        BitmapDrawable retDrawable = new BitmapDrawable(bitmap);
        retDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        return retDrawable;
    }

    /**
     * 设置图片层在背景之上，先画背景后画图片层
     */
    public static Drawable layerDrawables(Context context, Drawable backgroundDrawable, Drawable floatDrawable) {
        int height = backgroundDrawable.getIntrinsicHeight();
        int width = backgroundDrawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int heightBadge = floatDrawable.getIntrinsicHeight();
        int widthBadge = floatDrawable.getIntrinsicWidth();
        backgroundDrawable.setBounds(0, 0, width, height);
        backgroundDrawable.draw(canvas);
        floatDrawable.setBounds(0, 0, widthBadge, heightBadge);
        floatDrawable.draw(canvas);

        BitmapDrawable retDrawable = new BitmapDrawable(bitmap);
        retDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        return retDrawable;
    }

    /**
     * Scale the bitmap by ratio
     */
    public static Bitmap scaleBitmapByRatio(Bitmap b, float ratio) {
        return scaleBitmap(b, (int) (b.getWidth() * ratio), (int) (b.getHeight() * ratio));
    }

    /**
     * Scale a bitmap so that it covers a particular size, then crop the center of the
     * scaled image to that size.
     *
     * @param src bitmap to crop
     * @param w   the width of the final result
     * @param h   the height of the final result
     * @return the newly created cropped bitmap
     */
    public static Bitmap centerCrop(Bitmap src, int w, int h) {
        if (src == null) {
            return src;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        if (width == w && height == h) {
            return src;
        }
        Matrix m = new Matrix();
        float sx = (float) h / height;
        if (width * sx < w) {
            sx = (float) w / width;
        }
        m.postScale(sx, sx);
        if ((width * sx - w) > 0 || (height * sx - h) > 0) {
            Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, width, height, m, true);
            int mx = 0;
            int my = 0;
            if ((width * sx - w) > 0) {
                mx = (int) (width * sx - w) / 2;
            }
            if ((height * sx - h) > 0) {
                my = (int) (height * sx - h) / 2;
            }

            bitmap = Bitmap.createBitmap(bitmap, mx, my, w, h);

            return bitmap;
        } else {
            return Bitmap.createBitmap(src, 0, 0, width, height, m, true);
        }
    }

    /**
     * Rotate a bitmap.
     *
     * @param angle  the number of degrees to rotate by
     * @param bitmap the bitmap to rotate
     * @return the rotated bitmap
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Reads the rotation from the exif.
     *
     * @param imagePath the exif to read the orientation data from.
     * @return the exifs roation data, one of 0, 90, 180, 270.
     */
    public static int readExifRotation(String imagePath) {
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(StringDecoder.decode(""), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + degree);

        return degree;
    }

    /**
     * Load a file into a bitmap and rotate it according to the exif orientation information.
     *
     * @param path      the path to the bitmap to load.
     * @param reqWidth  the desired width of the loaded bitmap.
     * @param reqHeight the desired height of the loaded bitmap.
     * @return the loaded and rotated bitmap or null if bitmap loading failed.
     */
    public static Bitmap decodeOrientedBitmap(String path, int reqWidth,
                                              int reqHeight) {
        try {
            int rotationDegrees = readExifRotation(path);
            Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
            if (rotationDegrees != 0) {
                return rotateBitmap(rotationDegrees, bitmap);
            }

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Load a bitmap from a given path. Before load it, determine the sample size
     * according to the given size and real size of the bitmap.
     *
     * @param reqWidth  Width expected
     * @param reqHeight Height expected
     * @return the bitmap
     */
    public static Bitmap decodeSampledBitmap(String bitmapPath, int reqWidth, int reqHeight) {
        Bitmap bitmap;
        try {
            File bitmapFile = new File(bitmapPath);
            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(bitmapFile);
            try {
                BitmapFactory.decodeStream(boundsStream, null, options);
            } finally {
                closeQuietly(boundsStream);
            }
            // Calculate inSampleSize
            int inSampleSize = 1;
            while (options.outWidth / inSampleSize / 2 >= reqWidth
                    && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize = inSampleSize * 2;
            }
            // Decode bitmap with inSampleSize set
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            FileInputStream inputStream = new FileInputStream(bitmapFile);
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                closeQuietly(inputStream);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            return null;
        }

        return bitmap;
    }

    private static void closeQuietly(FileInputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Apply round corner for a bitmap
     *
     * @param bitmap The source bitmap
     * @param pixels The corner radius
     * @return A new bitmap that is a round corner image of the source bitmap
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float pixels) {
        if (bitmap == null) {
            return null;
        }

        int mbw = bitmap.getWidth();
        int mbh = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(mbw, mbh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, mbw, mbh);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Scale a bitmap to a specific size
     *
     * @param bitmap The source bitmap
     * @return The new bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(""));

            return null;
        } else if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        Bitmap modifiableBitmap = null;
        try {
            modifiableBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(""));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(""));
        }

        return modifiableBitmap;
    }

    /**
     * Draw a bitmap according to the draw mode
     *
     * @param canvas    The canvas used to draw
     * @param drawable  The drawable where the bitmap is
     * @param gravity   Draw mode, one of MODE_TILE, MODE_STRETCH and MODE_CENTER
     * @param startX    Start x of the bounds
     * @param startY    Start y of the bounds
     * @param endX      End x of the bounds
     * @param endY      End y of the bounds
     * @param paint     The paint used to draw
     */
    public static void drawWithMode(Canvas canvas, Drawable drawable,
                                    int gravity, int startX, int startY, int endX, int endY, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (gravity) {
                    case MODE_STRETCH:
                        drawStretched(canvas, bitmap, startX, startY, endX, endY, paint);
                        break;
                    case MODE_CENTER:
                        drawCenterInside(canvas, bitmap, startX, startY, endX, endY, paint);
                        break;
                    case MODE_TILE:
                        drawTiled(canvas, bitmap, startX, startY, endX, endY, paint);
                        break;
                    default:
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // NinePatchDrawable can draw itself respect its rule.
            drawable.setBounds(startX, startY, endX, endY);
            drawable.draw(canvas);
        }
    }

    /***************** Draw functions *****************************************/

    /**
     * Tiles the bitmap over the bounds, or stretches it when it is larger than them.
     */
    public static void drawTiled(Canvas canvas, Bitmap bitmap, int sx, int sy,
                                 int ex, int ey, Paint p) {
        if (bitmap.getWidth() > ex - sx || bitmap.getHeight() > ey - sy) {
            //对于超出边界的图片进行缩放
            drawStretched(canvas, bitmap, sx, sy, ex, ey, p);
        } else {
            Rect r = new Rect(0, 0, ex - sx, ey - sy);
            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT);
            Shader old = p.getShader();
            p.setShader(shader);
            canvas.save();
            canvas.translate(sx, sy);
            canvas.drawRect(r, p);
            p.setShader(old);
            canvas.restore();
        }
    }

    /**
     * Stretches the bitmap to fill the bounds.
     */
    public static void drawStretched(Canvas canvas, Bitmap bitmap, int sx,
                                     int sy, int ex, int ey, Paint p) {
        float scaleX = (float)(ex - sx) / bitmap.getWidth();
        float scaleY = (float)(ey - sy) / bitmap.getHeight();
        canvas.save();
        canvas.translate(sx, sy);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, p);
        canvas.restore();
    }

    /**
     * Centers the bitmap in the bounds, shrinking it to fit when it is larger than them.
     */
    public static void drawCenterInside(Canvas canvas, Bitmap bitmap, int sx,
                                        int sy, int ex, int ey, Paint p) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int canvasWidth = ex - sx;
        int canvasHeight = ey - sy;

        canvas.save();
        if (bitmapWidth <= canvasWidth && bitmapHeight <= canvasHeight) {
            // no scale
            canvas.translate(sx + (canvasWidth - bitmapWidth) / 2,
                    sy + (canvasHeight - bitmapHeight) / 2);
        } else {
            if (canvasWidth * bitmapHeight > canvasHeight * bitmapWidth) {
                // fit height
                float scale = canvasHeight / (float)bitmapHeight;
                canvas.translate(sx + (canvasWidth - (int)(bitmapWidth * scale)) / 2,
                        sy + (canvasHeight - (int)(bitmapHeight * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                // fit width
                float scale = canvasWidth / (float)bitmapWidth;
                canvas.translate(sx + (canvasWidth - (int)(bitmapWidth * scale)) / 2,
                        sy + (canvasHeight - (int)(bitmapHeight * scale)) / 2);
                canvas.scale(scale, scale);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, p);
        canvas.restore();
    }

    /**
     * Scales the bitmap to cover the bounds, centered and clipped to them.
     */
    public static void drawFitCenter(Canvas canvas, Bitmap bitmap, int sx,
                                     int sy, int ex, int ey, Paint p) {
        if (bitmap == null) {
            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int canvasWidth = ex - sx;
        int canvasHeight = ey - sy;

        canvas.save();
        canvas.clipRect(sx, sy, ex, ey);
        if (canvasWidth * bitmapHeight < canvasHeight * bitmapWidth) {
            // fit height
            float scale = canvasHeight / (float)bitmapHeight;
            canvas.translate(sx + (canvasWidth - (int)(bitmapWidth * scale)) / 2,
                    sy + (canvasHeight - (int)(bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            // fit width
            float scale = canvasWidth / (float)bitmapWidth;
            canvas.translate(sx + (canvasWidth - (int)(bitmapWidth * scale)) / 2,
                    sy + (canvasHeight - (int)(bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, p);
        canvas.restore();
    }

    /**
     * 缩放并平移
     */
    public static void setScaleMatrix(Matrix matrix, int bitmapWidth,
                                      int bitmapHeight, int startX, int startY, int endX, int endY) {
        // 先平移，在缩放
        matrix.setTranslate(startX, startY);
        //设置缩放比例
        matrix.preScale((float) ((endX - startX) * 1.01 / bitmapWidth),
                (float) ((endY - startY) * 1.01 / bitmapHeight));
    }

    /**
     * Crop a bitmap that it has a rounded and a specific width/height.
     *
     * @param src               The Srouce bitmap
     * @param rx                The radius of the round corners
     * @param desiredWidth      The width of the final bitmap
     * @param desiredHeight     The height of the final bitmap
     * @return The new Bitmap
     */
    public static Bitmap cropToRoundedRect(Bitmap src, float rx, int desiredWidth, int desiredHeight) {
        if (src == null) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        Rect rect = new Rect(0, 0, srcWidth, srcHeight);
        if (srcWidth != desiredWidth || srcHeight != desiredHeight) {
            // 目标图表的宽高比
            float ratio = (float)desiredHeight / srcHeight;
            // 如果达不到目标宽度
            if (srcWidth * ratio < desiredWidth) {
                ratio = (float)desiredWidth / srcWidth;
            }
            // 居中裁剪
            if ((srcWidth * ratio - desiredWidth) > 0 ||
                (srcHeight * ratio - desiredHeight) > 0) {
                // 按照目标图的宽高比缩放图片
                int mx = 0, my = 0;
                if ((srcWidth - desiredWidth / ratio) > 0) {
                    mx = (int) (srcWidth - desiredWidth / ratio) / 2;
                }
                if ((srcHeight - desiredHeight / ratio) > 0) {
                    my = (int) (srcHeight - desiredHeight / ratio) / 2;
                }
                rect.set(mx, my, srcWidth - mx, srcHeight - my);
            }
        }

        Bitmap output = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect outputRect2 = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF outputRectF2 = new RectF(outputRect2);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        canvas.drawRoundRect(outputRectF2, rx, rx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, rect, outputRect2, paint);

        return output;
    }




    public static String getPath(Context context, Uri uri) {
        boolean imgflag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (imgflag) {
            return getRealPath(context, uri);
        } else {
            boolean flag = false;
            if (uri != null) {
                String str = uri.toString();
                String subfix = str.substring(10, str.length());
                if (subfix.startsWith(StringDecoder.decode(""))) {
                    flag = true;
                }
            }
            if (flag) {
                return null;
            } else {
                String[] proj = {StringDecoder.decode("")};
                Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
                String path = null;
                if (cursor != null) {
                    int column_index = 0;
                    cursor.moveToFirst();
                    column_index = cursor.getColumnIndex(proj[0]);
                    path = cursor.getString(column_index);
                    cursor.close();
                }

                return path;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRealPath(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];

                if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                }

            } else if (isNumericIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode("")), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];

                Uri contentUri = null;
                if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode("");
                final String[] selectionArgs = new String[] { split[1] };

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {

            if (isLastPathSegmentUri(uri)) {
                return uri.getLastPathSegment();
            }

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Whether the Uri belongs to the provider of external storage documents.
     *
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * Whether the Uri belongs to the provider whose document ids are numeric row ids.
     *
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * Whether the Uri belongs to the provider of media documents.
     *
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * Whether the Uri belongs to the provider whose last path segment is returned as the path.
     *
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isLastPathSegmentUri(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * Queries the Uri for a single column and returns its value in the first row.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the column, or null if there is no row.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringDecoder.decode("");
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);

                return cursor.getString(column_index);
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * 将bitmap图片转换为byte数组
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        byte[] bytes = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bytes;
    }

}
