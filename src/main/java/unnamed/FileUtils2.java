package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils2 {
   public static final String appDirName = StringDecoder.decode("");
   public static final String relativeDownloadPath = StringDecoder.decode("");
   private static String cacheDirName = StringDecoder.decode("");

   public static ArrayList<String> listFilePaths(String dirPath) {
      ArrayList<String> paths = new ArrayList<>();

      try {
         File dir = new File(dirPath);
         if (!dir.exists() || !dir.isDirectory()) {
            return null;
         }

         File[] files = dir.listFiles();

         for(int i = 0; i < files.length; ++i) {
            if (files[i].isFile()) {
               paths.add(files[i].getAbsolutePath());
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return paths;
   }

   public static boolean assetExists(Context context, String assetName) {
      InputStream stream = null;

      boolean exists;
      try {
         AssetManager assets = context.getAssets();
         if (assets != null) {
            stream = assets.open(assetName);
         }

         exists = true;
      } catch (Exception e) {
         e.printStackTrace();
         exists = false;
      }

      if (stream != null) {
         try {
            stream.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      Log.i(StringDecoder.decode(""), StringDecoder.decode("") + assetName);

      return exists;
   }

   public static Uri getOrCreateMediaUri(Context context, String fileName) {
      ContentResolver resolver = context.getContentResolver();
      Uri collection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Files.getContentUri(StringDecoder.decode("")) : MediaStore.Files.getContentUri(StringDecoder.decode(""));
      Cursor cursor = null;

      try {
         cursor = resolver.query(collection, new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, StringDecoder.decode(""), new String[]{fileName}, (String)null);
         if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Files.getContentUri(StringDecoder.decode(""), id) : MediaStore.Files.getContentUri(StringDecoder.decode(""), id);
         }

         ContentValues values = new ContentValues();
         values.put(StringDecoder.decode(""), fileName);
         values.put(StringDecoder.decode(""), StringDecoder.decode(""));
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(StringDecoder.decode(""), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(""));
         } else {
            values.put(StringDecoder.decode(""), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(""));
         }

         return resolver.insert(collection, values);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return null;
   }

   public static String readExternalText(Context context, String fileName) {
      FileInputStream stream = null;

      try {
         String path = Environment.getExternalStorageDirectory().getPath();
         path = path + appDirName + StringDecoder.decode("") + appDirName + fileName;
         File file = new File(path);
         File parent = file.getParentFile();
         if (parent != null && !parent.exists()) {
            parent.mkdirs();
         }

         String text;
         if (!file.canRead()) {
            text = "";
            return text;
         }

         stream = new FileInputStream(file);
         byte[] bytes = new byte[(int)file.length()];
         stream.read(bytes);
         text = new String(bytes, StandardCharsets.UTF_8);
         return text;
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      return "";
   }

   public static long getFileSize(File file) {
      return countFileBytes(file, null);
   }

   public static String readExternalTextTimed(Context context, String fileName) {
      return readExternalText(context, fileName);
   }

   public static void writeText(String path, String text, boolean append) {
      try {
         File file = new File(path);
         File parent = file.getParentFile();
         if (parent != null) {
            parent.mkdirs();
         }

         if (!file.exists()) {
            file.createNewFile();
         }

         FileWriter writer = new FileWriter(path, append);
         writer.write(text);
         writer.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   public static byte[] gzipCompress(byte[] data) {
      byte[] result = null;
      GZIPOutputStream gzipStream = null;
      ByteArrayOutputStream byteStream = null;

      try {
         byteStream = new ByteArrayOutputStream();
         gzipStream = new GZIPOutputStream(byteStream);
         gzipStream.write(data);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (gzipStream != null) {
            try {
               gzipStream.close();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (byteStream != null) {
            try {
               byteStream.close();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

      }

      if (byteStream != null) {
         result = byteStream.toByteArray();
      }

      return result;
   }

   public static int readBigEndianShort(byte[] bytes) {
      return bytes[0] << 8 | bytes[1] & 255;
   }

   public static void copyFile(String srcPath, String destPath) {
      File source = new File(srcPath);
      if (!source.exists()) {
         return;
      }

      File dest = new File(destPath);
      if (!dest.exists()) {
         dest.getParentFile().mkdirs();

         try {
            dest.createNewFile();
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      }

      FileInputStream input = null;
      OutputStream output = null;

      try {
         input = new FileInputStream(source);
         output = new FileOutputStream(dest);
         byte[] buffer = new byte[4096];

         while(true) {
            int read = input.read(buffer);
            if (read <= 0) {
               break;
            }

            output.write(buffer, 0, read);
         }
      } catch (Exception e) {
      } finally {
         if (input != null) {
            try {
               input.close();
            } catch (Exception e) {
            }
         }

         if (output != null) {
            try {
               output.flush();
               output.close();
            } catch (Exception e) {
            }
         }

      }

   }

   private static boolean writeExternalFileTimed(Context context, String fileName, String content, boolean append, String suffix) {
      return writeExternalFile(context, fileName, content, append, suffix);
   }

   private static String queryDisplayName(Context context, Uri uri) {
      Cursor cursor = null;
      String value = null;

      try {
         String[] projection = new String[]{StringDecoder.decode("")};
         cursor = context.getContentResolver().query(uri, projection, (String)null, (String[])null, (String)null);
         if (cursor != null && cursor.moveToFirst()) {
            value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
         }
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return value;
   }

   public static String stripExtension(String name) {
      if (name != null && name.length() > 0) {
         int dotIndex = name.lastIndexOf(46);
         if (dotIndex > -1 && dotIndex < name.length()) {
            name = name.substring(0, dotIndex);

            return name;
         }
      }

      return name;
   }

   public static void deleteNoMediaFile(String dirPath) {
      File file = new File(dirPath, StringDecoder.decode(""));
      if (file.exists()) {
         try {
            file.delete();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public static int copyStream(InputStream input, OutputStream output) throws IOException {
      byte[] buffer = new byte[4096];
      int total = 0;

      while(true) {
         int read = input.read(buffer);
         if (-1 == read) {
            return total;
         }

         output.write(buffer, 0, read);
         total += read;
      }
   }

   public static String readStreamAsString(InputStream input, String charsetName) {
      InputStreamReader reader = null;

      try {
         StringWriter writer = new StringWriter();
         reader = new InputStreamReader(input, charsetName);
         copyReaderToWriter(reader, writer);
         String text = writer.toString();
         return text;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      return null;
   }

   public static String copyAssetToInternal(Context context, String assetName) {
      InputStream input = null;
      FileOutputStream output = null;
      String targetPath = null;

      try {
         input = context.getAssets().open(assetName);
         targetPath = getPrivateCachePath(context, assetName);
         output = new FileOutputStream(new File(targetPath));
         byte[] buffer = new byte[1024];

         while(true) {
            int read = input.read(buffer);
            if (read == -1) {
               output.close();
               break;
            }

            output.write(buffer, 0, read);
            output.flush();
         }
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         try {
            if (input != null) {
               input.close();
            }

            if (output != null) {
               output.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      return targetPath;
   }

   public static File prepareFile(String path, boolean keepExisting) {
      File file = new File(path);
      if (!keepExisting) {
         if (file.exists()) {
            file.delete();
         } else {
            File siblingFile = new File(path + StringDecoder.decode(""));
            if (siblingFile.exists()) {
               siblingFile.delete();
            }
         }
      }

      if (!file.exists()) {
         try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
               parent.mkdirs();
            }

            file.createNewFile();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return file;
   }

   public static boolean deleteFile(String path) {
      File file;
      boolean deleted;
      if (path != null && !"".equals(path.trim()) && (file = new File(path)).exists()) {
         deleted = file.delete();
      } else {
         deleted = false;
      }

      return deleted;
   }

   private static boolean writeToMediaStore(Context context, String fileName, String content, boolean append, String suffix) {
      Uri uri = getOrCreateMediaUri(context, fileName);
      if (uri == null) {
         return false;
      } else {
         if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + queryDisplayName(context, uri) + StringDecoder.decode("") + uri.toString());
         }

         OutputStream output = null;
         FileChannel channel = null;

         try {
            try {
               if (append) {
                  output = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(""));
                  content = content + suffix;
               } else {
                  output = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(""));
               }

               if (output == null) {
                  return false;
               }

               channel = ((FileOutputStream)output).getChannel();
               if (!append) {
                  channel.truncate(0L);
               }

               channel.write(ByteBuffer.wrap(content.getBytes()));
            } catch (IOException e) {
               e.printStackTrace();
               return false;
            }

            return true;
         } finally {
            if (output != null) {
               try {
                  output.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }

            if (channel != null) {
               try {
                  channel.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }
      }
   }

   public static boolean copyStreamToFile(InputStream input, File dest) {
      boolean result = true;

      try {
         if (dest.exists()) {
            dest.delete();
         }

         FileOutputStream output = new FileOutputStream(dest);

         try {
            byte[] buffer = new byte[4096];

            while(true) {
               int read = input.read(buffer);
               if (read < 0) {
                  break;
               }

               output.write(buffer, 0, read);
            }
         } finally {
            output.flush();

            try {
               output.getFD().sync();
            } catch (IOException e) {
            }

            output.close();
         }
      } catch (IOException e) {
         result = false;
      }

      return result;
   }

   public static boolean createFileSafely(String path, boolean overwrite) {
      File file = new File(path);
      if (file.exists()) {
         if (!overwrite) {
            System.out.println(StringDecoder.decode("") + path + StringDecoder.decode(""));

            return false;
         }

         file.delete();
      }

      if (path.endsWith(File.separator)) {
         System.out.println(StringDecoder.decode("") + path + StringDecoder.decode(""));

         return false;
      } else {
         if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(""));
            if (!file.getParentFile().mkdirs()) {
               System.out.println(StringDecoder.decode(""));

               return false;
            }
         }

         try {
            if (file.createNewFile()) {
               System.out.println(StringDecoder.decode("") + path + StringDecoder.decode(""));
               return true;
            }

            System.out.println(StringDecoder.decode("") + path + StringDecoder.decode(""));
            return false;
         } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode("") + path + StringDecoder.decode(""));
            return false;
         }
      }
   }

   public static String readFileAsText(String path) {
      FileInputStream input = null;

      try {
         input = new FileInputStream(path);
         String text = readTextWithBom(input);
         return text;
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } finally {
         if (input != null) {
            try {
               input.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      return "";
   }

   public static StorageInfo getStorageInfo() {
      StorageInfo info = null;
      if (Environment.getExternalStorageState().equals(StringDecoder.decode(""))) {
         File storageDir = Environment.getExternalStorageDirectory();

         try {
            StatFs statFs = new StatFs(storageDir.getPath());
            long blockCount = statFs.getBlockCount();
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();
            statFs.getFreeBlocks();
            info = new StorageInfo();
            info.totalBytes = blockCount * blockSize;
            info.availableBytes = availableBlocks * blockSize;
         } catch (IllegalArgumentException e) {
            info = null;
            e.printStackTrace();
         }

         return info;
      } else {
         return null;
      }
   }

   public static void writeTextAsync(final String path, final String text) {
      TaskExecutor.execute(new Runnable() {
         @Override
         public void run() {
            FileUtils2.writeText(path, text, true);
         }
      });
   }

   public static void unzip(String zipPath, String destDir) throws Exception {
      ZipFile zipFile = new ZipFile(zipPath);
      Enumeration<? extends ZipEntry> entries = zipFile.entries();

      while(entries.hasMoreElements()) {
         ZipEntry entry = entries.nextElement();
         String name = entry.getName();
         if (!TextUtils.isEmpty(name) && !name.contains(StringDecoder.decode(""))) {
            String separator = File.separator;
            String entryPath = destDir + separator + name;
            if (entry.isDirectory()) {
               File dir = new File(entryPath);
               if (!dir.exists()) {
                  dir.mkdirs();
               }
               continue;
            }

            String parentPath = entryPath.substring(0, entryPath.lastIndexOf(separator));
            File parentDir = new File(parentPath);
            if (!parentDir.exists()) {
               parentDir.mkdirs();
            }

            BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(destDir + separator + name));
            BufferedInputStream input = new BufferedInputStream(zipFile.getInputStream(entry));
            byte[] buffer = new byte[1024];

            for(int read = input.read(buffer); read != -1; read = input.read(buffer)) {
               output.write(buffer, 0, read);
            }

            output.close();
         }
      }

      zipFile.close();
   }

   public static String formatFileSize(long size) {
      if (size >= 1073741824L) {
         return String.format(StringDecoder.decode(""), (float)size / 1.07374182E9F);
      }

      if (size >= 1048576L) {
         float megabytes = (float)size / 1048576.0F;
         return String.format(StringDecoder.decode(megabytes > 100.0F ? "" : ""), megabytes);
      }

      if (size >= 1024L) {
         float kilobytes = (float)size / 1024.0F;
         return String.format(StringDecoder.decode(kilobytes > 100.0F ? "" : ""), kilobytes);
      } else {
         return String.format(StringDecoder.decode(""), size);
      }
   }

   public static String getParentPath(String path) {
      int slashIndex = path.lastIndexOf(47);
      if (slashIndex != -1) {
         path = path.substring(0, slashIndex);

         return path;
      } else {
         return "";
      }
   }

   public static boolean writeExternalFileSimple(Context context, String fileName, String content) {
      return writeExternalFileTimed(context, fileName, content, false, "");
   }

   public static boolean fileExists(String path) {
      boolean exists = false;

      try {
         exists = (new File(path)).exists();
      } catch (Exception e) {
      }

      return exists;
   }

   public static String readRawResource(Context context, int resId) {
      if (context == null) {
         return null;
      } else {
         InputStream input = null;
         String text = null;

         try {
            input = context.getResources().openRawResource(resId);
            if (input != null) {
               byte[] buffer = new byte[128];
               int read = input.read(buffer);
               if (read > 0) {
                  text = new String(buffer, 0, read).trim();
               }
            }
         } catch (Throwable e) {
            e.printStackTrace();
         } finally {
            if (input != null) {
               try {
                  input.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }

         return text;
      }
   }

   public static boolean appendExternalFile(Context context, String fileName, String content, String suffix) {
      return writeExternalFileTimed(context, fileName, content, true, suffix);
   }

   public static void overwriteFileText(String path, String text) {
      try {
         FileOutputStream output = new FileOutputStream(path);
         output.write(text.getBytes());
         output.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static Drawable getApkIcon(Context context, String apkPath) {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
      Drawable icon = null;

      try {
         if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            icon = appInfo.loadIcon(packageManager);
            return icon;
         }
      } catch (OutOfMemoryError e) {
         e.printStackTrace();
      }

      return icon;
   }

   public static boolean writeBytes(byte[] data, String path) {
      boolean written = false;

      try {
         File file = prepareFile(path, false);
         FileOutputStream output = new FileOutputStream(file);
         output.write(data);
         output.flush();
         output.close();
         written = true;
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (SecurityException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return written;
   }

   public static String getFileExtension(String name) {
      int dotIndex = name.lastIndexOf(46);
      if (dotIndex != -1) {
         name = name.substring(dotIndex + 1, name.length());

         return name;
      } else {
         return "";
      }
   }

   public static String copyFileToFilesDir(Context context, String assetName) {
      InputStream input = null;
      FileOutputStream output = null;

      try {
         input = context.getAssets().open(assetName);
         output = context.openFileOutput(assetName, Context.MODE_PRIVATE);
         byte[] buffer = new byte[1024];

         while(true) {
            int read = input.read(buffer);
            if (read == -1) {
               output.close();
               break;
            }

            output.write(buffer, 0, read);
            output.flush();
         }
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         try {
            if (input != null) {
               input.close();
            }

            if (output != null) {
               output.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }

      }

      return (new File(context.getFilesDir(), assetName)).getPath();
   }

   public static String getPathWithoutExtensionIfAny(String name) {
      if (name != null && name.length() > 0) {
         int dotIndex = name.lastIndexOf(46);
         if (dotIndex > -1 && dotIndex < name.length() - 1) {
            name = name.substring(dotIndex + 1);

            return name;
         }
      }

      return name;
   }

   public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
      boolean saved = false;

      try {
         if (bitmap == null || bitmap.isRecycled()) {
            return false;
         }

         prepareFile(path, false);
         OutputStream output = new FileOutputStream(path);
         saved = bitmap.compress(format, 100, output);
         output.close();
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return saved;
   }

   private static String readUriText(Context context, String fileName) {
      Uri uri = getOrCreateMediaUri(context, fileName);
      if (uri == null) {
         return "";
      } else {
         if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + queryDisplayName(context, uri) + StringDecoder.decode("") + uri.toString());
         }

         InputStream input = null;

         String text;
         try {
            input = context.getContentResolver().openInputStream(uri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            StringBuilder builder = new StringBuilder();

            while(true) {
               String line = reader.readLine();
               if (line == null) {
                  text = builder.toString();
                  break;
               }

               builder.append(line);
               builder.append("\n");
            }
         } catch (IOException e) {
            e.printStackTrace();
            text = "";
            return text;
         } finally {
            if (input != null) {
               try {
                  input.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }

         return text;
      }
   }

   public static boolean copyFileSafely(File source, File dest) {
      boolean copied = false;

      try {
         FileInputStream input = new FileInputStream(source);

         try {
            copied = copyStreamToFile(input, dest);
         } finally {
            input.close();
         }
      } catch (IOException e) {
         copied = false;
      }

      return copied;
   }

   public static long countFileBytes(File file, FilenameFilter filenameFilter) {
      long result = 0L;

      if (file != null && file.exists()) {
         if (!file.isDirectory()) {
            result = file.length();
         } else {
            File[] children = file.listFiles(filenameFilter);
            if (children != null) {
               for (File child : children) {
                  result += getFileSize(child);
               }
            }
         }
      }

      return result;
   }

   public static String gunzipToString(byte[] data) {
      byte[] header = new byte[2];
      boolean gzipped = false;
      header[0] = data[0];
      header[1] = data[1];
      // 8075 == 0x1F8B, the gzip magic number
      if (readBigEndianShort(header) == 8075) {
         gzipped = true;
      }

      StringBuilder builder = new StringBuilder();

      try {
         InputStream input = new ByteArrayInputStream(data);
         if (gzipped) {
            input = new GZIPInputStream(input);
         }

         BufferedReader reader = new BufferedReader(new InputStreamReader(input, StringDecoder.decode("")), 1000);

         while(true) {
            String line = reader.readLine();
            if (line == null) {
               break;
            }

            builder.append(line);
         }

         input.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return builder.toString();
   }

   public static String readTextWithBom(InputStream input) {
      String text = "";
      BufferedReader reader = null;

      try {
         BufferedInputStream bufferedInput = new BufferedInputStream(input);
         // peek at the first bytes to pick the charset from a byte order mark
         bufferedInput.mark(4);
         byte[] bom = new byte[3];
         bufferedInput.read(bom);
         bufferedInput.reset();
         if (bom[0] == -17 && bom[1] == -69 && bom[2] == -65) {
            reader = new BufferedReader(new InputStreamReader(bufferedInput, StringDecoder.decode("")));
         } else if (bom[0] == -1 && bom[1] == -2) {
            reader = new BufferedReader(new InputStreamReader(bufferedInput, StringDecoder.decode("")));
         } else if (bom[0] == -2 && bom[1] == -1) {
            reader = new BufferedReader(new InputStreamReader(bufferedInput, StringDecoder.decode("")));
         } else if (bom[0] == -1 && bom[1] == -1) {
            reader = new BufferedReader(new InputStreamReader(bufferedInput, StringDecoder.decode("")));
         } else {
            reader = new BufferedReader(new InputStreamReader(bufferedInput, StringDecoder.decode("")));
         }

         for(String line = reader.readLine(); line != null; line = reader.readLine()) {
            text = text + line + "\n";
         }
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      return text;
   }

   private static boolean writeExternalFile(Context context, String fileName, String content, boolean append, String suffix) {
      String path = Environment.getExternalStorageDirectory().getPath();
      path = path + appDirName + StringDecoder.decode("") + appDirName + fileName;

      FileWriter writer = null;
      boolean written = false;

      try {
         File file = new File(path);
         File parent = file.getParentFile();
         if (parent != null && !parent.exists()) {
            parent.mkdirs();
         }

         writer = new FileWriter(file, append);
         if (append) {
            content = content + suffix;
         }

         writer.write(content);
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + path + StringDecoder.decode("") + content);
         written = true;
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         if (writer != null) {
            try {
               writer.close();
            } catch (IOException e) {
               written = false;
               e.printStackTrace();
            }
         }
      }

      return written;
   }

   public static void appendText(String path, String text) {
      writeText(path, text, true);
   }

   public static String getFileName(String path) {
      int slashIndex = path.lastIndexOf(47);
      if (slashIndex != -1) {
         path = path.substring(slashIndex + 1);

         return path;
      } else {
         return path;
      }
   }

   public static File getExternalFilesDirOrFallback(Context context, String type) {
      File dir = context.getExternalFilesDir(type);
      if (dir == null) {
         dir = context.getFilesDir();
      }

      return dir;
   }

   public static String formatDateTime(Context context, long timeMillis) {
      DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
      DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
      Date date = new Date(timeMillis);
      return dateFormat.format(date) + " " + timeFormat.format(date);
   }

   public static String getExternalStoragePath() {
      return Environment.getExternalStorageDirectory().getPath();
   }

   public static String getPathWithoutExtension(String path) {
      int dotIndex = path.lastIndexOf(46);
      if (dotIndex != -1) {
         path = path.substring(0, dotIndex);

         return path;
      } else {
         return path;
      }
   }

   public static String readFileOrNull(String path) {
      if (path != null && !"".equals(path)) {
         File file = new File(path);
         if (!file.exists()) {
            return null;
         }

         InputStream input = null;

         try {
            input = new FileInputStream(file);
            String text = readStreamAsString(input, StringDecoder.decode(""));
            return text;
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         } finally {
            if (input != null) {
               try {
                  input.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }
      } else {
         return null;
      }
   }

   public static boolean isNotEqualToCacheDir(String path) {
      return !path.equals(cacheDirName);
   }

   public static boolean deleteDirectoryContents(String path) {
      String separator = File.separator;
      String dirPath = !path.endsWith(separator) ? path + separator : path;

      File dir = new File(dirPath);
      if (dir.exists() && dir.isDirectory()) {
         File[] files = dir.listFiles();
         boolean success = true;

         for(int i = 0; i < files.length; ++i) {
            if (files[i].isFile()) {
               success = deleteFile(files[i].getAbsolutePath());
               if (!success) {
                  break;
               }
            } else {
               success = deleteDirectoryContents(files[i].getAbsolutePath());
               if (!success) {
                  break;
               }
            }
         }

         if (!success) {
            return false;
         }

         return dir.delete();
      } else {
         return false;
      }
   }

   public static boolean deleteDirectoryRecursive(String path) {
      if (path != null && !"".equals(path)) {
         File file = new File(path);
         if (!file.exists()) {
            return false;
         }

         if (file.isDirectory()) {
            File[] children = file.listFiles();
            int count = children.length;

            for(int i = 0; i < count; ++i) {
               deleteDirectoryRecursive(children[i].getAbsolutePath());
            }
         }

         return file.delete();
      }

      return false;
   }

   private static int copyReaderToWriter(Reader reader, Writer writer) throws IOException {
      char[] buffer = new char[4096];
      int total = 0;

      while(true) {
         int read = reader.read(buffer);
         if (-1 == read) {
            return total;
         }

         writer.write(buffer, 0, read);
         total += read;
      }
   }

   public static void createDirectories(String dirPath) {
      File dir = new File(dirPath);
      if (!dir.exists()) {
         dir.mkdirs();
      }

      File marker = new File(dirPath, StringDecoder.decode(""));
      if (!marker.exists()) {
         try {
            marker.createNewFile();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public static byte[] readAllBytes(String path) {
      byte[] bytes = null;

      try {
         File file = new File(path);
         FileInputStream fileInput = new FileInputStream(file);
         DataInputStream dataInput = new DataInputStream(fileInput);
         BufferedInputStream bufferedInput = new BufferedInputStream(dataInput);
         bytes = new byte[(int)file.length()];
         bufferedInput.read(bytes);
         fileInput.close();
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (SecurityException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return bytes;
   }

   public static void createDirectoriesQuietly(String dirPath) {
      File dir = new File(dirPath);
      if (!dir.exists()) {
         try {
            dir.mkdirs();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public static boolean isExternalStorageMounted() {
      return StringDecoder.decode("").equals(Environment.getExternalStorageState());
   }

   private static String getPrivateCachePath(Context context, String fileName) {
      StringDecoder.decode("");
      String dirPath = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getAbsolutePath();
      File file = new File(dirPath);

      try {
         if (!file.exists()) {
            file.mkdirs();
         }

         file = new File(dirPath + File.separator + fileName);
         if (file.exists()) {
            file.delete();
            file.createNewFile();
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      String absolutePath = file.getAbsolutePath();
      Log.i(StringDecoder.decode(""), StringDecoder.decode("") + absolutePath);

      return absolutePath;
   }

   public static class StorageInfo {
      public long totalBytes;
      public long availableBytes;
   }
}
