// Stand-in for the wall's ad server (adv.adwall.example), which can't be had here.
// Answers /remoting/getwallsettings.php over HTTPS with the settings JSON read from a file (500 when it can't be read),
// and keeps the last query it got. Its key is the JVM's javax.net.ssl.keyStore (the build makes target/adserver.p12).
// Runs alone: java -Djavax.net.ssl.keyStore=target/adserver.p12 -Djavax.net.ssl.keyStorePassword=adserver \
//   stubs/adserver/adserver/AdServer.java [port] [settings file]
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

public class AdServer {
	private final HttpsServer server;
	private final Path settingsFile;
	private volatile String lastQuery;

	public AdServer(int port, Path settingsFile) throws IOException, GeneralSecurityException {
		this.settingsFile = settingsFile;
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/remoting/getwallsettings.php", this::answerSettings);
	}

	private void answerSettings(HttpExchange exchange) throws IOException {
		lastQuery = exchange.getRequestURI().getRawQuery();
		byte[] body;
		int status = 200;
		try {
			body = Files.readAllBytes(settingsFile);
		} catch (IOException e) {
			status = 500;
			body = e.toString().getBytes("UTF-8");
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public AdServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** The query string of the last request, or null before any. */
	public String getLastQuery() {
		return lastQuery;
	}

	public static void main(String[] args) throws IOException, GeneralSecurityException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
		Path file = Path.of(args.length > 1 ? args[1] : "stubs/wallsettings.json");
		new AdServer(port, file).start();
		System.out.println("Ad server stand-in on 127.0.0.1:" + port + ", answering with " + file);
	}
}
