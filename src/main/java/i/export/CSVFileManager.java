/*
 * Writes a list of rows to a CSV file through a CSVPrinter over a FileOutputStream, one record per
 * row. Each row is itself a list whose elements are turned into strings, with null written as an
 * empty field; any IOException is printed and rethrown.
 */
package i.export;

import com.Ostermiller.util.CSVPrinter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class CSVFileManager {

	public final static void arrayListToCSV(ArrayList data, File outputFile) throws IOException {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(outputFile);
			CSVPrinter csvp = new CSVPrinter(fos);

			for (int i = 0; i < data.size(); i++) {
				// Each element of data must be an ArrayList, or this cast throws
				// ClassCastException.
				ArrayList row = (ArrayList) data.get(i);
				String[] rowStringData = new String[row.size()];
				try {
					for (int j = 0; j < row.size(); j++) {
						Object element = row.get(j);
						if (element == null) {
							element = "";
						}
						rowStringData[j] = element.toString();
					}
					csvp.writeln(rowStringData);
				} catch (IOException e) {
					e.printStackTrace();
					throw e;
				}
			}
			csvp.close();
			fos.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			throw e1;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}
}
