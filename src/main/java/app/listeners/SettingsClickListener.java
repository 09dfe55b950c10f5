/*
 * Dispatches taps on the settings screen. Each listener holds a fixed action code, and onClick
 * switches on it to close the screen, open one of many settings dialogs, or show the contact
 * fragment, all bound to the same SettingsActivity. Dialogs are created fresh on every tap. The
 * three recent-history entries query RealmController first and open their dialog only when the
 * query returns something, otherwise they show a short toast.
 */
package app.listeners;

import actions.ConfirmAction;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.a_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.p_2;

import callbacks.OptionCallback;

import database.RealmController;

import dialogs.AboutDialog;
import dialogs.CategoryDialog;
import dialogs.ChoiceDialog;
import dialogs.ConfirmDialog;
import dialogs.HomeSettingsDialog;
import dialogs.LanguageDialog;
import dialogs.OptionDialog;
import dialogs.ParentalControlDialog;
import dialogs.RecentDialog;

import fragments.ContactUsFragment;

import helpers.Utils;

import io.realm.p0_2;

import toast.Toasts;

import tv.vivo.player.activities.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Values 0 to 17 have their own branch; 18 and any other value open the About dialog.
     */
    public final int action;
    public final SettingsActivity settings;

    public SettingsClickListener(SettingsActivity settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.settings;
        switch (this.action) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                new OptionDialog(activity, new OptionCallback(18))
                        .show();
                return;
            }
            case 2: {
                new LanguageDialog(activity).show();
                return;
            }
            case 3: {
                new OptionDialog(activity, 0)
                        .show();
                return;
            }
            case 4: {
                ConfirmDialog dialogAddSourceCheck =
                        new ConfirmDialog(activity, 0);
                // The dialog itself is passed into the ConfirmAction, so the action gets the same
                // instance it is attached to; the listener is set before show so it is in place
                // when the user answers.
                dialogAddSourceCheck.listener =
                        new ConfirmAction(24, activity, dialogAddSourceCheck);
                dialogAddSourceCheck.show();
                return;
            }
            case 5: {
                ChoiceDialog dialogHiddenCategories =
                        new ChoiceDialog(activity, 1);
                // A SettingsDismissListener runs when this dialog closes; code 0 here and code 1
                // on the home settings dialog below give the two dialogs different listener codes.
                dialogHiddenCategories.setOnDismissListener(
                        new SettingsDismissListener(activity, 0)
                );
                dialogHiddenCategories.show();
                return;
            }
            case 6: {
                HomeSettingsDialog dialogHome = new HomeSettingsDialog(activity);
                dialogHome.setOnDismissListener(new SettingsDismissListener(activity, 1));
                dialogHome.show();
                return;
            }
            case 7: {
                new OptionDialog(activity, 2)
                        .show();
                return;
            }
            case 8: {
                new ParentalControlDialog(activity).show();
                return;
            }
            case 9: {
                // Branches 9 to 11 share CategoryDialog and differ only in the string key:
                // live_category, vod_category and series_category.
                new CategoryDialog(activity, "live_category")
                        .show();
                return;
            }
            case 10: {
                new CategoryDialog(activity, "vod_category")
                        .show();
                return;
            }
            case 11: {
                new CategoryDialog(activity, "series_category")
                        .show();
                return;
            }
            case 12: {
                // The query uses an empty filter string and the live sort order, and its result is
                // used here only for its size; the RecentDialog type 0, 1 or 2 matches channels,
                // movies or series across branches 12 to 14.
                p0_2 recentChannels =
                        RealmController.getRecentChannels(activity, "", Utils.getLiveSortOrder(activity));
                if (recentChannels.size() > 0) {
                    new RecentDialog(activity, 0).show();
                    return;
                } else {
                    Toasts.make(Toast.LENGTH_SHORT, activity, activity.wordModels.getNo_recently_channels()).show();
                    return;
                }
            }
            case 13: {
                p0_2 recentMovies =
                        RealmController.getRecentMovies(activity, "", Utils.getMovieSortOrder(activity));
                if (recentMovies.size() > 0) {
                    new RecentDialog(activity, 1).show();
                    return;
                } else {
                    Toasts.make(Toast.LENGTH_SHORT, activity, activity.wordModels.getNo_recently_movies()).show();
                    return;
                }
            }
            case 14: {
                // Unlike the channel and movie queries, the series query takes no filter string,
                // only the series sort order.
                p0_2 recentSeries =
                        RealmController.getRecentSeries(activity, Utils.getSeriesSortOrder(activity));
                if (recentSeries.size() > 0) {
                    new RecentDialog(activity, 2).show();
                    return;
                } else {
                    Toasts.make(Toast.LENGTH_SHORT, activity, activity.wordModels.getNo_recently_series()).show();
                    return;
                }
            }
            case 15: {
                new ChoiceDialog(activity, 2)
                        .show();
                return;
            }
            case 16: {
                new ChoiceDialog(activity, 0)
                        .show();
                return;
            }
            case 17: {
                // The same tag, fragment_contact_us, is used both for the lookup through A and
                // when the new ContactUsFragment is passed to K, so the branch taken depends on
                // whether that lookup returns a non-null entry.
                h0_2 fragmentManager = activity.i();
                a_2 fragmentTransaction =
                        new a_2(
                                fragmentManager);
                p_2 prev =
                        fragmentManager.A(
                                "fragment_contact_us");
                // When the lookup returns an existing entry, the transaction built above calls h
                // with it and then c, and no new ContactUsFragment is created on this tap.
                if (prev != null) {
                    fragmentTransaction.h(prev);
                    fragmentTransaction.c();
                    return;
                } else {
                    new ContactUsFragment()
                            .K(fragmentManager, "fragment_contact_us");
                    return;
                }
            }
            default: {
                new AboutDialog(activity).show();
                return;
            }
        }
    }
}
