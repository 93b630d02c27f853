/*
 * Checks how NaturalLanguageParser sorts phrases into commands and which last word it takes as the
 * object. The welcome prompt depends on whether the app already knows the user, who is signed in
 * beforehand through the launcher.
 */
package learning.android.com;

import static learning.android.com.NaturalLanguageParser.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NaturalLanguageParserTest extends AppTestBase {

	private final NaturalLanguageParser nlp = new NaturalLanguageParser();

	@Test
	public void parseCommandTakesTheFirstBranchThatMatchesAndIsCommandAgrees() {
		String[] text = {"new user Sam", "which grade", "errors", "report card", "I'm not Sam", "hello"};
		int[] id = {NEW_USER, CHANGE_GRADE, REVIEW_ERRORS, REVIEW_SCORES, CHANGE_USER, UNKNOWN_COMMAND};
		for (int i = 0; i < text.length; i++) {
			// The phrase is the assertion message, so a failure names it; isCommand must be true
			// for every phrase except the one classed as UNKNOWN_COMMAND.
			assertEquals(text[i], id[i], nlp.ParseCommand(text[i]));
			assertEquals(text[i], id[i] != UNKNOWN_COMMAND, nlp.isCommand(text[i]));
		}
	}

	@Test
	public void parseObjectTakesTheLastWordAndKnownNamesChangeUser() {
		// Sam is signed in first so that "new user Sam" finds a known name and answers "welcome
		// back", while the unknown Zed gets "Welcome".
		act("next", "type Sam", "answer");
		nlp.ParseCommand("new user Sam");
		assertEquals("Sam", nlp.ParseObject("new user Sam"));
		assertEquals("welcome back Sam", nlp.CommandResponsePrompt());
		nlp.ParseCommand("my name is Zed");
		assertEquals("Zed", nlp.ParseObject("my name is Zed"));
		assertEquals("Welcome Zed", nlp.CommandResponsePrompt());
	}
}
