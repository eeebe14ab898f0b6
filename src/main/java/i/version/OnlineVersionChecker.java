package i.version;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.NodeList;

/**
 * Reads the latest version number of a product from a version file online,
 * in the form <code>&lt;version&gt;1.44&lt;/version&gt;</code>.
 *
 */
public class OnlineVersionChecker {

	private static final Logger _logger = Logger.getLogger(OnlineVersionChecker.class.getName());

	/**
	 * @param versionFile the URL of the version file
	 * @return the version number in the file, -1.0 when the file cannot be read or holds none
	 */
	public double getLatestOnlineVersion(URL versionFile) {
		// The stream is closed whatever the outcome.
		try (InputStream in = versionFile.openStream()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// A file with a document type declaration fails to parse and yields -1.0.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); // a version file has no document type
			NodeList versions = factory.newDocumentBuilder().parse(in).getElementsByTagName("version");
			// Only the first version element counts. With none, item(0) is null, and the catch
			// below returns -1.0.
			return Double.parseDouble(versions.item(0).getTextContent().trim());
		} catch (Exception e) {
			_logger.warn("Cannot read the version file " + versionFile + ": " + e);
			return -1.0;
		}
	}
}
