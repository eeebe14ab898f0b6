/*
 * Checks that CSVFileManager.arrayListToCSV writes each row as one comma-joined line with quoting
 * and escapes, and that writing below a folder that does not exist fails with IOException.
 */
package i.export;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CSVFileManagerTest {

	@Test
	public void rowsAreWrittenAsCommaSeparatedLinesWithQuotingAndEscapes() throws Exception {
		ArrayList<ArrayList<Object>> data = new ArrayList<ArrayList<Object>>();
		data.add(new ArrayList<Object>(Arrays.asList("name", "size")));
		// The cell with a comma is quoted, and the number 6 is written bare.
		data.add(new ArrayList<Object>(Arrays.asList("Smith, J", 6)));
		// A null cell becomes "", and inner quotes are escaped with a backslash inside a quoted
		// cell.
		data.add(new ArrayList<Object>(Arrays.asList(null, "say \"E\"")));
		File file = File.createTempFile("export", ".csv");
		CSVFileManager.arrayListToCSV(data, file);
		assertEquals(Arrays.asList("name,size", "\"Smith, J\",6", "\"\",\"say \\\"E\\\"\""), Files.readAllLines(file.toPath()));
	}

	@Test(expected = IOException.class)
	public void aFileThatCannotBeWrittenIsAnError() throws Exception {
		ArrayList<ArrayList<Object>> data = new ArrayList<ArrayList<Object>>();
		data.add(new ArrayList<Object>(Arrays.asList("name", "size")));
		// The "missing" folder is not created, so the write fails.
		CSVFileManager.arrayListToCSV(data, new File(Files.createTempDirectory("export").toFile(), "missing/export.csv"));
	}
}
