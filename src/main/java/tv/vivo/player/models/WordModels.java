/*
 * Exposes account fields from fixed positions in a string array: 0 user account, 1 MAC address, 2
 * device key, 3 expiry, 4 playlist expiry, 5 to 7 the no_recently values for channels, movies and
 * series. A getter throws if the array is too short.
 */
package tv.vivo.player.models;

public class WordModels {
    final String[] values;

    public WordModels(String[] values) {
        this.values = values;
    }

    public String getUser_account() {
        return values[0];
    }

    public String getMac_address() {
        return values[1];
    }

    public String getDevice_key() {
        return values[2];
    }

    public String getExpire_date() {
        return values[3];
    }

    public String getPlaylist_expire_date() {
        return values[4];
    }

    public String getNo_recently_channels() {
        return values[5];
    }

    public String getNo_recently_movies() {
        return values[6];
    }

    public String getNo_recently_series() {
        return values[7];
    }
}
