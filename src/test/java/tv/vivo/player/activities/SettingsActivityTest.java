package tv.vivo.player.activities;

import static app.TestData.click;
import static app.TestData.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import app.TestData;

import dialogs.AboutDialog;
import dialogs.CategoryDialog;
import dialogs.ChoiceDialog;
import dialogs.ConfirmDialog;
import dialogs.LanguageDialog;
import dialogs.OptionDialog;
import dialogs.ParentalControlDialog;
import dialogs.RecentDialog;

import database.RealmController;

import fragments.ContactUsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.vivo.player.models.StreamModel;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    static SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    static Dialog shown(SettingsActivity settings, int action, Class<?> type) {
        click(settings, action);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(type.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    @Test
    public void plainEntriesShowTheirDialogs() {
        SettingsActivity settings = start();
        assertEquals(18, ((OptionDialog) shown(settings, 1, OptionDialog.class)).callback.kind);
        shown(settings, 2, LanguageDialog.class);
        assertEquals(0, ((OptionDialog) shown(settings, 3, OptionDialog.class)).kind);
        assertEquals(2, ((OptionDialog) shown(settings, 7, OptionDialog.class)).kind);
        shown(settings, 8, ParentalControlDialog.class);
        assertEquals(2, ((ChoiceDialog) shown(settings, 15, ChoiceDialog.class)).kind);
        assertEquals(0, ((ChoiceDialog) shown(settings, 16, ChoiceDialog.class)).kind);
        shown(settings, 18, AboutDialog.class);
        click(settings, 0);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void addPlaylistOpensPlaylistsOnYes() {
        SettingsActivity settings = start();
        Dialog dialog = shown(settings, 4, ConfirmDialog.class);
        dialog.findViewById(android.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PlayListActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingHiddenCategoriesOrHomeSettingsRecreates() {
        for (int action : new int[]{5, 6}) {
            SettingsActivity settings = start();
            shown(settings, action, action == 5 ? ChoiceDialog.class : dialogs.HomeSettingsDialog.class).dismiss();
            TestData.idle();
            assertTrue(settings.isChangingConfigurations() && settings.isDestroyed());
        }
    }

    @Test
    public void categoryEntriesListLoadedCategories() throws Exception {
        TestData.load(TestData.M3U);
        SettingsActivity settings = start();
        String[] first = {"News", "Drama", "Kids"};
        for (int i = 0; i < 3; i++) {
            ListView list = (ListView) content(shown(settings, 9 + i, CategoryDialog.class));
            assertEquals(first[i], list.getAdapter().getItem(0).toString());
        }
    }

    @Test
    public void recentEntriesListWatchedOrToastTheStoredText() throws Exception {
        TestData.sql("INSERT INTO words (no_recently_channels, no_recently_movies, no_recently_series) VALUES (?, ?, ?)",
                "No channels", "No movies", "No series");
        TestData.load(TestData.M3U);
        SettingsActivity settings = start();
        String[] words = {"No channels", "No movies", "No series"};
        for (int i = 0; i < 3; i++) {
            click(settings, 12 + i);
            assertEquals(words[i], ShadowToast.getTextOfLatestToast());
        }
        for (StreamModel stream : RealmController.search("", false)) {
            stream.lastWatched = 1;
        }
        String[] watched = {"BBC News", "Zorro", "Bluey"};
        for (int i = 0; i < 3; i++) {
            ListView list = (ListView) content(shown(settings, 12 + i, RecentDialog.class));
            assertEquals(watched[i], list.getAdapter().getItem(0).toString());
        }
    }

    @Test
    public void contactUsTogglesUnderItsTag() {
        SettingsActivity settings = start();
        click(settings, 17);
        ContactUsFragment fragment = (ContactUsFragment) settings.i().A("fragment_contact_us");
        assertTrue(fragment.dialog.isShowing());
        click(settings, 17);
        assertNull(settings.i().A("fragment_contact_us"));
        assertFalse(fragment.dialog.isShowing());
    }
}
