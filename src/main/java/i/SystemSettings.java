package i;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * A class used to collect System related information.
 *
 */
public final class SystemSettings {
	private static SystemSettings _instance = null;
	private int OS = -1;
	private String OSText = null;
	private String homeDirectory = null;
	private String workingDirectory = null;
	private String driveSerialNumber = null;
	private final String fileSeparator = System.getProperty("file.separator");
	public static final int WINDOWS = 0, MAC = 1, LINUX = 2;

	private SystemSettings() {
		// A trailing separator is added, e.g. "/home/u" becomes "/home/u/". Callers can then
		// append file names directly.
		homeDirectory = System.getProperty("user.home") + fileSeparator;
		workingDirectory = System.getProperty("user.dir") + fileSeparator;

		//Type of OS
		OSText = System.getProperty("os.name").toUpperCase();
		// Matching is case-insensitive because of toUpperCase above. For any other OS name, OS
		// stays -1.
		if (OSText.indexOf("WINDOWS") != -1)
			OS = WINDOWS;
		//Collect serial number of HDD
		driveSerialNumber = (new VolumeSerialNumberGetter().collectHDDSerialNumber());		
	}

	/**
	 * Created lazily on first call. Construction runs an external process, so the first call can
	 * block until it ends.
	 */
	public static SystemSettings instance() {
		if (_instance == null) {
			_instance = new SystemSettings();
		}
		return _instance;
	}

	/**
	 * Get property containing the system OS type.
	 * @return int gets OS type.
	 */
	public int getOS() { return OS; }

	/**
	 * Get property containing the system OS type name.
	 * @return String gets OS type String.
	 */
	public String getOSText() { return OSText; }


	/**
	 * Get property containing the home directory of the user.
	 * @return String gets home directory.
	 */
	public String getHomeDir() { return homeDirectory; }

	/**
	 * Get property containing the working directory.
	 * @return String gets working directory.
	 */
	public String getWorkingDir() { return workingDirectory; }

	/**
	 * Get property containing directory where the font files are stored.
	 * @return String gets directory.
	 */
	public String getFontsDir() {
		return workingDirectory + fileSeparator + "bin" + fileSeparator + "sounds" + fileSeparator;
	}

	/**
	 * Get property containing directory where the chart files are stored.
	 * @return String gets directory.
	 */
	public String getChartsDir() {		
		return workingDirectory + fileSeparator + "bin" + fileSeparator + "charts" + fileSeparator;
	}

	/**
	 * Get property containing directory where the sound files are stored.
	 * @return String gets load directory.
	 */
	public String getSoundsDir() {
		return workingDirectory + fileSeparator + "bin" + fileSeparator + "sounds" + fileSeparator;
	}

	/**
	 * Get property containing directory where the animation and image files are stored.
	 * @return String gets load directory.
	 */
	public String getMediaDir() {
		return workingDirectory + fileSeparator + "bin" + fileSeparator + "animation" + fileSeparator;
	}

	/**
	 * Get property containing the bin directory.
	 * @return String gets bin directory.
	 */
	public String getBinDir() {
		return workingDirectory + fileSeparator + "bin" + fileSeparator;		
	}

	/**
	 * Get property containing HDD serial number.
	 * @return String gets HDD serial number.
	 */
	public String getHDDSerialNumber() { return driveSerialNumber; }

	/**
	 * Get property containing the string used to separate directories.
	 */
	public String getFileSeparator() {
		return fileSeparator;
	}

	/* --- Collect volume serial --- */
	
	private final class VolumeSerialNumberGetter {
		StringBuffer collector;

		public String collectHDDSerialNumber() {
			String serialNumber = "unavailable";
			String[] args = null;
			try {
				if (OS == WINDOWS) {
					args = new String[] {"cmd.exe", "/c", "dir", "|", "find", "/i", "Serial Number is"};
				}else if (OS == LINUX) {
					args = new String[] {"bash", "/", "dir", "|", "find", "/i", "Serial Number is"};
				}

				Process pro = Runtime.getRuntime().exec(args);

				InputStream output = pro.getInputStream();
				// Reset on each call so output from an earlier run is not reused.
				collector = new StringBuffer();

				//Create and start our inline class Thread
				ProcessStreamReader collectingReader = new ProcessStreamReader(output);
				Thread out = new Thread(collectingReader);
				out.start();
				// The reader thread must finish before collector is read, or the text could be
				// partial.
				out.join();

				String volumeNumber = collector.toString();
				// "... Serial Number is ABCD-1234" gives "ABCD-1234". Output with no space makes
				// lastIndexOf return -1, and substring throws; the Throwable catch then keeps
				// "unavailable".
				volumeNumber = volumeNumber.substring(volumeNumber.lastIndexOf(' '));
				serialNumber = volumeNumber.trim();

			} catch(IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (Throwable e) {	}
			return serialNumber;
		}

		class ProcessStreamReader implements Runnable {
			InputStream is;

			public ProcessStreamReader(InputStream is) {
				this.is = is;
			}

			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(is)); 
					String temp = null;

					//Read all output from the process input stream
					while((temp = in.readLine()) != null) {
						// readLine drops line breaks, so lines are joined with no separator. The
						// last space still comes before the serial.
						collector.append(temp);
					}
					is.close(); //Close input stream
				} catch(Exception e) {
					e.printStackTrace();
				}
			}//END RUN
		}//END CLASS
	}
}
