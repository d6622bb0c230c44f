// Stand-in for the promotion servers (ad services that can't be had): on loopback, it serves the
// files of a folder by the request's path and prints the body of each request posted to it. Runs
// reach it through -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
package com.example.promotion;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.ArrayList;

public class PromotionServer {
	public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
	private final HttpServer server;

	public PromotionServer(File folder, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			int status = 200;
			byte[] body = new byte[0];
			if ("POST".equals(exchange.getRequestMethod())) {
				String report = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				System.out.println("report: " + report);
				reports.add(report);
			} else {
				File file = new File(folder, exchange.getRequestURI().getPath());
				if (file.isFile()) {
					body = Files.readAllBytes(file.toPath());
				} else {
					status = 404;
				}
			}
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + status);
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Arguments: the folder to serve and the port. */
	public static void main(String[] args) throws IOException {
		PromotionServer server = new PromotionServer(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("serving " + args[0] + " on 127.0.0.1:" + server.port());
	}
}
