/*
 * Part of the stand-in for the Traclytics backend (see Server): the demo tractor's GPS points, read from
 * demo-track.csv, and what the backend computes from them for a day: patches (field work, up to 10 km/h),
 * commutes, the day summary, the compressed route details and replay, tracking strings, replay events and
 * security alerts. The encodings are the ones the app's PolylineCodec and TractorDataHelper decode.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class Track {
    static final double OVERSPEED_KMH = 30, WORK_KMH = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*_+|:<>?-=.,/";

    static class Point {
        LocalDateTime time;
        double lat, lon, speed, rpm, fuel;
        boolean power;

        /** 0 engine off, 1 idling, 2 moving */
        int status() {
            return rpm == 0 ? 0 : speed < 1 ? 1 : 2;
        }

        /** The device's status word, read by the app bit by bit from the right: 0 engine on, 2 moving, 3 at working speed (on a job), 4 powered. */
        int statusWord() {
            return (rpm > 0 ? 1 : 0) | (status() == 2 ? 4 : 0) | (status() == 2 && speed <= WORK_KMH ? 8 : 0) | (power ? 16 : 0);
        }
    }

    final List<Point> points = new ArrayList<>();

    /** A tractor that has sent no points. */
    Track() {
    }

    Track(Path csv) throws IOException {
        for (String line : Files.readAllLines(csv)) {
            if (line.startsWith("#") || line.isEmpty()) continue;
            String[] f = line.split(",");
            Point p = new Point();
            p.time = LocalDate.now().minusDays(Long.parseLong(f[0])).atTime(LocalTime.parse(f[1]));
            p.lat = Double.parseDouble(f[2]);
            p.lon = Double.parseDouble(f[3]);
            p.speed = Double.parseDouble(f[4]);
            p.rpm = Double.parseDouble(f[5]);
            p.fuel = Double.parseDouble(f[6]);
            p.power = f[7].equals("1");
            points.add(p);
        }
    }

    List<Point> day(LocalDate day) {
        List<Point> result = new ArrayList<>();
        for (Point p : points) if (p.time.toLocalDate().equals(day)) result.add(p);
        return result;
    }

    /** Runs of moving points: field work (patches) or commutes; ids are unique per day. */
    static List<List<Point>> segments(List<Point> day, boolean work) {
        List<List<Point>> result = new ArrayList<>();
        List<Point> run = new ArrayList<>();
        for (Point p : day) {
            if (p.status() == 2 && (p.speed <= WORK_KMH) == work) {
                run.add(p);
            } else {
                if (run.size() > 1) result.add(run);
                run = new ArrayList<>();
            }
        }
        if (run.size() > 1) result.add(run);
        return result;
    }

    static int segmentId(LocalDate day, boolean work, int index) {
        return (int) day.toEpochDay() * 100 + (work ? 0 : 50) + index;
    }

    static double meters(Point a, Point b) {
        double dLat = Math.toRadians(b.lat - a.lat), dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742000 * Math.asin(Math.sqrt(h));
    }

    static long seconds(Point a, Point b) {
        return java.time.Duration.between(a.time, b.time).getSeconds();
    }

    /** Area in m² of the convex hull of the points. */
    static double area(List<Point> pts) {
        List<double[]> xy = new ArrayList<>();
        for (Point p : pts) xy.add(new double[]{p.lon * 111320 * Math.cos(Math.toRadians(pts.get(0).lat)), p.lat * 110540});
        xy.sort((a, b) -> a[0] != b[0] ? Double.compare(a[0], b[0]) : Double.compare(a[1], b[1]));
        List<double[]> hull = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            int start = hull.size();
            for (int i = 0; i < xy.size(); i++) {
                double[] c = xy.get(pass == 0 ? i : xy.size() - 1 - i);
                while (hull.size() >= start + 2) {
                    double[] a = hull.get(hull.size() - 2), b = hull.get(hull.size() - 1);
                    if ((b[0] - a[0]) * (c[1] - a[1]) - (b[1] - a[1]) * (c[0] - a[0]) > 0) break;
                    hull.remove(hull.size() - 1);
                }
                hull.add(c);
            }
            hull.remove(hull.size() - 1);
        }
        double sum = 0;
        for (int i = 0; i < hull.size(); i++) {
            double[] a = hull.get(i), b = hull.get((i + 1) % hull.size());
            sum += a[0] * b[1] - b[0] * a[1];
        }
        return Math.abs(sum) / 2;
    }

    static JSONArray coordinate(Point p) {
        return new JSONArray(java.util.Arrays.asList(p.lat, p.lon));
    }

    static int computationId(LocalDate day, Set<Integer> deleted) {
        int id = 1;
        for (int patch : deleted) if (patch / 100 == day.toEpochDay()) id++;
        return id;
    }

    /** The day summary the app stores as DaySummary, or null when the tractor sent nothing that day. */
    JSONObject summary(int devicePk, LocalDate day, Set<Integer> deleted, java.util.Map<Integer, String> tags,
                       double tankLitres) {
        List<Point> pts = day(day);
        if (pts.isEmpty()) return null;
        JSONObject patches = Server.table("id", "running_time", "patch_area", "lon_centroid", "lat_centroid",
                "boundary_radius_avg", "fuel_consumed", "patch_tags");
        JSONObject commutes = Server.table("id", "start", "p20", "p40", "p60", "p80", "end");
        double area = 0, distance = 0, maxFuel = 0, minFuel = 100, used = 0;
        long jobTime = 0, haulageTime = 0, idlingTime = 0;
        List<List<Point>> work = segments(pts, true);
        for (int i = 0; i < work.size(); i++) {
            int id = segmentId(day, true, i);
            if (deleted.contains(id)) continue;
            List<Point> s = work.get(i);
            double lat = 0, lon = 0, radius = 0, patchArea = area(s);
            for (Point p : s) {
                lat += p.lat / s.size();
                lon += p.lon / s.size();
            }
            Point centre = new Point();
            centre.lat = lat;
            centre.lon = lon;
            for (Point p : s) radius += meters(centre, p) / s.size();
            long time = seconds(s.get(0), s.get(s.size() - 1));
            area += patchArea;
            jobTime += time;
            Server.append(patches, "id", id, "running_time", time, "patch_area", patchArea, "lon_centroid", lon,
                    "lat_centroid", lat, "boundary_radius_avg", radius,
                    "fuel_consumed", Math.max(0, s.get(0).fuel - s.get(s.size() - 1).fuel) * tankLitres / 100,
                    "patch_tags", tags.getOrDefault(id, ""));
        }
        List<List<Point>> roads = segments(pts, false);
        for (int i = 0; i < roads.size(); i++) {
            List<Point> s = roads.get(i);
            haulageTime += seconds(s.get(0), s.get(s.size() - 1));
            Server.append(commutes, "id", segmentId(day, false, i), "start", coordinate(s.get(0)),
                    "p20", coordinate(s.get(s.size() / 5)), "p40", coordinate(s.get(s.size() * 2 / 5)),
                    "p60", coordinate(s.get(s.size() * 3 / 5)), "p80", coordinate(s.get(s.size() * 4 / 5)),
                    "end", coordinate(s.get(s.size() - 1)));
        }
        for (int i = 0; i < pts.size(); i++) {
            Point p = pts.get(i);
            maxFuel = Math.max(maxFuel, p.fuel);
            minFuel = Math.min(minFuel, p.fuel);
            if (i == 0) continue;
            Point prev = pts.get(i - 1);
            if (p.status() == 2) distance += meters(prev, p);
            if (prev.status() == 1) idlingTime += seconds(prev, p);
            used += Math.max(0, prev.fuel - p.fuel);
        }
        return Server.o("computation_id", computationId(day, deleted), "details_flag", 1, "device_fk_id", devicePk,
                "area", area, "idling_time", idlingTime, "job_time", jobTime, "distance", distance,
                "haulage_time", haulageTime, "total_fuel", used, "total_fuel_lit", used * tankLitres / 100,
                "fuel_params", Server.o("max", maxFuel, "min", minFuel), "patches", patches, "commutes", commutes);
    }

    /** The fuel of the last days: summed day summaries, and the refuels, thefts (a drop with the engine off) and low-fuel alerts. */
    JSONObject fuelStats(int devicePk, int days, Set<Integer> deleted, java.util.Map<Integer, String> tags, double tankLitres) {
        double area = 0, distance = 0, total = 0, work = 0;
        for (int d = 0; d < days; d++) {
            JSONObject s = summary(devicePk, LocalDate.now().minusDays(d), deleted, tags, tankLitres);
            if (s == null) continue;
            area += s.optDouble("area");
            distance += s.optDouble("distance");
            total += s.optDouble("total_fuel_lit");
            JSONArray fuel = s.optJSONObject("patches").optJSONArray("fuel_consumed");
            for (int i = 0; i < fuel.length(); i++) work += fuel.optDouble(i);
        }
        JSONArray refuel = new JSONArray(), theft = new JSONArray(), low = new JSONArray();
        LocalDateTime since = LocalDate.now().minusDays(days - 1).atStartOfDay();
        for (int i = 1; i < points.size(); i++) {
            Point prev = points.get(i - 1), p = points.get(i);
            if (p.time.isBefore(since)) continue;
            String at = p.time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            if (p.fuel - prev.fuel >= 5) refuel.put(at);
            else if (prev.fuel - p.fuel >= 5 && p.rpm == 0) theft.put(at);
            if (p.fuel < 15 && prev.fuel >= 15) low.put(at);
        }
        return Server.o("area", area, "distance", distance, "total_fuel", total, "patch_fuel", work,
                "commute_fuel", Math.max(0, total - work), "refuel", refuel, "theft", theft, "lowfuel", low);
    }

    /** The route details in the compressed form TractorDataHelper.decompressData expands (details_flag 1). */
    JSONObject details(int devicePk, LocalDate day, Set<Integer> deleted) {
        List<Point> pts = day(day);
        if (pts.isEmpty()) return null;
        JSONObject patches = groups(segments(pts, true), day, true, deleted);
        JSONObject commutes = groups(segments(pts, false), day, false, deleted);
        StringBuilder lats = new StringBuilder(), lons = new StringBuilder(), ts = new StringBuilder(),
                status = new StringBuilder();
        long[] lat = new long[pts.size()], lon = new long[pts.size()];
        for (int i = 0; i < pts.size(); i++) {
            lat[i] = Math.round(pts.get(i).lat * 1e5);
            lon[i] = Math.round(pts.get(i).lon * 1e5);
            ts.append(base36(i == 0 ? 0 : seconds(pts.get(i - 1), pts.get(i))));
        }
        deltas(lat, 36, lats);
        deltas(lon, 36, lons);
        for (int i = 0, run = 1; i < pts.size(); i++, run++) {
            if (i == pts.size() - 1 || pts.get(i + 1).status() != pts.get(i).status()) {
                status.append(pts.get(i).status()).append(counts(run));
                run = 0;
            }
        }
        return Server.o("computation_id", computationId(day, deleted), "device_fk_id", devicePk,
                "patches", patches, "commutes", commutes, "replay", Server.o("ref_lat", pts.get(0).lat,
                        "ref_lon", pts.get(0).lon, "ref_ts", utc(pts.get(0).time, "yyyy-MM-dd HH:mm:ss"), "lats", lats, "lons", lons,
                        "ts", ts, "status", status));
    }

    private static JSONObject groups(List<List<Point>> segments, LocalDate day, boolean work, Set<Integer> deleted) {
        JSONArray ids = new JSONArray(), latRefs = new JSONArray(), lonRefs = new JSONArray();
        StringBuilder lats = new StringBuilder(), lons = new StringBuilder();
        for (int i = 0; i < segments.size(); i++) {
            int id = segmentId(day, work, i);
            if (deleted.contains(id)) continue;
            List<Point> s = segments.get(i);
            long[] lat = new long[s.size()], lon = new long[s.size()];
            for (int k = 0; k < s.size(); k++) {
                lat[k] = Math.round(s.get(k).lat * 1e6);
                lon[k] = Math.round(s.get(k).lon * 1e6);
            }
            ids.put(id);
            latRefs.put(Double.valueOf(lat[0] / 1e6));
            lonRefs.put(Double.valueOf(lon[0] / 1e6));
            deltas(lat, 40, lats);
            deltas(lon, 40, lons);
            lats.append(',');
            lons.append(',');
        }
        return Server.o("id", ids, "lat", lats, "lon", lons, "ref", new JSONArray().put(latRefs).put(lonRefs));
    }

    /** Each value as the step from the one before, all raised by the same base so none is negative. */
    private static void deltas(long[] values, int radix, StringBuilder out) {
        long base = 0;
        for (int i = 1; i < values.length; i++) base = Math.max(base, values[i - 1] - values[i]);
        for (int i = 0; i < values.length; i++) {
            long value = base + (i == 0 ? 0 : values[i] - values[i - 1]);
            out.append(radix == 36 ? base36(value) : base40(value));
        }
    }

    /** Base 36, the last digit marked by adding 36 (PolylineCodec.parseDigits). */
    private static String base36(long value) {
        String digits = Long.toString(value, 36);
        int last = Character.digit(digits.charAt(digits.length() - 1), 36);
        return digits.substring(0, digits.length() - 1) + DIGITS.charAt(36 + last);
    }

    /** Base 40, every digit but the last marked by adding 40 (PolylineCodec.decodeValues). */
    private static String base40(long value) {
        StringBuilder s = new StringBuilder().append(DIGITS.charAt((int) (value % 40)));
        for (value /= 40; value > 0; value /= 40) s.insert(0, DIGITS.charAt((int) (value % 40) + 40));
        return s.toString();
    }

    /** A run length in base 36 with the letters PolylineCodec.decodeCounts reads. */
    private static String counts(long value) {
        StringBuilder s = new StringBuilder();
        for (; value > 0; value /= 36) s.insert(0, DIGITS.charAt((int) (value % 36) + 10));
        return s.toString();
    }

    /** The realtime string of TractorDataHelper.decompressRealtimeJson (base 25, time from 20190101000000). */
    static String realtime(Point p, Point before, double baseLat, double baseLon) {
        double bearing = before == null ? 0 : (Math.toDegrees(Math.atan2(p.lon - before.lon, p.lat - before.lat)) + 360) % 360;
        long[] values = {Math.round(p.fuel * 100), Math.round((p.lat - baseLat) * 1e6), 0,
                Math.round((p.lon - baseLon) * 1e6), Math.round(bearing), Math.round(p.rpm), Math.round(p.speed),
                p.statusWord(), Long.parseLong(p.time.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))) - 20190101000000L};
        StringBuilder s = new StringBuilder();
        for (long value : values) s.append('Z').append(Long.toString(value, 25));
        return s.toString();
    }

    static final String[] ALERT_TITLES = {"", "Device unplugged", "Over-speeding", "Outside the geofence", "Moved during curfew"};

    /** Security alerts of one type (1 unplugged, 2 over-speeding, 3 geofence, 4 curfew): where each episode began. */
    List<JSONObject> alerts(int devicePk, LocalDate day, int type, String curfewStart, String curfewEnd,
                            List<JSONObject> geofences) {
        List<JSONObject> result = new ArrayList<>();
        boolean before = false;
        for (Point p : points) {
            if (day != null && !p.time.toLocalDate().equals(day)) continue;
            JSONObject fence = null;
            boolean hit;
            if (type == 1) {
                hit = !p.power;
            } else if (type == 2) {
                hit = p.speed > OVERSPEED_KMH;
            } else if (type == 3) {
                hit = !geofences.isEmpty();
                for (JSONObject g : geofences) {
                    Point centre = new Point();
                    centre.lat = g.optDouble("lat");
                    centre.lon = g.optDouble("lng");
                    fence = g;
                    hit &= meters(centre, p) > g.optDouble("radius") * 1000;
                }
            } else {
                LocalTime t = p.time.toLocalTime(), start = LocalTime.parse(curfewStart), end = LocalTime.parse(curfewEnd);
                hit = p.status() == 2 && (start.isBefore(end) ? !t.isBefore(start) && t.isBefore(end)
                        : !t.isBefore(start) || t.isBefore(end));
            }
            if (hit && !before) {
                result.add(Server.o("id", p.time.toLocalDate().toEpochDay() * 100000 + type * 10000 + result.size(),
                        "alert_id", type, "time_stamp", utc(p.time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "title", ALERT_TITLES[type],
                        "description", ALERT_TITLES[type] + " at " + p.time.toLocalTime(), "latitude", p.lat,
                        "longitude", p.lon, "center_latitude", fence == null ? 0 : fence.optDouble("lat"),
                        "center_longitude", fence == null ? 0 : fence.optDouble("lng"),
                        "radius", fence == null ? 0 : fence.optDouble("radius"), "speed", Math.round(p.speed),
                        "alert_icon_url", "", "device_id", devicePk, "is_enabled", true));
            }
            before = hit;
        }
        return result;
    }

    /** Events on the day's replay: engine started, engine stopped, over-speeding began. */
    JSONArray replayEvents(int devicePk, LocalDate day) {
        JSONArray events = new JSONArray();
        Point before = null;
        for (Point p : day(day)) {
            String name = null;
            int id = 0;
            if (before != null && before.rpm == 0 && p.rpm > 0) {
                name = "Engine started";
                id = 1;
            } else if (before != null && before.rpm > 0 && p.rpm == 0) {
                name = "Engine stopped";
                id = 2;
            } else if (p.speed > OVERSPEED_KMH && (before == null || before.speed <= OVERSPEED_KMH)) {
                name = "Over-speeding";
                id = 3;
            }
            if (name != null) {
                events.put(Server.o("id", day.toEpochDay() * 1000 + events.length(), "device_fk_id", devicePk,
                        "day", day.toString(), "event_id", id, "event_name", name, "time_stamp", p.time.format(TIME),
                        "latitude", p.lat, "longitude", p.lon, "show_user", true, "created_at", p.time.format(TIME),
                        "is_active", true, "color", id == 3 ? "#D32F2F" : "#388E3C", "event_title", name,
                        "event_video", "", "event_icon_image", "", "event_description", name + " at " + p.time.toLocalTime(),
                        "succ_alert_window_mins", 0, "show_icon", true, "status", p.status(), "speed", Math.round(p.speed)));
            }
            before = p;
        }
        return events;
    }

    static String utc(LocalDateTime time, String pattern) {
        return time.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern(pattern));
    }
}
