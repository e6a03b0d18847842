/*
 * Small file and storage helpers: whole-file read and write, size formatting, parsing clip times
 * out of recording file names, a free-space check on external storage, and a media-scan request.
 */
package com.garroto.media.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtils {

	/**
	 * 读SD中的文件
	 */
	public byte[] readSDFile(String fileName) throws IOException {

		File file = new File(fileName);

		FileInputStream fis = new FileInputStream(file);

		// The array length comes from available() and is filled by a single read call.
		int length = fis.available();

		byte[] buffer = new byte[length];
		fis.read(buffer);

		fis.close();

		return buffer;

	}

	/**
	 * 写SD中的文件
	 * */
	public void writeSDFile(String fileName, String write_str)
			throws IOException {

		File file = new File(fileName);

		// Opening without append truncates an existing file; getBytes uses the platform default
		// charset.
		FileOutputStream fos = new FileOutputStream(file);

		byte[] bytes = write_str.getBytes();

		fos.write(bytes);

		fos.close();

	}

	/**
	 * unit names what fileS is already measured in: 0 bytes, 1 kilobytes, 2 megabytes; each step
	 * divides by 1024 and moves one suffix up. Example: 1536 with unit 0 gives "1.50K". Values
	 * past the last branch, and any other unit, return an empty string.
	 */
	public static String FormetFileSize(long fileS, int unit) {// 将long 类型转为B、K、M、G
		// "#.00" always prints two decimals, so 512 becomes "512.00B".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (unit == 0) {
			if (fileS == 0) {
				fileSizeString = "0.00B";
			} else if (fileS < 1024) {
				fileSizeString = df.format((double) fileS) + "B";
			} else if (fileS < 1048576) {
				fileSizeString = df.format((double) fileS / 1024) + "K";
			} else if (fileS < 1073741824) {
				fileSizeString = df.format((double) fileS / 1048576) + "M";
			} else {
				fileSizeString = df.format((double) fileS / 1073741824) + "G";
			}
		} else if (unit == 1) {
			if (fileS == 0) {
				fileSizeString = "0.00K";
			} else if (fileS < 1024) {
				fileSizeString = df.format((double) fileS) + "K";
			} else if (fileS < 1048576) {
				fileSizeString = df.format((double) fileS / 1024) + "M";
			} else if (fileS < 1073741824) {
				fileSizeString = df.format((double) fileS / 1048576) + "G";
			}
		} else if (unit == 2) {
			if (fileS == 0) {
				fileSizeString = "0.00M";
			} else if (fileS < 1024) {
				fileSizeString = df.format((double) fileS) + "M";
			} else if (fileS < 1048576) {
				fileSizeString = df.format((double) fileS / 1024) + "G";
			}
		}
		return fileSizeString;
	}

	/*
	 * 从视频文件名获得时间,如果合法返回开始时间和结束时间的int 数组
	 * 非法返回null
	 */
	public static int[] fileNameToTime(String filename) {
		// Expects the 17 characters before ".h264" to read HH:MM:SS-HH:MM:SS and returns seconds
		// since midnight for each; "rec_08:15:30-09:00:05.h264" gives {29730, 32405}. Field values
		// are not range-checked.
		int[] formatTimes = null;
		// 判断文件名是否有效
		if (!filename.endsWith(".h264")) {
			return formatTimes;
		} else {
			formatTimes = new int[2];
			int pos = filename.indexOf(".h264");
			// 判断文件名是否可以截取时间
			if (pos <= 17) {
				return null;
			} else {
				// 判断文件名中间的符号是否正确
				if (filename.substring(pos - 15, pos - 14).equals(":")
						&& filename.substring(pos - 12, pos - 11).equals(":")
						&& filename.substring(pos - 9, pos - 8).equals("-")
						&& filename.substring(pos - 6, pos - 5).equals(":")
						&& filename.substring(pos - 3, pos - 2).equals(":")) {
					String startHour = filename.substring(pos - 17, pos - 15);
					String startMin = filename.substring(pos - 14, pos - 12);
					String startSec = filename.substring(pos - 11, pos - 9);

					String endHour = filename.substring(pos - 8, pos - 6);
					String endMin = filename.substring(pos - 5, pos - 3);
					String endSec = filename.substring(pos - 2, pos);
					try {
						formatTimes[0] = Integer.parseInt(startHour) * 3600
								+ Integer.parseInt(startMin) * 60
								+ Integer.parseInt(startSec);
						formatTimes[1] = Integer.parseInt(endHour) * 3600
								+ Integer.parseInt(endMin) * 60
								+ Integer.parseInt(endSec);
					} catch (Exception e) {
						e.printStackTrace();
						return null;
					}
				} else {
					return null;
				}
			}
		}
		return formatTimes;
	}

	/*
	 * 判断外部存储是否有超过50M 剩余空间 有 true
	 */
	public static boolean readSDSurplusSpace() {
		boolean hasSpace = false;
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcardDir.getPath());
			// Casting before multiplying keeps the product in long, so large cards do not overflow
			// int.
			long SDCardRemainingSpace = (long) sf.getBlockSize()
					* sf.getAvailableBlocks();
			// 52428800 is 50 × 1024 × 1024 bytes.
			if (SDCardRemainingSpace >= 52428800L) {
				return true;
			}

		}
		return hasSpace;
	}

	@SuppressLint("SimpleDateFormat")
	public static void fileScan(Context context, String filePath) {
		// Broadcasts the file URI so the system media scanner indexes the file.
		Uri data = Uri.parse("file://" + filePath);
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				data));
	}

}
