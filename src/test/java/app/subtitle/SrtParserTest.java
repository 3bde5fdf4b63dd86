/*
 * Checks that SrtParser turns SRT text into an mp4parser text track with one line per cue. Times
 * come out in milliseconds, and the text keeps its newlines.
 */
package app.subtitle;

import static org.junit.Assert.assertEquals;

import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class SrtParserTest {

    @Test
    public void parsesEachCueIntoATimedLine() throws Exception {
        // Two cues are separated by a blank line. The second spans two text lines, and the input
        // ends without a blank line.
        String srt = "1\n00:00:01,000 --> 00:00:02,500\n你好\n\n"
                + "2\n01:02:03,456 --> 01:02:05,000\n第一行\n第二行\n";
        TextTrackImpl track = SrtParser.parseSrt(new ByteArrayInputStream(srt.getBytes(StandardCharsets.UTF_8)));

        List<TextTrackImpl.Line> lines = track.getSubs();
        assertEquals(2, lines.size());
        assertEquals(1000, lines.get(0).getFrom());
        assertEquals(2500, lines.get(0).getTo());
        assertEquals("你好\n", lines.get(0).getText());
        // 01:02:03,456 is 3600000 + 120000 + 3000 + 456 = 3723456 ms.
        assertEquals(3723456, lines.get(1).getFrom());
        assertEquals(3725000, lines.get(1).getTo());
        // Multi-line cue text is joined, with each line ending in a newline.
        assertEquals("第一行\n第二行\n", lines.get(1).getText());
    }
}
