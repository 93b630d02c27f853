/*
 * Checks the app's behaviour through launcher action lines, looking at spoken text, screen fields,
 * dialogs, sounds and the statics of SpeakMainActivity and UserProfile. Each test begins from the
 * app that AppTestBase has just launched. Most first create a user, answering the name prompt and
 * then the grade prompt. A caught RuntimeException reaches the output as an "exception: " line,
 * which several asserts rule out.
 */
package learning.android.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** One test for each job of JOBS.md, driven through the app as the launcher drives it. */
public class JobsTest extends AppTestBase {

	/** A user Sam on grade 3, testing. */
	private void samOnGrade3() {
		// The first next only asks for a name, with the box prefilled "Name is ", so typing Sam
		// gives "Name is Sam"; the grade prompt prefills "Grade " the same way.
		act("next", "type Sam", "answer", "type 3", "answer");
	}

	@Test
	public void job1_startShowsTheScreenAndWelcomes() throws Exception {
		assertEquals("says: Welcome!", started.get(0));
		String[] words = {"Next Word", "Say Again", "Say Text", "Answer"};
		int[] buttons = {R.id.NextWord, R.id.SayAgain, R.id.SayText, R.id.Answer};
		for (int i = 0; i < 4; i++) assertEquals(words[i], ((Button) app.activity.findViewById(buttons[i])).getText());
		// Joining the three texts checks in one assert that the box, the progress label and the
		// progress count are all empty.
		assertEquals("", box() + app.text(R.id.ProgressId) + app.text(R.id.ProgressBox));
		assertEquals(R.drawable.cg_standing, picture());

		// In a new process whose voice-data check fails, the install screen opens and the app runs
		// silent, and closes, with no engine.
		app.controller.pause().stop().destroy();
		Field tts = SpeakMainActivity.class.getDeclaredField("mTts");
		tts.setAccessible(true);
		tts.set(null, null);
		ActivityController<SpeakMainActivity> silent = Robolectric.buildActivity(SpeakMainActivity.class).setup();
		ShadowActivity shadow = shadowOf(silent.get());
		// A failing voice-data result makes the activity open the install action rather than
		// create an engine.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, new Intent());
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadow.getNextStartedActivity().getAction());
		silent.get().findViewById(R.id.NextWord).performClick();
		// Even with no engine, Next Word still moves to the name prompt.
		assertEquals("Name is ", ((EditText) silent.get().findViewById(R.id.AnswerBox)).getText().toString());
		silent.pause().stop().destroy();
	}

	@Test
	public void job2_sayWhoYouAre() {
		List<String> out = act("type hello", "answer");
		assertEquals("Before we begin, please tell me your name", lastSaid(out));
		assertEquals("Name is ", box());
		out = act("type Sam", "answer");
		assertTrue(out.contains("says: Welcome Sam"));
		assertEquals("please tell me your grade level", lastSaid(out));
		assertEquals("Grade ", box());
	}

	@Test
	public void job3_gradeByCommand() {
		act("next", "type Sam", "answer");
		int before = UserProfile.GradeLevel;
		// The box still holds only the "Grade " prefill, so answering it must leave the state at
		// STATE_NO_GRADE and the grade unchanged, with no exception.
		List<String> out = act("answer");
		assertFalse(out.toString().contains("exception"));
		assertEquals(SpeakMainActivity.STATE_NO_GRADE, SpeakMainActivity.State);
		assertEquals(before, UserProfile.GradeLevel);

		out = act("type 5", "answer");
		assertEquals("ok, you're vocabulary test will be on grade 5", lastSaid(out));
		// inGrade confirms that the word served next comes from grade 5's list.
		assertTrue(inGrade(5, lastSaid(act("next"))));

		act("type harder", "answer");
		assertEquals(6, UserProfile.GradeLevel);
		act("next", "type easier", "answer");
		assertEquals(5, UserProfile.GradeLevel);
		// No grade from 3 to 7 leaves the grade: a last word that is no number, or harder on 7.
		out = act("type which grade", "answer", "type grade 7", "answer", "type harder", "answer", "next");
		assertFalse(out.toString().contains("exception"));
		// "grade 7" sets 7 and "harder" at 7 leaves it there, so the grade stays within 3 to 7.
		assertEquals(7, UserProfile.GradeLevel);
	}

	@Test
	public void job4_spell() {
		samOnGrade3();
		String first = lastSaid(act("next"));
		assertEquals("Grade 3 Progress: ", app.text(R.id.ProgressId));
		List<String> out = act("type " + first, "enter");
		// Index 1 is used because the type action's report comes first and holds only its screen
		// line.
		assertEquals("says: Right!", out.get(1));
		assertEquals(R.drawable.cg_eating, picture());
		String second = lastSaid(out);
		assertTrue(inGrade(3, second));
		assertEquals("1 / 2", app.text(R.id.ProgressBox));

		// A leading x makes the spelling wrong, which plays the beep, shows the correct word in a
		// dialog and speaks the hint.
		out = act("type x" + second, "enter");
		assertTrue(sounds().wasResourcePlayed(R.raw.beep));
		assertTrue(out.contains("dialog: Correct Spelling: | " + second));
		assertEquals("Press back button and then next for new question. ", lastSaid(out));
		assertNull(lastSaid(act("back", "enter")));
		// Only the first, right answer is counted as correct.
		assertEquals(1, SpeakMainActivity.CurrUser.CorrectAnswers[3]);
	}

	@Test
	public void job4_chimesOnEveryTenthAndEndOfList() {
		samOnGrade3();
		// Starting from 8 correct answers, two more right answers reach 10; the chime must follow
		// the second of them and not the first.
		SpeakMainActivity.CurrUser.CorrectAnswers[3] = 8;
		String word = lastSaid(act("next"));
		word = lastSaid(act("type " + word, "enter"));
		assertFalse(sounds().wasResourcePlayed(R.raw.chimes));
		act("type " + word, "enter");
		assertTrue(sounds().wasResourcePlayed(R.raw.chimes));

		// The longer list of grade 4 is served to its end.
		UserProfile.QuestionsCompleted[4] = 466;
		act("type grade 4", "answer");
		assertEquals("zipper", lastSaid(act("next")));
		act("type grade 3", "answer");
		// With 460 done in grade 3, one more word is served and the following next reports the end
		// of the list.
		UserProfile.QuestionsCompleted[3] = 460;
		assertTrue(inGrade(3, lastSaid(act("next"))));
		assertEquals("Grade Completed - end of list", lastSaid(act("next")));
	}

	@Test
	public void job5_sayAgain() {
		samOnGrade3();
		String first = lastSaid(act("next"));
		// "again" repeats the current word as its first output line.
		assertEquals("says: " + first, act("again").get(0));
		String second = lastSaid(act("next"));
		assertEquals("says: " + second, act("again").get(0));
	}

	@Test
	public void job6_sayText() {
		// Index 1 again skips the type action's screen line; "say" speaks the box text whether or
		// not a user exists.
		assertEquals("says: cat", act("type cat", "say").get(1));
		assertEquals("says: dog", act("type dog", "say").get(1));
	}

	@Test
	public void job7_scoreCard() {
		samOnGrade3();
		String word = lastSaid(act("next"));
		word = lastSaid(act("type " + word, "enter"));
		// One right answer and one wrong answer give 2 completed at 50%; back closes the
		// correction dialog before "scores" is asked.
		List<String> out = act("type " + word + "x", "enter", "back", "type scores", "answer");
		assertEquals("You completed 2 and averaged 50 %", lastSaid(out));
		// The score card dialog is the second-to-last line, because the screen line is always
		// last.
		String card = out.get(out.size() - 2);
		assertTrue(card, card.startsWith("dialog: Sam Score Card:  | Scores: \t Completed"));
		for (int g = 3; g <= 7; g++) assertTrue(card.contains("Grade " + g + "\t: "));
		assertTrue(card.contains("Grade 3\t: 2/462\t\t  50%"));
		assertEquals("You completed 2 and averaged 50 %", lastSaid(act("type how many", "answer")));
	}

	@Test
	public void job8_reviewErrors() {
		samOnGrade3();
		act("next");
		assertEquals("we'll go over your errors so that you can be perfect! ", lastSaid(act("type errors", "answer")));
		// "errors" and "which" both lead to the review prompt.
		assertEquals("we'll go over your errors so that you can be perfect! ", lastSaid(act("type which", "answer")));
	}

	@Test
	public void job9_changeUser() {
		// Ann on grade 4 is served two words, which later shows as QuestionsCompleted[4] = 2.
		act("next", "type Ann", "answer", "type 4", "answer", "next", "next");
		List<String> out = act("type new user Bob", "answer");
		assertTrue(out.contains("says: Welcome Bob"));
		assertEquals("please tell me your grade level", lastSaid(out));
		act("type 6", "answer", "next");

		// Returning to a known name restores her grade and her counts, so Bob's word on grade 6 no
		// longer shows in QuestionsCompleted[6].
		out = act("type my name is Ann", "answer");
		assertTrue(out.contains("says: welcome back Ann"));
		assertEquals("Ok, we'll continue with grade level 4", lastSaid(out));
		assertEquals("Ann", SpeakMainActivity.CurrUser.UserName);
		assertEquals(2, UserProfile.QuestionsCompleted[4]);
		assertEquals(0, UserProfile.QuestionsCompleted[6]);
	}

	@Test
	public void job10_menuPrefillsCommands() {
		String[] prefill = {"Grade ", "my name is ", "Scores ", "Errors "};
		for (int i = 0; i < 4; i++) {
			// Menu items 1 to 4 each refill the box with their prefix; typing appends after it, as
			// "Errors Sam" shows.
			act("menu " + (i + 1));
			assertEquals(prefill[i], box());
		}
		act("type Sam");
		assertEquals("Errors Sam", box());
	}

	@Test
	public void job11_progressLasts() {
		act("next", "type Sam", "answer", "type 4", "answer", "next");
		// After grade 4, two words are served and the right answer serves a third, giving 3
		// completed and 1 correct.
		act("type " + lastSaid(act("next")), "enter");
		app.controller.pause().stop().destroy();
		// A new process: the statics start afresh and all comes back from the saved preferences.
		launch();
		assertEquals("Sam", SpeakMainActivity.CurrUser.UserName);
		assertEquals(4, UserProfile.GradeLevel);
		assertEquals(3, UserProfile.QuestionsCompleted[4]);
		assertEquals(1, SpeakMainActivity.CurrUser.CorrectAnswers[4]);
	}

	@Test
	public void job12_gradeChooser() {
		samOnGrade3();
		act("next");
		List<String> out = act("menu 1");
		// Once a user has a grade and a word, menu 1 opens the grade chooser dialog, whose title
		// and message are empty, instead of prefilling the box as in job10.
		assertEquals("dialog:  | ", out.get(0));
		// "pick 6" selects spinner position 3 and closes the chooser.
		out = act("pick 6");
		assertEquals("Moving up to level6!", lastSaid(out));
		assertEquals("SpeakAndSpell : \tGrade=6", app.activity.getTitle().toString());
		assertTrue(inGrade(6, lastSaid(act("next"))));
		assertEquals("Grade 6 Progress: ", app.text(R.id.ProgressId));
	}
}
