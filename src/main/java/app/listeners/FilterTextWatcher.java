/*
 * Filters search-driven lists as the user types. One watcher class serves four screens, and the
 * kind given at construction picks the screen and the type that target is cast to. On each edit
 * the current text is stored back on the screen, a fresh result set is fetched through
 * RealmController, and the adapter is handed the results and told to redraw. Kinds 0 to 2 read the
 * Editable passed in, while any other kind reads the text from the fragment's own search input.
 */
package app.listeners;

import adapters.CatchUpAdapter;
import adapters.CatchUpChannelAdapter;
import adapters.CategoryContentAdapter;

import android.content.Context;
import android.text.Editable;

import database.RealmController;

import fragments.CategorySearchFragment;

import helpers.Utils;

import io.realm.p0_2;

import text.BaseTextWatcher;

import tv.vivo.player.activities.CatchUpActivity;
import tv.vivo.player.activities.CatchUpChannelsActivity;
import tv.vivo.player.activities.SearchActivity;
import tv.vivo.player.models.CategoryModel;

public final class FilterTextWatcher extends BaseTextWatcher {

    /**
     * Selects the branch in afterTextChanged: 0, 1 and 2 map to the three activities and every
     * other value maps to CategorySearchFragment, so target must be of the matching type or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public FilterTextWatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable edtSearch) {
        switch (this.kind) {
            case 0: {
                CatchUpActivity activity = (CatchUpActivity) this.target;
                String searchText = edtSearch.toString();
                activity.searchText = searchText;
                p0_2 playLists = RealmController.searchCatchUp(activity, searchText);
                CatchUpAdapter adapter = activity.adapter;
                // When the activity has no adapter, the query still runs and searchText is still
                // saved, but the results are not kept anywhere.
                if (adapter != null) {
                    adapter.playlists = playLists;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                CatchUpChannelsActivity activity = (CatchUpChannelsActivity) this.target;
                String searchText = edtSearch.toString();
                activity.searchText = searchText;
                p0_2 results =
                    RealmController.searchCatchUpChannels(
                        activity, searchText, activity.categoryId, Utils.getLiveSortOrder(activity));
                // The same result object goes to both the activity and its adapter, so both refer
                // to one list.
                activity.channels = results;
                CatchUpChannelAdapter adapter = activity.adapter;
                adapter.channels = results;
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                SearchActivity activity = (SearchActivity) this.target;
                activity.searchText = edtSearch.toString();
                activity.search();
                return;
            }
            default: {
                CategorySearchFragment dialog = (CategorySearchFragment) this.target;
                String searchText = dialog.searchInput.getText().toString();
                dialog.searchText = searchText;
                CategoryContentAdapter adapter = dialog.adapter;
                // Only this branch lowercases the text before querying, e.g. "News" becomes
                // "news", whereas kinds 0 and 1 pass the text as typed.
                String lowerCaseText = searchText.toLowerCase();
                CategoryModel category = adapter.category;
                Context context = adapter.context;
                // contentType picks which list is replaced: 0 live channels, 1 movies, 2 series,
                // each with its own sort order; any other value replaces nothing, but the adapter
                // is still notified.
                switch (adapter.contentType) {
                    case 0:
                        adapter.liveChannels =
                            RealmController.searchLiveChannels(
                                context, category.getId(), lowerCaseText, Utils.getLiveSortOrder(context));
                        break;
                    case 1:
                        adapter.movies =
                            RealmController.searchMovies(
                                context, category.getId(), lowerCaseText, Utils.getMovieSortOrder(context));
                        break;
                    case 2:
                        adapter.seriesList =
                            RealmController.searchSeries(
                                context, category.getId(), lowerCaseText, Utils.getSeriesSortOrder(context));
                        break;
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
