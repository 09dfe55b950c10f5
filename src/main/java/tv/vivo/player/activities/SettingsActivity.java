/*
 * Settings screen whose button menu comes from settings_menu; each click goes to a
 * SettingsClickListener that holds the button's index.
 */
package tv.vivo.player.activities;

import android.os.Bundle;

import androidx.fragment.app.s_2;

import app.listeners.SettingsClickListener;

import helpers.Utils;

import iptv.tiivi.player.R;

import storage.DatabaseHandler;

import tv.vivo.player.models.WordModels;

public class SettingsActivity extends s_2 {
    public WordModels wordModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per creation; recreate, which SettingsDismissListener calls, runs onCreate
        // again and rereads it.
        wordModels = new DatabaseHandler(this).getWordModels();
        setContentView(Utils.menu(this, R.array.settings_menu, action -> new SettingsClickListener(this, action)));
    }
}
