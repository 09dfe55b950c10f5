/*
 * Shows a list of program lines in one TextView, one line per entry.
 */
package epg;

import android.widget.TextView;

import java.util.List;

public class EpgPresenter {
    final TextView view;

    public EpgPresenter(TextView view) {
        this.view = view;
    }

    public void showNextPrograms(List<String> programs) {
        // A null list clears the text instead of throwing.
        view.setText(programs == null ? "" : String.join("\n", programs));
    }
}
