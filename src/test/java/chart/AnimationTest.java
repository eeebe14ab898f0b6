/*
 * Tests the media chart against a temporary working folder. One test removes the media folder and
 * checks that the chart shows a notice and can still step. The other test writes two small
 * generated videos with upper-case names, checks that the player's picture is shown, and checks
 * that a step closes the first player. The folder is set once for the class, so each test must set
 * up the media folder for itself.
 */
package chart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import i.Swing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import javax.media.ControllerClosedEvent;
import javax.media.Player;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

/** The media chart in a working folder of its own, whose bin/animation each test fills or leaves out. */
public class AnimationTest {

	private static File media;

	@BeforeClass
	public static void aWorkingFolderOfItsOwn() throws IOException {
		File folder = Files.createTempDirectory("i-chart").toFile();
		System.setProperty("user.dir", folder.getPath()); // before SystemSettings reads it
		media = new File(folder, "bin/animation");
	}

	@Test
	public void withoutAMediaFolderTheChartSaysSoAndStillSteps() {
		// Only the folder's files are removed, which lets the folder itself be deleted.
		for (File file : media.exists() ? media.listFiles() : new File[0])
			file.delete();
		media.delete();
		Animation chart = new Animation();
		chart.increaseSize();
		chart.decreaseSize();
		boolean told = false;
		// Passes if any label that Swing.all returns for the chart carries the notice.
		for (JLabel label : Swing.all(chart, JLabel.class))
			told |= "Media components unavailable.".equals(label.getText());
		assertTrue(told);
	}

	@Test
	public void videosPlayWhateverTheCaseOfTheirNamesAndOneAtATime() throws Exception {
		media.mkdirs();
		video(new File(media, "A.AVI"));
		video(new File(media, "B.AVI"));
		Animation chart = new Animation();
		assertFalse(chart.getComponent(0) instanceof JLabel); // the player's picture, not an image
		// The player field is private, so reflection reads it to listen for its close event.
		Field player = Animation.class.getDeclaredField("mediaPlayer");
		player.setAccessible(true);
		Player first = (Player) player.get(chart);
		final boolean[] closed = new boolean[1];
		first.addControllerListener(event -> closed[0] |= event instanceof ControllerClosedEvent);
		chart.increaseSize();
		// Waits for the close event through at most 50 checks 100 ms apart, about five seconds.
		for (int i = 0; i < 50 && !closed[0]; i++)
			Thread.sleep(100);
		assertTrue(closed[0]);
		assertFalse(chart.getComponent(0) instanceof JLabel);
	}

	/** Writes an uncompressed AVI video of three black frames. */
	private static void video(File file) throws IOException {
		// Each frame holds 16 × 16 × 3 = 768 zero bytes.
		int width = 16, height = 16, frames = 3, frameSize = width * height * 3;
		ByteArrayOutputStream movie = new ByteArrayOutputStream();
		for (int i = 0; i < frames; i++)
			movie.write(chunk("00db", new byte[frameSize]));
		ByteBuffer main = le(56).putInt(100000).putInt(frameSize * 10).putInt(0).putInt(0x10).putInt(frames).putInt(0).putInt(1)
				.putInt(frameSize).putInt(width).putInt(height);
		ByteBuffer stream = le(56).put("vidsDIB ".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1).putInt(10).putInt(0)
				.putInt(frames).putInt(frameSize).putInt(-1).putInt(0).putShort((short) 0).putShort((short) 0)
				.putShort((short) width).putShort((short) height);
		ByteBuffer format = le(40).putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24).putInt(0)
				.putInt(frameSize);
		ByteBuffer index = le(16 * frames);
		// Each index entry points at its frame chunk, counted from the start of the list type: 4
		// bytes of type, then an 8-byte chunk header plus 768 bytes for each earlier frame, giving
		// offsets of 4, 780 and 1556.
		for (int i = 0; i < frames; i++)
			index.put("00db".getBytes()).putInt(0x10).putInt(4 + i * (frameSize + 8)).putInt(frameSize);
		byte[] header = list("hdrl", join(chunk("avih", main.array()), list("strl", join(chunk("strh", stream.array()), chunk("strf", format.array())))));
		byte[] body = join(join("AVI ".getBytes(), header), join(list("movi", movie.toByteArray()), chunk("idx1", index.array())));
		Files.write(file.toPath(), chunk("RIFF", body));
	}

	private static ByteBuffer le(int size) {
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}

	private static byte[] join(byte[] first, byte[] second) {
		byte[] both = new byte[first.length + second.length];
		System.arraycopy(first, 0, both, 0, first.length);
		System.arraycopy(second, 0, both, first.length, second.length);
		return both;
	}

	private static byte[] chunk(String id, byte[] data) {
		// A chunk is its four-character id, then the data length as a little-endian int, then the
		// data; the buffer is sized to hold exactly these.
		return le(8 + data.length).put(id.getBytes()).putInt(data.length).put(data).array();
	}

	private static byte[] list(String type, byte[] data) {
		// A list is a LIST chunk whose data starts with the four-character list type.
		return chunk("LIST", join(type.getBytes(), data));
	}
}
