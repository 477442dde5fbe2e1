package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class MediaSaver {
    // 定义一个静态的、私有的、不可修改的字符串变量TAG
    private static final String TAG = StringDecoder.decode("");

    //----------------Android Q适配----------------
    private static void copyFileToUri(Context context, ContentResolver resolver, File file, Uri uri) throws IOException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.Q) {
            return;
        }

        OutputStream out = resolver.openOutputStream(uri);
        Files.copy(file.toPath(), out);
        out.close();
    }

    /**
     * 保存一张位图到相册
     */
    public static boolean saveBitmap(Context context, Bitmap bmp) {
        if (bmp == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapLegacy(context, bmp);
        }
        return saveBitmapScoped(context, bmp);
    }

    private static boolean saveBitmapLegacy(Context context, Bitmap bmp){
        // 获取外部存储器中的DCIM目录路径
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        // 在名为context.getPackageName()的子目录下，定位一个名为System.currentTimeMillis() + StringDecoder.decode("")的图片文件
        File file = new File(dcim, context.getPackageName() + File.separator + System.currentTimeMillis() + StringDecoder.decode(""));


        BufferedOutputStream outputStream = null;
        boolean hasSuccess = false;

        try {
            // 判断文件是否存在，如果不存在则创建文件
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            // 创建一个缓冲输出流
            outputStream = new BufferedOutputStream(new FileOutputStream(file));

            // 将位图按照JPEG格式压缩，并写入到输出流中
            hasSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            // 捕获IOException异常并打印堆栈跟踪
            e.printStackTrace();
        } finally {
            // 如果输出流不为空，则关闭输出流
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // 捕获IOException异常并打印堆栈跟踪
                    e.printStackTrace();
                }
            }
        }

        // 扫描文件并通知刷新系统相册
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},

                new String[]{StringDecoder.decode("")}, (path, uri) ->

        {
            Log.d(TAG, StringDecoder.decode("") + path + " " + uri);
        });

        return hasSuccess;
    }

    /**
     * 复制一个文件到相册
     */
    public static boolean copyFileToGallery(Context context, String source) {
        Log.d(TAG,  StringDecoder.decode("") + source +  StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return copyFileToGalleryLegacy(context, source);
        }
        return copyFileToGalleryScoped(context, source);
    }

    private static boolean copyFileToGalleryLegacy(Context context, String source) {
        // 获取DCIM目录的路径
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        // 源文件对象
        File sourceFile = new File(source);

        // 创建目标文件对象
        File file = new File(dcim, context.getPackageName() + File.separator + sourceFile.getName());

        FileInputStream inStream = null;
        BufferedOutputStream outStream = null;

        try {
            // 拷贝文件到目标文件
            inStream = new FileInputStream(sourceFile);
            outStream = new BufferedOutputStream(new FileOutputStream(file));

            int byteCount = 0;
            byte[] buffer = new byte[1024];
            while ((byteCount = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, byteCount);
            }

            // 扫描目标文件
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{StringDecoder.decode("")}, (path, uri) -> {
                Log.d(TAG, StringDecoder.decode("") + path + " " + uri);
            });

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static ContentValues buildVideoContentValues(Context context, File sourceFile, long ts) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(StringDecoder.decode(""),
                    Environment.DIRECTORY_DCIM
                            + File.separator + context.getPackageName());
        }
        values.put(StringDecoder.decode(""), sourceFile.getName());
        values.put(StringDecoder.decode(""), sourceFile.getName());
        values.put(StringDecoder.decode(""), StringDecoder.decode(""));
        values.put(StringDecoder.decode(""), ts);
        values.put(StringDecoder.decode(""), ts);
        values.put(StringDecoder.decode(""), ts);
        values.put(StringDecoder.decode(""), sourceFile.length());
        return values;
    }

    public static boolean saveBitmapFromFile(Context ctx, String path) {
        Log.d(TAG, StringDecoder.decode("") + path + StringDecoder.decode(""));

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            return saveBitmap(ctx, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static boolean saveBitmapScoped(Context context, Bitmap bmp)  {
        Uri collection = Environment.getExternalStorageState().equals(StringDecoder.decode("")) ?
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI :
                MediaStore.Images.Media.INTERNAL_CONTENT_URI;

        ContentValues values = buildImageContentValues(context);

        Uri uri = context.getContentResolver().insert(collection, values);

        if (uri == null) {
            return false;
        }

        OutputStream out = null;

        boolean hasSucess = false;

        try {
            out = context.getContentResolver().openOutputStream(uri);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);

            // 更新已经保存的图片的状态
            values.clear();
            values.put(StringDecoder.decode(""), 0);
            context.getContentResolver().update(uri, values, null, null);

            hasSucess = true;

        } catch (Exception e) {
            context.getContentResolver().delete(uri, null, null);
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return hasSucess;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static ContentValues buildImageContentValues(Context ctx) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""),
                System.currentTimeMillis() + StringDecoder.decode(""));

        values.put(StringDecoder.decode(""),
                StringDecoder.decode(""));

        values.put(StringDecoder.decode(""),
                Environment.DIRECTORY_DCIM
                        + File.separator + ctx.getPackageName());

        values.put(StringDecoder.decode(""), 1);

        values.put(StringDecoder.decode(""), System.currentTimeMillis());
        values.put(StringDecoder.decode(""), System.currentTimeMillis());
        values.put(StringDecoder.decode(""), System.currentTimeMillis());

        return values;
    }

    private static boolean copyFileToGalleryScoped(Context context, String source) {
        try {
            ContentResolver resolver = context.getContentResolver();
            File sourceFile = new File(source);

            Uri collection = Environment.getExternalStorageState().equals(StringDecoder.decode("")) ?
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI :
                    MediaStore.Video.Media.INTERNAL_CONTENT_URI;

            ContentValues values = buildVideoContentValues(context, sourceFile, System.currentTimeMillis());

            Uri uri = resolver.insert(collection, values);
            copyFileToUri(context, resolver, sourceFile, uri);

            values.clear();
            values.put(StringDecoder.decode(""), 0);
            context.getContentResolver().update(uri, values, null, null);

            // 针对新插入的uri发送广播
            context.sendBroadcast(new Intent(StringDecoder.decode(""),uri));

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
