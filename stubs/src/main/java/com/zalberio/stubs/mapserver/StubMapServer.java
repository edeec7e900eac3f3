package com.zalberio.stubs.mapserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the outside map servers the WMS and image-builder layers talk to (the real
 * ones can't be had here). Listens on 127.0.0.1 only:
 * <ul>
 * <li>/wms: WMS 1.1.1 GetCapabilities (a minimal document) and GetMap;</li>
 * <li>/imagebuilder/image: the image of group, id, appid, ls, bbox, width, height;</li>
 * <li>/imagebuilder/metadata: 200 for any group.</li>
 * </ul>
 * Each image is the requested size, filled with the colour of the requested layers (or image
 * group) and framed in black, so that a caller can see it got the box it asked for.
 * Run: java com.zalberio.stubs.mapserver.StubMapServer [port] (default: a free port).
 */
public class StubMapServer
{
	private HttpServer server;

	/**
	 * Starts the server on 127.0.0.1.
	 * @param port the port, 0 for a free one
	 */
	public StubMapServer(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/wms", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map q = query(ex);
				String request = (String) q.get("REQUEST");
				if ("GetCapabilities".equalsIgnoreCase(request)) {
					send(ex, 200, "application/vnd.ogc.wms_xml",
						"<WMT_MS_Capabilities version=\"1.1.1\"><Service><Name>OGC:WMS</Name></Service></WMT_MS_Capabilities>".getBytes("UTF-8"));
				} else if ("GetMap".equalsIgnoreCase(request)) {
					sendImage(ex, (String) q.get("LAYERS"), q, "WIDTH", "HEIGHT", "BBOX", (String) q.get("FORMAT"));
				} else {
					send(ex, 400, "text/plain", ("Unsupported request " + request).getBytes("UTF-8"));
				}
			}
		});
		server.createContext("/imagebuilder/image", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map q = query(ex);
				if (q.get("id") == null || q.get("appid") == null) {
					send(ex, 403, "text/plain", "client id and application id required".getBytes("UTF-8"));
					return;
				}
				sendImage(ex, (String) q.get("group"), q, "width", "height", "bbox", "image/png");
			}
		});
		server.createContext("/imagebuilder/metadata", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map q = query(ex);
				send(ex, q.get("group") == null ? 404 : 200, "text/plain", ("group=" + q.get("group")).getBytes("UTF-8"));
			}
		});
		server.start();
	}

	/**
	 * @return the base URL, http://127.0.0.1:port
	 */
	public String getBaseUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
	}

	/**
	 * @return the fill colour used for images of these layers (or image group)
	 */
	public static Color colorFor(String layers)
	{
		int h = (layers == null) ? 0 : layers.hashCode();
		return new Color(64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f));
	}

	private static void sendImage(HttpExchange ex, String layers, Map q, String widthKey, String heightKey,
		String bboxKey, String format) throws IOException
	{
		int w;
		int h;
		try {
			w = Integer.parseInt((String) q.get(widthKey));
			h = Integer.parseInt((String) q.get(heightKey));
			if (((String) q.get(bboxKey)).split(",").length != 4) {
				throw new IllegalArgumentException(bboxKey);
			}
		}
		catch (RuntimeException e) {
			send(ex, 400, "text/plain", ("Bad size or box: " + e).getBytes("UTF-8"));
			return;
		}
		String type = (format == null) ? "image/png" : format;
		String imageIoName = type.endsWith("jpeg") || type.endsWith("jpg") ? "jpeg" : type.endsWith("gif") ? "gif" : "png";
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(colorFor(layers));
		g.fillRect(0, 0, w, h);
		g.setColor(Color.black);
		g.drawRect(0, 0, w - 1, h - 1);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, imageIoName, out);
		send(ex, 200, type, out.toByteArray());
	}

	private static Map query(HttpExchange ex) throws IOException
	{
		Map map = new HashMap();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null) {
			String[] pairs = raw.split("&");
			for (int i = 0; i < pairs.length; i++) {
				int eq = pairs[i].indexOf('=');
				if (eq > 0) {
					map.put(URLDecoder.decode(pairs[i].substring(0, eq), "UTF-8"), URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException
	{
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException
	{
		StubMapServer s = new StubMapServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("WMS:          " + s.getBaseUrl() + "/wms");
		System.out.println("Image server: " + s.getBaseUrl() + "/imagebuilder/image (metadata: /imagebuilder/metadata)");
	}
}
