/*
 * STAND-IN for the vendor's version server (www.vendor.example), which cannot be had here.
 * It answers every request, whatever its path, with the version file that i.version.OnlineVersionChecker
 * reads: the file the user names, or <version>N</version> for a version number given instead.
 * i-chart reaches it through the JVM's standard proxy settings (see the README).
 *
 * Run: java stubs/versionserver/VersionServer.java PORT VERSION-OR-FILE
 */
package versionserver;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

public final class VersionServer {

    private VersionServer() {
    }

    public static void main(final String[] args) throws Exception {
        final File file = new File(args[1]);
        final byte[] versionFile = file.isFile() ? Files.readAllBytes(file.toPath())
                : ("<version>" + args[1] + "</version>\n").getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/xml");
            exchange.sendResponseHeaders(200, versionFile.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(versionFile);
            }
        });
        server.start();
        System.out.println("Serving the version file on port " + server.getAddress().getPort());
    }
}
