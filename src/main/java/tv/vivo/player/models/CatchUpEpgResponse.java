/*
 * Holds the upcoming program strings from a catch-up EPG reply, returning the same list it was
 * given.
 */
package tv.vivo.player.models;

import java.util.List;

public class CatchUpEpgResponse {
    final List<String> next4Programs;

    public CatchUpEpgResponse(List<String> next4Programs) {
        this.next4Programs = next4Programs;
    }

    public List<String> getNext4Programs() {
        return next4Programs;
    }
}
