/*
 * Tests the online version checker against a local HTTP server on a port the system picks. The
 * server serves three fixed bodies: a good version file, text that is not XML, and XML without a
 * version. versionAt builds a URL for a path on that port and returns what the checker reads. A
 * version is expected to be read exactly, and -1 is expected whenever the file cannot be fetched
 * or holds no version.
 */
package i.version;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class OnlineVersionCheckerTest {

	private static HttpServer server;

	private static void serve(String path, final String body) {
		server.createContext(path, new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				byte[] bytes = body.getBytes("UTF-8");
				// The body's byte length is sent in the headers, so the response has a fixed
				// length and is finished when the stream closes.
				exchange.sendResponseHeaders(200, bytes.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(bytes);
				}
			}
		});
	}

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serve("/version.xml", "<?xml version=\"1.0\"?>\n<version>1.44</version>\n");
		serve("/garbled.xml", "this is not a version file");
		serve("/empty.xml", "<release/>");
		server.start();
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	private static double versionAt(String path) throws Exception {
		return new OnlineVersionChecker().getLatestOnlineVersion(new URL("http://127.0.0.1:" + server.getAddress().getPort() + path));
	}

	@Test
	public void readsTheVersionFromTheFile() throws Exception {
		// A delta of 0.0 works because parsing "1.44" gives the same double as the literal.
		assertEquals(1.44, versionAt("/version.xml"), 0.0);
	}

	@Test
	public void aFileThatCannotBeReadOrHoldsNoVersionGivesMinusOne() throws Exception {
		// No context matches this path, so the server answers with an error instead of a body.
		assertEquals(-1.0, versionAt("/missing.xml"), 0.0);
		assertEquals(-1.0, versionAt("/garbled.xml"), 0.0);
		// The XML parses, but its root is not a version element.
		assertEquals(-1.0, versionAt("/empty.xml"), 0.0);
	}
}
