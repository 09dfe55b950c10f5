/*
 * Robolectric tests that start SettingsActivity and click its menu by position, checking what each
 * entry opens or does. Entries 1–3, 7, 8, 15, 16 and 18 open dialogs, some with an expected kind.
 * Entry 0 finishes the activity, entry 4 asks to confirm before starting PlayListActivity, and
 * entries 5 and 6 recreate the activity once their dialog is dismissed. Entries 9–11 list
 * categories, entries 12–14 toast or list recent streams, and entry 17 toggles the contact-us
 * fragment.
 */
package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import app.AppTestCase;

import database.RealmController;

import dialogs.AboutDialog;
import dialogs.ChoiceDialog;
import dialogs.ConfirmDialog;
import dialogs.HomeSettingsDialog;
import dialogs.LanguageDialog;
import dialogs.OptionDialog;
import dialogs.ParentalControlDialog;
import dialogs.RecentDialog;

import fragments.ContactUsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tv.vivo.player.models.StreamModel;

public class SettingsActivityTest extends AppTestCase {

    @Test
    public void plainEntriesShowTheirDialogs() {
        SettingsActivity settings = start(SettingsActivity.class, null);
        assertEquals(18, shown(settings, 1, OptionDialog.class).callback.kind);
        shown(settings, 2, LanguageDialog.class);
        assertEquals(0, shown(settings, 3, OptionDialog.class).kind);
        assertEquals(2, shown(settings, 7, OptionDialog.class).kind);
        shown(settings, 8, ParentalControlDialog.class);
        assertEquals(2, shown(settings, 15, ChoiceDialog.class).kind);
        assertEquals(0, shown(settings, 16, ChoiceDialog.class).kind);
        shown(settings, 18, AboutDialog.class);
        // Entry 0 is clicked last because it finishes the activity that all the earlier steps
        // share.
        click(settings, 0);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void addPlaylistOpensPlaylistsOnYes() {
        SettingsActivity settings = start(SettingsActivity.class, null);
        Dialog dialog = shown(settings, 4, ConfirmDialog.class);
        // android.R.id.button1 is the positive button of an alert-style dialog. Pressing it must
        // close the dialog and also start PlayListActivity, which is read back from Robolectric's
        // record of started activities.
        dialog.findViewById(android.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PlayListActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingHiddenCategoriesOrHomeSettingsRecreates() {
        // Each pass starts its own activity, because the recreation being checked destroys the
        // previous one.
        for (int action : new int[]{5, 6}) {
            SettingsActivity settings = start(SettingsActivity.class, null);
            // Entry 5 opens a choice dialog and entry 6 the home-settings dialog, and dismissing
            // either must recreate the activity.
            Class<? extends Dialog> type = action == 5 ? ChoiceDialog.class : HomeSettingsDialog.class;
            shown(settings, action, type).dismiss();
            // The result is checked only after idle(). Being destroyed while also marked as
            // changing configurations tells a recreate apart from a plain finish().
            idle();
            assertTrue(settings.isChangingConfigurations() && settings.isDestroyed());
        }
    }

    @Test
    public void categoryEntriesListLoadedCategories() throws Exception {
        assertCategoryMenus(start(SettingsActivity.class, null), 9, 10, 11);
    }

    @Test
    public void recentEntriesListWatchedOrToastTheStoredText() throws Exception {
        // The words row holds the texts the recent entries show when nothing is watched, in the
        // order channels, movies, series, matching entries 12, 13 and 14.
        sql("INSERT INTO words (no_recently_channels, no_recently_movies, no_recently_series) VALUES (?, ?, ?)",
                "No channels", "No movies", "No series");
        // The streams are loaded but none is watched yet, so each recent entry is expected to
        // toast its stored text instead of opening a dialog.
        load(M3U);
        SettingsActivity settings = start(SettingsActivity.class, null);
        String[] words = {"No channels", "No movies", "No series"};
        String[] watched = {"BBC News", "Zorro", "Bluey"};
        for (int i = 0; i < 3; i++) {
            click(settings, 12 + i);
            assertEquals(words[i], ShadowToast.getTextOfLatestToast());
        }
        // Setting lastWatched to 1 on the streams returned by search("", false) is what makes the
        // same entries open RecentDialog on the second pass.
        for (StreamModel stream : RealmController.search("", false)) {
            stream.lastWatched = 1;
        }
        for (int i = 0; i < 3; i++) {
            ListView list = (ListView) content(shown(settings, 12 + i, RecentDialog.class));
            // Row 0 of each list must be the watched title of its kind: BBC News for channels,
            // Zorro for movies and Bluey for series.
            assertEquals(watched[i], list.getAdapter().getItem(0).toString());
        }
    }

    @Test
    public void contactUsTogglesUnderItsTag() {
        SettingsActivity settings = start(SettingsActivity.class, null);
        // The first click must register ContactUsFragment under the tag fragment_contact_us,
        // looked up by tag through settings.i().A, and the second click must remove it.
        click(settings, 17);
        ContactUsFragment fragment = (ContactUsFragment) settings.i().A("fragment_contact_us");
        assertTrue(fragment.dialog.isShowing());
        click(settings, 17);
        assertNull(settings.i().A("fragment_contact_us"));
        // The reference kept from the first click lets the test see that the dialog closed even
        // after the manager stops holding the fragment.
        assertFalse(fragment.dialog.isShowing());
    }
}
