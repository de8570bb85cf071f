/*
 * Stores numbered byte-array records as private files in the app's internal storage. A header
 * file, the store name plus ".datrms", holds one int counter, and record i is stored as name + "_"
 * + i + ".datrms". The constructor loads the counter, addRecord increments and rewrites it, and
 * deleteRecordStore reads it to delete records 1 to counter and then the header. The static
 * context is only set when a store is constructed, so deleteRecordStore needs a store to have been
 * opened first.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordStore {
	protected String recordStoreName;
	protected int counter = 0;
	protected final static String EXT = ".datrms";
	protected static Context context = null;

	protected RecordStore(String name, boolean create) throws Exception {
		recordStoreName = name;
		context = AppCtrl.context;

		try {

			FileInputStream fis = context.openFileInput(recordStoreName + EXT);
			DataInputStream di = new DataInputStream(fis);
			counter = di.readInt();
			di.close();
		} catch (Exception ex) {
			// If the header can't be read, counter stays 0, and with create a header holding 0 is
			// written.
			if (create) {
				writeCounter();
			}
		}
	}

	protected void writeCounter() throws IOException {
		FileOutputStream fos = context.openFileOutput(recordStoreName + EXT,
				Context.MODE_PRIVATE);
		DataOutputStream dataOut = new DataOutputStream(fos);
		dataOut.writeInt(counter);
		dataOut.flush();
		dataOut.close();
	}

	public static RecordStore openRecordStore(String name, boolean create)
			throws RecordStoreException, RecordStoreFullException,
			RecordStoreNotFoundException {
		RecordStore rs = null;
		try {
			rs = new RecordStore(name, create);
		} catch (Exception ex) {
			// Any constructor failure, such as writeCounter throwing, is printed and null is
			// returned.
			ex.printStackTrace();
		}
		return rs;
	}

	public int getNumRecords() {
		return counter;
	}
	public byte[] getRecord(int recordid) throws Exception {
		FileInputStream fis = context.openFileInput(recordStoreName + "_"
				+ recordid + EXT);
		DataInputStream dataIn = new DataInputStream(fis);

		// The buffer is sized from available() on the freshly opened file, taken as the record's
		// length.
		byte[] buffer = new byte[fis.available()];
		dataIn.readFully(buffer);
		dataIn.close();

		return buffer;
	}
	public int addRecord(byte[] data, int offset, int numBytes) {
		byte[] newData = new byte[numBytes];
		System.arraycopy(data, offset, newData, 0, numBytes);
		// The counter is incremented before writing, so ids start at 1; with counter 3, the data
		// goes to "_4" and 4 is returned.
		counter++;
		try {
			FileOutputStream fos = context.openFileOutput(recordStoreName
					+ "_" + counter + EXT, Context.MODE_PRIVATE);
			DataOutputStream dataOut = new DataOutputStream(fos);
			dataOut.write(newData);
			dataOut.flush();
			dataOut.close();
			// The header is rewritten after the record file so that the stored count includes the
			// new record.
			writeCounter();
		}

		catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return counter;
	}
	public void closeRecordStore() {
		
	}
	public void setRecord(int recordid, byte[] data, int offset, int numBytes) {

		// Ids above the counter are ignored silently; no new id is created here.
		if (recordid <= counter) {
			byte[] newData = new byte[numBytes];
			System.arraycopy(data, offset, newData, 0, numBytes);
			try {
				FileOutputStream fos = context.openFileOutput(recordStoreName
						+ "_" + recordid + EXT, Context.MODE_PRIVATE);
				DataOutputStream dataOut = new DataOutputStream(fos);
				dataOut.write(newData);
				dataOut.flush();
				dataOut.close();
			}

			catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void deleteRecordStore(String recordStoreName) throws Exception {
		
		// If the header is missing, numRecords stays 0 and only the header delete runs.
		int numRecords = 0;
		try {
			FileInputStream fis = context.openFileInput(recordStoreName + EXT);
			DataInputStream di = new DataInputStream(fis);
			numRecords = di.readInt();
			di.close();
		} catch (Exception ex) {
		}

		// records are numbered from 1 to the stored counter
		for (int i = 1; i <= numRecords; i++) {
			try {
				context.deleteFile(recordStoreName + "_" + i + EXT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		context.deleteFile(recordStoreName + EXT);
		
	}
}
