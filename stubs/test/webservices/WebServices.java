/*
 * Stand-in for the three web services Home and SpfTime ask, which can't be had here: Google's
 * geocoding (XML), TEMIS's UV index page and askgeo's time zone. One HTTP server on 127.0.0.1,
 * reached as the JVM's HTTP proxy, so the app's fixed http:// addresses stay as they are. Every
 * answer is computed from the request and gazetteer.csv beside this file.
 *
 * TEMIS: for seven days from today (UTC), the clear-sky UV index at local solar noon,
 * UVI = 12.5 * mu^2.42 * (ozone / 300)^-1.23, mu the cosine of the noon solar zenith angle from
 * the latitude and the day's declination (23.44 * sin(360 / 365 * (284 + day of year)) degrees),
 * 0 where the sun stays below the horizon. The ozone column follows a simple climatology:
 * 260 + 100 |sin lat| + 40 |sin lat| cos(2 pi (day - spring) / 365) DU, spring being day 80 in
 * the northern hemisphere and day 263 in the southern.
 *
 * The clock is the real one unless the system property webservices.now gives a fixed instant
 * (ISO 8601, for example 2026-12-15T11:30:00Z).
 */
package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers HTTP requests that reach it as a proxy, and serves only three hosts: geocoding XML, a UV
 * index HTML page and time zone XML, all built from the gazetteer rows that start() loads once, so
 * start() must run before any request is handled. handle picks the answer by host and path.
 * geocode for a point and timeZone both go through nearest, and temis and timeZone read the clock
 * through now().
 */
public class WebServices {

	static class Place {
		String locality, state, stateShort, country, countryShort, zone;
		double lat, lng;

		boolean northAmerica() {
			return countryShort.equals("US") || countryShort.equals("CA");
		}

		String formattedAddress() {
			if (northAmerica()) {
				return locality + ", " + stateShort + ", " + (countryShort.equals("US") ? "USA" : country);
			}
			return locality + ", " + country;
		}
	}

	private static HttpServer server;
	private static final List<Place> places = new ArrayList<>();

	/** Starts the server once and points the JVM's HTTP proxy at it. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			for (String line : Files.readAllLines(Paths.get("stubs/test/webservices/gazetteer.csv"))) {
				if (line.startsWith("#") || line.isBlank()) {
					continue;
				}
				String[] f = line.split(";");
				Place p = new Place();
				p.locality = f[0];
				p.state = f[1];
				p.stateShort = f[2];
				p.country = f[3];
				p.countryShort = f[4];
				p.lat = Double.parseDouble(f[5]);
				p.lng = Double.parseDouble(f[6]);
				p.zone = f[7];
				places.add(p);
			}
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", WebServices::handle);
			server.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
	}

	static Instant now() {
		String fixed = System.getProperty("webservices.now");
		return fixed == null ? Instant.now() : Instant.parse(fixed);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
		Map<String, String> query = query(uri.getRawQuery());
		String body;
		int code = 200;
		if ("maps.googleapis.com".equals(host) && uri.getPath().equals("/maps/api/geocode/xml")) {
			body = geocode(query);
		} else if ("www.temis.nl".equals(host) && uri.getPath().equals("/uvradiation/nrt/uvindex.php")) {
			body = temis(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
		} else if ("api.askgeo.com".equals(host) && uri.getPath().endsWith("/query.xml")) {
			body = timeZone(query.get("points"));
		} else {
			// Any other host gets a 404 here, whereas a real proxy would forward the request to
			// that host.
			code = 404;
			body = "not found";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", code == 200 && host.contains("temis") ? "text/html; charset=UTF-8" : "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> map = new LinkedHashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return map;
	}

	static String geocode(Map<String, String> query) {
		List<Place> found = new ArrayList<>();
		if (query.containsKey("address")) {
			for (Place p : places) {
				boolean all = true;
				for (String part : query.get("address").split(",")) {
					all &= p.formattedAddress().toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
				}
				if (all) {
					found.add(p);
				}
			}
		} else if (query.containsKey("latlng")) {
			// A reverse lookup always gives the single nearest gazetteer place, however far away,
			// while Google resolves the point itself and usually returns several results.
			Place nearest = nearest(query.get("latlng"));
			if (nearest != null) {
				found.add(nearest);
			}
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<GeocodeResponse>\n");
		// With neither address nor latlng in the query, this answers ZERO_RESULTS, where Google's
		// geocoder answers INVALID_REQUEST.
		xml.append(" <status>").append(found.isEmpty() ? "ZERO_RESULTS" : "OK").append("</status>\n");
		for (Place p : found) {
			xml.append(" <result>\n  <formatted_address>").append(p.formattedAddress()).append("</formatted_address>\n");
			component(xml, p.locality, p.locality, "locality");
			component(xml, p.state, p.stateShort, "administrative_area_level_1");
			component(xml, p.country, p.countryShort, "country");
			xml.append("  <geometry>\n   <location>\n    <lat>").append(p.lat).append("</lat>\n    <lng>")
					.append(p.lng).append("</lng>\n   </location>\n  </geometry>\n </result>\n");
		}
		return xml.append("</GeocodeResponse>\n").toString();
	}

	private static void component(StringBuilder xml, String longName, String shortName, String type) {
		xml.append("  <address_component>\n   <long_name>").append(longName).append("</long_name>\n   <short_name>")
				.append(shortName).append("</short_name>\n   <type>").append(type)
				.append("</type>\n   <type>political</type>\n  </address_component>\n");
	}

	/** The nearest place on the great circle to "lat,lng", or null when it is no point on earth. */
	static Place nearest(String point) {
		double lat, lng;
		try {
			String[] f = point.split(",");
			lat = Math.toRadians(Double.parseDouble(f[0].trim()));
			lng = Math.toRadians(Double.parseDouble(f[1].trim()));
		} catch (RuntimeException e) {
			return null;
		}
		if (Math.abs(lat) > Math.PI / 2 || Math.abs(lng) > Math.PI) {
			return null;
		}
		Place best = null;
		double bestAngle = Double.MAX_VALUE;
		for (Place p : places) {
			double pLat = Math.toRadians(p.lat);
			double cos = Math.sin(lat) * Math.sin(pLat) + Math.cos(lat) * Math.cos(pLat) * Math.cos(lng - Math.toRadians(p.lng));
			double angle = Math.acos(Math.max(-1, Math.min(1, cos)));
			if (angle < bestAngle) {
				bestAngle = angle;
				best = p;
			}
		}
		return best;
	}

