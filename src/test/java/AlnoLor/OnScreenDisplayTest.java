package AlnoLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the program by its main, in the test's own working directory (target/test-run, see pom.xml),
 * and reads its window, started once for all tests (startsWithoutTextFile opens a second one only to see it open).
 */
public class OnScreenDisplayTest {
    static final Path TEXT = Paths.get("Files", "Text_display.txt");
    static final String START_TEXT = "Line one\nLine two\nLine three\nLine four\nLine five\n";
    static DefaultStyledDocument doc;

    @BeforeClass
    public static void start() throws Exception {
        Files.createDirectories(TEXT.getParent());
        Files.write(Paths.get("Files", "Font_Config.txt"),
                // a line 0 is no text line: it must not shift the styles of the lines after it
                "0:Consolas:45:Blue:Plain\n1:Courier New:55:Red:Bold\n3:Arial:45:Blue:Italic\n5:GulimChe:80:Green:Italic\n".getBytes(StandardCharsets.US_ASCII));
        write(START_TEXT);
        OnScreenDisplay.main(new String[0]);
        for (int tries = 0; doc == null && tries < 100; tries++) {
            Thread.sleep(100);
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof OnScreenDisplay && frame.isVisible()) {
                    doc = (DefaultStyledDocument) findTextPane(frame).getStyledDocument();
                }
            }
        }
        assertNotNull("the window did not open", doc);
    }

    @Test
    public void showsEachLineInTheStyleOfItsConfigLine() throws Exception {
        write(START_TEXT);
        List<AttributeSet> lines = waitFor(START_TEXT);
        assertStyle(lines.get(0), Color.RED, 55, true, false);
        assertStyle(lines.get(1), Color.RED, 55, true, false); // no config line: the style above
        assertStyle(lines.get(2), Color.BLUE, 45, false, true);
    }

    @Test
    public void refreshCutsEachLineToItsFontLimit() throws Exception {
        String forty = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMN";
        String bold = forty.substring(0, 30);   // Courier New 55 Bold: Char_bold[1][2]
        String italic = forty.substring(0, 25); // GulimChe 80 Italic: Char_italic[4][0]
        write(forty + "\n" + forty + "\n" + forty + "\n" + forty + "\n" + forty + "\n" + forty + "\n");
        // Arial is not in vec_Font_family_name: lines 3 and 4 stay whole; line 6, new since the start, takes line 5's
        List<AttributeSet> lines = waitFor(bold + "\n" + bold + "\n" + forty + "\n" + forty + "\n" + italic + "\n" + italic + "\n");
        assertStyle(lines.get(5), Color.GREEN, 80, false, true);
    }

    @Test
    public void startsWithoutTextFile() throws Exception {
        Files.delete(TEXT);
        OnScreenDisplay[] second = new OnScreenDisplay[1];
        try {
            EventQueue.invokeAndWait(() -> second[0] = new OnScreenDisplay());
        } finally {
            write(START_TEXT);
        }
        second[0].dispose();
    }

    @Test
    public void datagramOnPort7000ReplacesTheTextAndShows() throws Exception {
        String sent = "Received\nby UDP: Caf\u00e9";
        byte[] data = sent.getBytes(StandardCharsets.UTF_8);
        String landed = new String(data, StandardCharsets.ISO_8859_1) + "\n"; // the file holds the bytes as they were sent
        try (DatagramSocket socket = new DatagramSocket()) {
            // the program reopens its socket after each datagram: send again until one has landed
            for (int tries = 0; tries < 50 && !read().equals(landed); tries++) {
                socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 7000));
                Thread.sleep(200);
            }
        }
        assertEquals(landed, read());
        waitFor(new String(data, Charset.defaultCharset()) + "\n");
    }

    static void write(String text) throws Exception {
        Files.write(TEXT, text.getBytes(StandardCharsets.US_ASCII));
    }

    static String read() throws Exception {
        return new String(Files.readAllBytes(TEXT), StandardCharsets.ISO_8859_1);
    }

    static JTextPane findTextPane(Component c) {
        if (c instanceof JTextPane) {
            return (JTextPane) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                JTextPane found = findTextPane(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the window to show text, and returns the attributes of each of its lines as they stood then. */
    static List<AttributeSet> waitFor(String text) throws Exception {
        for (int tries = 0; tries < 150; tries++) {
            doc.readLock();
            try {
                if (doc.getText(0, doc.getLength()).equals(text)) {
                    List<AttributeSet> lines = new ArrayList<>();
                    for (int at = 0; at < text.length(); at = text.indexOf('\n', at) + 1) {
                        lines.add(doc.getCharacterElement(at).getAttributes());
                    }
                    return lines;
                }
            } finally {
                doc.readUnlock();
            }
            Thread.sleep(100);
        }
        fail("the window never showed " + text);
        return null;
    }

    static void assertStyle(AttributeSet line, Color colour, int size, boolean bold, boolean italic) {
        assertEquals(colour, StyleConstants.getForeground(line));
        assertEquals(size, StyleConstants.getFontSize(line));
        assertEquals(bold, StyleConstants.isBold(line));
        assertEquals(italic, StyleConstants.isItalic(line));
    }
}
