/*
 * Parses an M3U-style playlist stream into in-memory categories and streams, and answers each
 * query by scanning those lists. load must run before any query returns results. It builds new
 * lists and swaps the static references only after the whole stream has been read. Each query goes
 * through find or findCategories, which keep the items whose name contains the text and that pass
 * a rule supplied by the query.
 */
package database;

import android.content.Context;

import io.realm.p0_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.StreamModel;

/**
 * Queries over the content that the current playlist loaded. The Realm database is not rebuilt:
 * the loaded categories and streams are kept in memory. A name matches when it contains the text,
 * ignoring case; sort order 0 keeps playlist order and any other value sorts by name.
 */
public class RealmController {
    static final Pattern GROUP_TITLE = Pattern.compile("group-title=\"([^\"]*)\"");
    /**
     * volatile so that a load on a background thread publishes the new list references to readers
     * on other threads; load replaces these lists and nothing modifies them afterwards.
     */
    static volatile List<CategoryModel> categories = new ArrayList<>();
    static volatile List<StreamModel> streams = new ArrayList<>();

    public static void load(InputStream input) throws IOException {
        Map<String, CategoryModel> loadedCategories = new LinkedHashMap<>();
        List<StreamModel> loadedStreams = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        // Entry waiting for its URL, taken from the last #EXTINF line; null means a URL line has
        // no header and is skipped.
        StreamModel stream = null;
        String group = "";
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                // A second #EXTINF before any URL replaces the waiting entry, so the first entry
                // is dropped.
                stream = new StreamModel();
                // The name is everything after the last comma, so '#EXTINF:-1,Foo, Bar' gives
                // 'Bar'.
                stream.name = line.substring(line.lastIndexOf(',') + 1).trim();
                // Any catchup= attribute marks the stream as catch-up, whatever its value.
                stream.catchUp = line.contains("catchup=");
                Matcher matcher = GROUP_TITLE.matcher(line);
                group = matcher.find() ? matcher.group(1) : "";
            } else if (stream != null && !line.isEmpty() && !line.startsWith("#")) {
                // Only the first non-empty line after a header that does not start with # becomes
                // its URL; blank and # lines in between are skipped.
                stream.url = line;
                // The type comes from the URL path: /movie/ gives 1, /series/ gives 2, anything
                // else 0; /movie/ wins if both appear.
                int type = line.contains("/movie/") ? 1 : line.contains("/series/") ? 2 : 0;
                // Copied into a local because group is reassigned and the lambda below needs an
                // effectively final variable.
                String name = group;
                stream.contentType = type;
                // The id joins type and group, so a group 'News' that holds both live and movie
                // streams yields two categories, '0:News' and '1:News'.
                stream.categoryId = type + ":" + name;
                // LinkedHashMap keeps categories in first-seen order and keeps only the first
                // CategoryModel for each id.
                loadedCategories.computeIfAbsent(stream.categoryId, id -> new CategoryModel(id, name, type));
                loadedStreams.add(stream);
                stream = null;
            }
        }
        // An IOException while reading leaves the previous content in place, because both
        // assignments come after the loop.
        categories = new ArrayList<>(loadedCategories.values());
        streams = loadedStreams;
    }

    static boolean matches(String name, String text) {
        // Case-insensitive substring test; empty text matches every name.
        return name.toLowerCase().contains(text.toLowerCase());
    }

    static p0_2<StreamModel> find(String text, int sort, Predicate<StreamModel> rule) {
        p0_2<StreamModel> found = new p0_2<>();
        for (StreamModel stream : streams) {
            if (matches(stream.name, text) && rule.test(stream)) {
                found.add(stream);
            }
        }
        if (sort != 0) {
            found.sort((first, second) -> first.name.compareToIgnoreCase(second.name));
        }
        return found;
    }

    static p0_2<CategoryModel> findCategories(String text, Predicate<CategoryModel> rule) {
        p0_2<CategoryModel> found = new p0_2<>();
        for (CategoryModel category : categories) {
            if (matches(category.name, text) && rule.test(category)) {
                found.add(category);
            }
        }
        return found;
    }

    static p0_2<StreamModel> inCategory(int type, String categoryId, String text, int sort) {
        // Both the content type and the exact category id must match.
        return find(text, sort, stream -> stream.contentType == type && stream.categoryId.equals(categoryId));
    }

    static p0_2<StreamModel> watched(int type, String text, int sort) {
        // Only streams with a positive lastWatched count as recent.
        return find(text, sort, stream -> stream.contentType == type && stream.lastWatched > 0);
    }

    public static p0_2<CategoryModel> getCategories(int contentType) {
        return findCategories("", category -> category.contentType == contentType);
    }

    public static p0_2<CategoryModel> searchCatchUp(Context context, String text) {
        // A category qualifies when at least one catch-up stream carries its id, so each category
        // scans the whole stream list.
        return findCategories(text, category -> streams.stream().anyMatch(
                stream -> stream.catchUp && stream.categoryId.equals(category.getId())));
    }

    public static p0_2<StreamModel> searchCatchUpChannels(Context context, String text, String categoryId, int sort) {
        return find(text, sort, stream -> stream.catchUp && stream.categoryId.equals(categoryId));
    }

    public static p0_2<StreamModel> searchLiveChannels(Context context, String categoryId, String text, int sort) {
        return inCategory(0, categoryId, text, sort);
    }

    public static p0_2<StreamModel> searchMovies(Context context, String categoryId, String text, int sort) {
        return inCategory(1, categoryId, text, sort);
    }

    public static p0_2<StreamModel> searchSeries(Context context, String categoryId, String text, int sort) {
        return inCategory(2, categoryId, text, sort);
    }

    public static p0_2<StreamModel> getRecentChannels(Context context, String text, int sort) {
        return watched(0, text, sort);
    }

    public static p0_2<StreamModel> getRecentMovies(Context context, String text, int sort) {
        return watched(1, text, sort);
    }

    public static p0_2<StreamModel> getRecentSeries(Context context, int sort) {
        // Series recents take no search text; the empty string lets every name through.
        return watched(2, "", sort);
    }

    public static p0_2<StreamModel> search(String text, boolean favouritesOnly) {
        // With favouritesOnly false the rule passes every stream; results stay in playlist order
        // because sort is 0.
        return find(text, 0, stream -> !favouritesOnly || stream.favourite);
    }
}
