/*
 * Groups static file helpers: size formatting, external-storage checks, directory creation, and
 * reading or writing whole text files. It also measures and deletes directory trees by recursing
 * into each subdirectory, splits names at the last dot, encodes Base64 and resolves cache paths.
 * The read helpers close their streams in finally blocks.
 */
package com.solranex.etrip.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

@SuppressLint("DefaultLocale")
public class FileUtils {

	/**
	 * Units are decimal, each 1000 times the previous, not 1024.
	 */
	public static final long UNIT_B = 1;
	public static final long UNIT_KB = UNIT_B * 1000;
	public static final long UNIT_MB = UNIT_KB * 1000;
	public static final long UNIT_GB = UNIT_MB * 1000;

	public static String formatSize(long size) {
		StringBuilder sb = new StringBuilder();

		// Sizes below 1000 print as whole bytes, so 999 gives "999B". Larger sizes get two
		// decimals: 1500 gives "1.50KB" and 2,500,000 gives "2.50MB".
		if (size < UNIT_KB) {
			sb.append(size);
			sb.append("B");
			return sb.toString();
		} else if (size < UNIT_MB) {
			sb.append(formatTwoDecimals(divideAsDouble(size, UNIT_KB)));
			sb.append("KB");
		} else if (size < UNIT_GB) {
			sb.append(formatTwoDecimals(divideAsDouble(size, UNIT_MB)));
			sb.append("MB");
		} else {
			sb.append(formatTwoDecimals(divideAsDouble(size, UNIT_GB)));
			sb.append("GB");
		}

		return sb.toString();
	}

	@SuppressLint("DefaultLocale")
	public static String formatTwoDecimals(double d) {
		// Formats with the default locale, so the decimal separator may be a comma on some
		// devices.
		return String.format("%.2f", d);
	}

	public static double divideAsDouble(long n, long d) {
		// The cast makes the division floating-point, so 1500 / 1000 gives 1.5 rather than 1.
		return (double) n / d;
	}

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static void createDirectories(String path) {
		// Nothing is created while external storage is unmounted, whatever the path. mkdirs also
		// creates any missing parent directories.
		if (isExternalStorageMounted()) {
			File destDir = new File(path);
			if (!destDir.exists()) {
				try {
					destDir.mkdirs();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Read the content of provided file into a {@link String}
	 */
	public static String readFileToString(File file) throws IOException {
		InputStream fis = null;
		try {
			fis = new FileInputStream(file);
			return readStreamToString(fis);
		} finally {
			if (fis != null)
				fis.close();
		}
	}

	/**
	 * Read the content to a {@link String} based on a provided {@link InputStream}
	 */
	public static String readStreamToString(InputStream in) throws IOException {
		StringBuffer sb = new StringBuffer();
		BufferedReader br = null;
		try {
			// Bytes are decoded with the platform default charset.
			br = new BufferedReader(new InputStreamReader(in));
			String line = null;

			while ((line = br.readLine()) != null) {
				// Every line, including the last, ends in "\r\n" whatever the source used, so
				// "a\nb" reads back as "a\r\nb\r\n".
				sb.append(line).append("\r\n");
			}
		} finally {
			if (br != null)
				br.close();
		}
		return sb.toString();
	}

	public static boolean writeStringToFile(File file, String data) throws IOException {
		boolean ret = true;
		DataOutputStream dos = null;
		try {
			// Any existing content is overwritten, and the string is encoded with the platform
			// default charset.
			dos = new DataOutputStream(new FileOutputStream(file));
			dos.write(data.getBytes());
		} catch (Exception ex) {
			// Write failures are logged and reported as false, but an IOException thrown while
			// closing in the finally block still propagates.
			ret = false;
			Log.e("fileutil", "", ex);
		} finally {
			if (dos != null) {
				dos.close();
			}
		}
		return ret;
	}

	public static long getDirectorySize(File rootPath) {
		long len = 0;
		File[] files = rootPath.listFiles();
		// listFiles gives null for a non-directory or unreadable path, which counts as size 0.
		if (files == null) {
			return len;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				// Subdirectories contribute their recursive total, and only regular file lengths
				// are summed.
				len += getDirectorySize(files[i]);
			} else {
				len += files[i].length();
			}
		}
		return len;
	}

	public static String getFileExtension(File f) {
		if (f != null && f.exists()) {
			String name = f.getName();
			// With no dot, lastIndexOf gives -1, so the whole name comes back: "README" gives
			// "README" and "a.tar.gz" gives "gz". A null or missing file gives null.
			return name.substring(name.lastIndexOf(".") + 1);
		} else {
			return null;
		}
	}

	public static String getFileNameWithoutExtension(File f) {
		if (f != null && f.exists()) {
			String name = f.getName();
			// Only the last dot splits the name, so "a.tar.gz" gives "a.tar".
			int dot = name.lastIndexOf(".");
			// a name without any dot has no extension to strip
			return dot >= 0 ? name.substring(0, dot) : name;
		} else {
			return null;
		}
	}

	public static String encodeBase64(byte[] buffer) {
		if (buffer != null && buffer.length > 0) {
			// Base64.DEFAULT wraps output at 76 characters and ends it with a newline. Null or
			// empty input gives null.
			return new String(Base64.encode(buffer, Base64.DEFAULT));
		}
		return null;

	}

	public static String getCacheFilePath(Context context) {
		String fileCache = context.getApplicationContext().getCacheDir() + "file";
		return fileCache;
	}

	public String getDiskCachePath(Context context) {
		File cacheDir = null;
		// The internal cache is used only when external storage is both unmounted and removable.
		// Otherwise the external cache is used, and a null result from it returns null.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
			cacheDir = context.getCacheDir();
		} else {
			cacheDir = context.getExternalCacheDir();
		}
		if (cacheDir != null) {

			return cacheDir.getPath();
		}
		return null;

	}

	public static void deleteRecursively(File dir) {
		if (dir.exists()) {
			if (dir.isFile()) {
				dir.delete();
			} else if (dir.isDirectory()) {
				File[] files = dir.listFiles();
				if (files == null) {
					// When the listing fails, the directory itself is left in place.
					return;
				}
				for (int i = 0; i < files.length; i++) {
					deleteRecursively(files[i]);
				}
				// The directory is deleted after its children, since File.delete does not remove a
				// non-empty directory.
				dir.delete();
			}
		}
	}

	public static void deleteByPath(String dir) {
		File file = new File(dir);
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File[] files = file.listFiles();
				if (files == null) {
					return;
				}
				for (int i = 0; i < files.length; i++) {
					// Entries below the top level are removed through deleteRecursively; this
					// method only resolves the starting path.
					deleteRecursively(files[i]);
				}
				file.delete();
			}
		}
	}
}
