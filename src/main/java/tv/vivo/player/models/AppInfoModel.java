/*
 * Reads app info from fixed positions in a string array: 0 MAC address, 1 device key, 2 expiry
 * date.
 */
package tv.vivo.player.models;

public class AppInfoModel {
    final String[] values;

    public AppInfoModel(String[] values) {
        this.values = values;
    }

    public String getMacAddress() {
        return values[0];
    }

    public String getDevice_key() {
        return values[1];
    }

    public String getExpiredDate() {
        return values[2];
    }
}
