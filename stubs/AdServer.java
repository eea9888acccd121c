import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the ad server, which can't be had here; run beside the emulator with
 * `java stubs/AdServer.java [port]` (8089 by default). The MIDlet's Ad-URL attribute points at
 * it, and the emulator's HTTP proxy too, so it also answers for the ad host. A request for the
 * image gets a one-colour PNG; any other request gets an ad page with two single-quoted links on
 * the ad host: the click target, which carries the request's parameters, then the image.
 */
public class AdServer {
	static final String AD_HOST = "http://www.aditute.com/openx-server/www/";

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			byte[] body;
			if (exchange.getRequestURI().getPath().endsWith("/ad.png")) {
				BufferedImage image = new BufferedImage(400, 240, BufferedImage.TYPE_INT_RGB);
				Graphics g = image.getGraphics();
				g.setColor(new Color(0x2060c0));
				g.fillRect(0, 0, 400, 240);
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(image, "png", png);
				body = png.toByteArray();
			} else {
				body = ("<a href='" + AD_HOST + "delivery/ck.php?" + exchange.getRequestURI().getRawQuery()
						+ "'><img src='" + AD_HOST + "delivery/ad.png'></a>").getBytes("ISO-8859-1");
			}
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
	}
}
