/*
 * Runs aapt over the app's resources, then checks every int entry in the R.txt symbol table it
 * writes against the matching static field of R's nested class.
 */
package jp.co.soldalin.mogmog;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
	@Test
	public void aaptGivesEachResourceTheIdInR() throws Exception {
		Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M",
			"src/main/AndroidManifest.xml", "-S", "src/main/res", "-I",
			"/usr/share/android-framework-res/framework-res.apk", "-F",
			"target/app.ap_", "-J", "target", "--output-text-symbols",
			"target").inheritIO().start();
		assertEquals(0, aapt.waitFor());
		for (String line : Files.readAllLines(Path.of("target/R.txt"))) {
			if (!line.startsWith("int ")) continue;
			String[] f = line.split(" ");
			// f[1] names the nested class of R, f[2] its field and f[3] the value Integer.decode
			// parses.
			Class<?> type = Class.forName(R.class.getName() + "$" + f[1]);
			assertEquals(line, (int) Integer.decode(f[3]),
				type.getField(f[2]).getInt(null));
		}
	}
}
