package tv.vivo.player.activities;

/**
 * The settings screen for devices that are not TVs.
 */
public class SettingsSecondaryActivity extends SettingsActivity {
}
