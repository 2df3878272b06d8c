/*
 * Stand-in for the love server at lovequotes.example, which cannot be had here.
 * GET /love?q=<Sign>-d-<Name>,<Sign>-d-<Name> answers two lines: a percentage from 0 to 100 and
 * a message, both computed from the two signs and names; a query it cannot read gets HTTP 400.
 * Run: java stubs/lovequotes/LoveServer.java [port]   (port 8080 when none is given)
 */
package lovequotes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class LoveServer {

	// In zodiac order, so that index % 4 gives the element: fire, earth, air, water.
	static final List<String> SIGNS = Arrays.asList("Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
			"Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces");

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(port);
		System.out.println("Love server listening on 127.0.0.1:" + port);
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/love", LoveServer::handle);
		server.start();
		return server;
	}

	static void handle(HttpExchange exchange) throws IOException {
		String reply = answer(exchange.getRequestURI().getQuery());
		byte[] body = (reply == null ? "Query not understood" : reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(reply == null ? 400 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The reply for a query such as "q=Aries-d-Ann,Leo-d-Bob", or null when it cannot be read. */
	public static String answer(String query) {
		if (query == null || !query.startsWith("q=")) {
			return null;
		}
		String[] people = query.substring(2).split(",", -1);
		if (people.length != 2) {
			return null;
		}
		String[] first = people[0].split("-d-", 2);
		String[] second = people[1].split("-d-", 2);
		if (first.length != 2 || second.length != 2 || !SIGNS.contains(first[0]) || !SIGNS.contains(second[0])
				|| first[1].trim().isEmpty() || second[1].trim().isEmpty()) {
			return null;
		}
		int percentage = signScore(first[0], second[0]) + nameScore(first[1] + second[1]);
		return percentage + "\n" + message(percentage, first[1], second[1]);
	}

	/** 40 for the same element, 30 for fire with air or earth with water, 15 otherwise. */
	static int signScore(String sign1, String sign2) {
		int difference = Math.abs(SIGNS.indexOf(sign1) % 4 - SIGNS.indexOf(sign2) % 4);
		return difference == 0 ? 40 : difference == 2 ? 30 : 15;
	}

	/** 0 to 60, from how often the letters of LOVES come up in both names and from all their letters. */
	static int nameScore(String names) {
		int loves = 0;
		int sum = 0;
		for (char c : names.toUpperCase().toCharArray()) {
			if ("LOVES".indexOf(c) >= 0) {
				loves++;
			}
			sum += c;
		}
		return (loves * 7 + sum) % 61;
	}

	static String message(int percentage, String name1, String name2) {
		String couple = name1.trim() + " and " + name2.trim();
		if (percentage >= 80) {
			return couple + " are made for each other.";
		} else if (percentage >= 60) {
			return couple + " share a warm and lasting bond.";
		} else if (percentage >= 40) {
			return couple + " can make it work with a little care.";
		}
		return couple + " will find love a challenge, but opposites attract.";
	}
}
