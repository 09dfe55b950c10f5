/*
 * Same screen as SettingsActivity under a separate activity class that overrides nothing.
 */
package tv.vivo.player.activities;

public class SettingsSecondaryActivity extends SettingsActivity {
}
