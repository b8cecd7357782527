/*
 * Stores one text value in a private file, rainbowLevel.txt, in the app's internal storage.
 * writeToFile replaces its contents, and readFromFile returns them, or "" when the file cannot be
 * read. ExistFile checks for any name in that same directory.
 */
package common;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MyFile {

	/**
	 * Log tag shared by every error message below.
	 */
	private static final String RAINBOW = "RAINBOW";
	public static final String FILENAME = "rainbowLevel.txt";
	
	private FileOutputStream outputStream;
	private Context context = null;
	
	public MyFile (Context context){
		this.context = context;
	}
	
	public Boolean ExistFile(String fileOrDirectoryName){
		File file = context.getFileStreamPath(fileOrDirectoryName);
		return file.exists();
	}
	
	private String getFileName(){
		return FILENAME;
	}
	
	public void writeToFile(String data) {
		try {
			// Each write truncates the file, since MODE_PRIVATE does not append; getBytes uses the
			// platform default charset, which matches the reader.
			outputStream = context.openFileOutput(getFileName(), Context.MODE_PRIVATE);
			outputStream.write(data.getBytes());
			outputStream.close();
		} catch (FileNotFoundException e) {
			Log.e(RAINBOW, "File not found: " + e.toString());
		} catch (IOException e) {
			Log.e(RAINBOW, "Can not write into file: " + e.toString());
			try {
				outputStream.close();
			} catch (IOException e1) {
				Log.e(RAINBOW, "Can not close file: " + e1.toString());
			}
		}
	}
	
	public String readFromFile() {
		String ret = "";
		InputStream inputStream = null;
		try {
			inputStream = context.openFileInput(getFileName());
			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				StringBuilder stringBuilder = new StringBuilder();
				String receiveString = "";				
				// Lines are joined without separators, so a file holding "3\n4" reads back as
				// "34".
				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
				}
				inputStream.close();
				ret = stringBuilder.toString();
			}
		} catch (FileNotFoundException e) {
			// A missing file is only logged, and the method returns "".
			Log.e(RAINBOW, "File not found: " + e.toString());
		} catch (IOException e) {
			Log.e(RAINBOW, "Can not read file: " + e.toString());
			try {
				inputStream.close();
			} catch (IOException e1) {
				Log.e(RAINBOW, "Can not close file: " + e1.toString());
			}
		}
		return ret;
	}

}