	static double uvIndex(double latitude, int dayOfYear) {
		double declination = Math.toRadians(23.44 * Math.sin(Math.toRadians(360.0 / 365 * (284 + dayOfYear))));
		double phi = Math.toRadians(latitude);
		double mu = Math.max(0, Math.sin(phi) * Math.sin(declination) + Math.cos(phi) * Math.cos(declination));
		return 12.5 * Math.pow(mu, 2.42) * Math.pow(ozone(latitude, dayOfYear) / 300, -1.23);
	}

	static double ozone(double latitude, int dayOfYear) {
		double s = Math.abs(Math.sin(Math.toRadians(latitude)));
		int spring = latitude >= 0 ? 80 : 263;
		return 260 + 100 * s + 40 * s * Math.cos(2 * Math.PI * (dayOfYear - spring) / 365);
	}

	/** Seven days of data, or a page without data for a point that is not on earth. */
	static String temis(double lat, double lon) {
		StringBuilder html = new StringBuilder("<html><body><dl>\n");
		LocalDate today = now().atZone(ZoneOffset.UTC).toLocalDate();
		DateTimeFormatter day = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
		for (int i = 0; i < 7 && Math.abs(lat) <= 90 && Math.abs(lon) <= 180; i++) {
			LocalDate date = today.plusDays(i);
			html.append("<dt>").append(date).append("</dt>");
			html.append("<dd align=\"right\" nowrap>").append(date.format(day)).append("</dd>");
			html.append(String.format(Locale.ROOT, "<dd align=\"right\" nowrap>%.1f</dd>", uvIndex(lat, date.getDayOfYear())));
			html.append(String.format(Locale.ROOT, "<dd align=\"right\" nowrap>%.1f DU</dd>\n", ozone(lat, date.getDayOfYear())));
		}
		return html.append("</dl></body></html>\n").toString();
	}

	static String timeZone(String points) {
		Place p = points == null ? null : nearest(points);
		if (p == null) {
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response code=\"1\" message=\"points do not parse\"/>\n";
		}
		ZonedDateTime local = now().atZone(ZoneId.of(p.zone));
		boolean dst = local.getZone().getRules().isDaylightSavings(local.toInstant());
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response code=\"0\" message=\"ok\">\n <data>\n"
				+ "  <TimeZone InDstNow=\"" + dst + "\" TimeZoneId=\"" + p.zone + "\"/>\n"
				+ "  <Astronomy CurrentDateTimeIso8601=\""
				+ local.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx")) + "\"/>\n"
				+ " </data>\n</response>\n";
	}
}
