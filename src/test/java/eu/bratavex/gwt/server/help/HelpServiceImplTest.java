/*
 * Tests the file-backed help store.
 */
package eu.bratavex.gwt.server.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import eu.bratavex.gwt.shared.Help;

import java.io.File;

import org.junit.Test;

public class HelpServiceImplTest {

	@Test
	public void seedThenSavedTextFromFile() throws Exception {
		System.setProperty("help.file", "target/help-test.properties");
		// Deleting the file makes the constructor read the bundled seed, whose first sorted id is
		// helpAdmin and which has no account entry.
		new File("target/help-test.properties").delete();

		HelpServiceImpl helpService = new HelpServiceImpl();
		assertEquals("helpAdmin", helpService.getAll().get(0).getId());
		assertNull(helpService.getHelpById("account"));

		helpService.save(new Help("account", "<p>Z\u00fcrich</p>"));
		// A new instance reads the saved file; account sorts before helpAdmin, so it comes first,
		// and the umlaut survives the round trip.
		assertEquals("<p>Z\u00fcrich</p>", new HelpServiceImpl().getAll().get(0).getText());
	}
}
