/*
 * Gives each test a freshly launched app driven through a Launcher. Before each launch the statics
 * of SpeakMainActivity and UserProfile are reset. Subclasses then pass launcher action lines to
 * act() and inspect the returned "says: ", "dialog: " and "screen: " lines, using helpers that
 * read the answer box, the shown picture, the sounds played and whether a word belongs to a grade.
 */
package learning.android.com;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Starts the app as the launcher does. The app keeps its state in statics, which outlive one test
 * in Robolectric's sandbox, so they are set back first as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected final Launcher app = new Launcher();
	protected List<String> started;

	@Before
	public void launch() {
		// The reset must come before app.start(), so the launch finds the statics as a new process
		// would; job11 calls launch() a second time for exactly that.
		SpeakMainActivity.State = SpeakMainActivity.STATE_NO_USER;
		SpeakMainActivity.myVocab = new VocabList();
		SpeakMainActivity.CurrUser = new UserProfile();
		UserProfile.GradeLevel = -1;
		Arrays.fill(UserProfile.QuestionsCompleted, 0);
		started = app.start();
		// Clearing the record after launch means wasResourcePlayed in a test sees only the sounds
		// caused by that test's own actions.
		sounds().clearPlayed();
	}

	/** Performs the actions in turn and returns all that the app said and showed meanwhile. */
	protected List<String> act(String... actions) {
		List<String> out = new ArrayList<>();
		for (String action : actions) out.addAll(app.act(action));
		return out;
	}

	/** The last text spoken. */
	protected String lastSaid(List<String> out) {
		String said = null;
		// Each match overwrites the last, so the final "says: " line wins and six characters of
		// prefix are cut off; with no speech the result is null, which job4 asserts after "back".
		for (String line : out) if (line.startsWith("says: ")) said = line.substring(6);
		return said;
	}

	protected String box() {
		return app.text(R.id.AnswerBox);
	}

	protected int picture() {
		return shadowOf(((ImageView) app.activity.findViewById(R.id.animation)).getDrawable()).getCreatedFromResId();
	}

	/** The activity's private SoundPool, shared by all its instances. */
	protected static ShadowSoundPool sounds() {
		try {
			// The field is private and static, so it is read by reflection with a null receiver; a
			// missing field turns into an AssertionError that fails the test.
			Field pool = SpeakMainActivity.class.getDeclaredField("pool");
			pool.setAccessible(true);
			return shadowOf((SoundPool) pool.get(null));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Whether the word is one of the grade's list, as GetNextWord reaches it. */
	protected static boolean inGrade(int grade, String word) {
		VocabList list = new VocabList();
		list.SetGradeLevel(grade);
		// QuestionsInGrade is indexed from grade 3, so grade 5 reads entry 2, and only that many
		// leading words of the list count.
		for (int i = 0; i < list.QuestionsInGrade[grade - 3]; i++) {
			if (list.GetWord(i).equals(word)) return true;
		}
		return false;
	}
}
