/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Nearby POI search over a small list of made-up places read from the data file
 * stubs/baidumap/pois.txt (relative to the working directory, which is the project root in
 * tests), or from "pois.txt" on the class path when that file is not there. Lines are
 * "name|address|latitude|longitude"; blank lines and lines starting with # are skipped.
 * A place matches when its name or address contains the keyword and it lies within the radius
 * of the center (haversine distance). Matches keep the file order and are cut into pages. The
 * result is delivered at once, on the calling thread.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * POI search of the stand-in.
 */
public class PoiSearch {

    private static final String DATA_FILE = "stubs/baidumap/pois.txt";
    private static final String DATA_RESOURCE = "pois.txt";
    private static final double EARTH_RADIUS_METERS = 6371000;

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Searches and hands the page to the listener before returning; false when none is set. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (listener == null) {
            return false;
        }
        List<PoiInfo> matches = new ArrayList<>();
        for (PoiInfo poi : loadPlaces()) {
            boolean keywordMatches = option.keyword == null
                    || poi.name.contains(option.keyword) || poi.address.contains(option.keyword);
            if (keywordMatches && option.location != null
                    && distance(option.location, poi.location) <= option.radius) {
                matches.add(poi);
            }
        }
        int capacity = Math.max(1, option.pageCapacity);
        int from = option.pageNum * capacity;
        PoiResult result;
        if (option.pageNum < 0 || from >= matches.size()) {
            result = new PoiResult(null);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result = new PoiResult(new ArrayList<>(matches.subList(from, Math.min(from + capacity, matches.size()))));
        }
        listener.onGetPoiResult(result);
        return true;
    }

    /** Drops the listener. */
    public void destroy() {
        listener = null;
    }

    /** Great-circle distance in meters. */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Reads the data file; an empty list when it cannot be found or read. */
    private static List<PoiInfo> loadPlaces() {
        List<PoiInfo> places = new ArrayList<>();
        try (InputStream in = openData()) {
            if (in == null) {
                return places;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\\|");
                if (parts.length < 4) {
                    continue;
                }
                PoiInfo poi = new PoiInfo();
                poi.name = parts[0].trim();
                poi.address = parts[1].trim();
                poi.location = new LatLng(Double.parseDouble(parts[2].trim()), Double.parseDouble(parts[3].trim()));
                places.add(poi);
            }
        } catch (IOException | NumberFormatException e) {
            return new ArrayList<>();
        }
        return places;
    }

    private static InputStream openData() throws IOException {
        File file = new File(DATA_FILE);
        if (file.isFile()) {
            return new FileInputStream(file);
        }
        ClassLoader loader = PoiSearch.class.getClassLoader();
        return loader != null ? loader.getResourceAsStream(DATA_RESOURCE) : null;
    }
}
