/*
 * Dispatches taps on the home screen's menu items. Each listener instance carries a fixed action
 * code, and onClick switches on it to open a dialog, start another activity, open a menu section
 * or reload content on the shared HomeActivity. Most branches delegate to HomeActivity methods.
 * The notification and account branches build and fill their dialogs here, reading stored values
 * from the activity's prefs and from DatabaseHandler.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import dialogs.AccountDialog;
import dialogs.ConfirmDialog;
import dialogs.NotificationDialog;

import helpers.Utils;

import iptv.tiivi.player.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Objects;

import storage.DatabaseHandler;

import tv.vivo.player.activities.CatchUpActivity;
import tv.vivo.player.activities.HomeActivity;
import tv.vivo.player.activities.PlayListActivity;
import tv.vivo.player.activities.SearchActivity;
import tv.vivo.player.activities.SettingsActivity;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.WordModels;

public final class HomeMenuClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; values 0 to 10 have their own branch and any other value falls to the
     * favorites search in the default branch.
     */
    public final int action;
    public final HomeActivity home;

    public HomeMenuClickListener(HomeActivity home, int action) {
        this.action = action;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.home;
        switch (this.action) {
            case 0: {
                long lastSeenNotification = activity.lastNotification;
                // Only a positive timestamp is saved. Zero or less neither overwrites the stored
                // value nor hides the badge.
                if (lastSeenNotification > 0) {
                    activity.prefs.saveLong(lastSeenNotification, "last_seen_notification");
                    activity.findViewById(R.id.badge_notification).setVisibility(View.GONE);
                }
                NotificationDialog dialog = new NotificationDialog(activity, 1);
                dialog.setContentView(R.layout.dlg_notifications);
                Window window = dialog.getWindow();
                // Fails fast with a NullPointerException if the dialog has no window, rather than
                // later at the background call.
                Objects.requireNonNull(window);
                // A transparent window background keeps the default dialog frame from being drawn
                // behind the layout.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.initViews();
                dialog.show();
                return;
            }
            case 1: {
                activity.openActivity(CatchUpActivity.class);
                return;
            }
            case 2: {
                activity.openActivity(PlayListActivity.class);
                return;
            }
            case 3: {
                activity.openMenu(R.id.menu_live);
                return;
            }
            case 4: {
                activity.openActivity(Utils.useSecondarySettings() ? SettingsSecondaryActivity.class : SettingsActivity.class);
                return;
            }
            case 5: {
                activity.openActivity(SearchActivity.class);
                return;
            }
            case 6: {
                AccountDialog accountDialog = new AccountDialog(activity);
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The layout must be set before the findViewById calls below, since they look up
                // views inside it; an id missing from the layout returns null and the matching
                // setText call would throw.
                accountDialog.setContentView(R.layout.dlg_account);
                accountDialog.initViews();
                accountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                DatabaseHandler databaseHandler = new DatabaseHandler(activity);
                // The header and the four fields filled next come from the WordModels record,
                // while device key, MAC address and the expiry value come from AppInfoModel.
                WordModels connection = databaseHandler.getWordModels();
                AppInfoModel appInfo = databaseHandler.getAppInfo();
                TextView txtUserAccount = accountDialog.findViewById(R.id.header_text);
                TextView txtMacAddress = accountDialog.findViewById(R.id.txt_mac_address);
                TextView txtDeviceKey = accountDialog.findViewById(R.id.txt_device_key);
                TextView txtExpireDate = accountDialog.findViewById(R.id.str_expire);
                TextView txtPlaylistExpiryDate =
                        accountDialog.findViewById(R.id.str_playlist_expiry_date);
                TextView txtMac = accountDialog.findViewById(R.id.mac);
                TextView txtPlaylistExpire = accountDialog.findViewById(R.id.txt_playlist_expiry_date);
                TextView txtExpire = accountDialog.findViewById(R.id.txt_expire);
                TextView txtDevice = accountDialog.findViewById(R.id.txt_device);
                txtUserAccount.setText(connection.getUser_account());
                txtMacAddress.setText(connection.getMac_address());
                txtDeviceKey.setText(connection.getDevice_key());
                txtExpireDate.setText(connection.getExpire_date());
                txtPlaylistExpiryDate.setText(connection.getPlaylist_expire_date());
                txtDevice.setText(appInfo.getDevice_key());
                txtMac.setText(appInfo.getMacAddress());
                // The playlist expiry is looked up by the URL of the current playlist, so it
                // follows whichever playlist is selected when the dialog opens.
                txtPlaylistExpire.setText(
                        databaseHandler.getPlaylistExpireDate(databaseHandler.getCurrentPlaylist().getUrl()));
                // For example "2031-05-01" parses to getYear() 131 and is shown, while
                // "9999-12-31" gives 8099 and is skipped; a null or unparsable value throws, the
                // exception is swallowed, and the field keeps its layout text.
                try {
                    // getYear() counts from 1900, so dates from the year 2440 on are not shown
                    if (dateFormat.parse(appInfo.getExpiredDate()).getYear() < 540) {
                        txtExpire.setText(appInfo.getExpiredDate());
                    }
                } catch (Exception unused) {
                }
                accountDialog.show();
                return;
            }
            case 7: {
                ConfirmDialog exitDialog =
                        new ConfirmDialog(activity, 4);
                // The listener is assigned before show, so it is in place by the time the user
                // answers the dialog; it is a HomeActionListener with action 3.
                exitDialog.listener =
                        new HomeActionListener(activity, 3);
                exitDialog.show();
                return;
            }
            case 8: {
                activity.reloadContent();
                return;
            }
            case 9: {
                activity.openMenu(R.id.menu_movie);
                return;
            }
            case 10: {
                activity.openMenu(R.id.menu_series);
                return;
            }
            default: {
                // Reached for any action above 10 or below 0; it opens the same SearchActivity as
                // action 5, but with the is_favorites extra set to true.
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("is_favorites", true);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
