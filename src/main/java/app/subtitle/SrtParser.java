/*
 * Reads SubRip subtitle text from a UTF-8 stream into an mp4parser TextTrackImpl. parseSrt walks
 * cue blocks separated by blank lines, converts each timing line into milliseconds with
 * parseTimestamp, and adds one Line per cue whose text lines are joined with newlines.
 */
package app.subtitle;

import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class SrtParser {
    public static long parseTimestamp(String timestamp) {
        // Splits "HH:MM:SS,mmm" into hours, minutes, seconds and milliseconds, so 01:02:03,450
        // gives 3600000 + 120000 + 3000 + 450 = 3723450 ms.
        return Long.parseLong(timestamp.split(":")[0].trim()) * 3600000 +
                Long.parseLong(timestamp.split(":")[1].trim()) * 60000 +
                Long.parseLong(timestamp.split(":")[2].split(",")[0].trim()) * 1000 +
                Long.parseLong(timestamp.split(":")[2].split(",")[1].trim());
    }

    public static TextTrackImpl parseSrt(InputStream subtitle) throws IOException {
        LineNumberReader r = new LineNumberReader(new InputStreamReader(subtitle, "UTF-8"));
        TextTrackImpl searchState = new TextTrackImpl();
        String line;
        while (((line = r.readLine()) != null)) {
            if (line.trim().equals("")) {
                continue;
            }
            // the subtitle number was just skipped; this line holds the times
            line = r.readLine();
            String[] timeString = line.split("-->");
            StringBuilder text = new StringBuilder();
            while (((line = r.readLine()) != null)) {
                if (line.trim().equals("")) {
                    break;
                }
                // Each text line keeps a trailing newline, so a two-line cue is stored as
                // "a\nb\n".
                text.append(line).append("\n");
            }
            long start = parseTimestamp(timeString[0]);
            long end = parseTimestamp(timeString[1]);
            searchState.getSubs().add(new TextTrackImpl.Line(start, end, text.toString()));
        }
        return searchState;
    }

}
