/*
 * Checks UserProfile's average, checks that building the score card leaves the static grade level
 * as it was, and checks that SaveUser and GetUser use the same keys for one user slot in shared
 * preferences.
 */
package learning.android.com;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserProfileTest extends AppTestBase {

	private final UserProfile user = new UserProfile();

	@Test
	public void getAverageTruncatesAndIsZeroWithNoQuestions() {
		UserProfile.GradeLevel = 4;
		// With no questions completed in grade 4 the average is 0, not a division error.
		assertEquals(0, user.GetAverage());
		UserProfile.QuestionsCompleted[4] = 3;
		user.CorrectAnswers[4] = 2;
		// 2 of 3 correct is 66.6%, truncated to 66 rather than rounded to 67.
		assertEquals(66, user.GetAverage());
	}

	@Test
	public void generateScoreCardRestoresGradeLevel() {
		UserProfile.GradeLevel = 5;
		user.GenerateScoreCard();
		assertEquals(5, UserProfile.GradeLevel);
	}

	@Test
	public void saveUserAndGetUserAgreeOnTheirKeys() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("users", 0);
		user.UserName = "Ann";
		UserProfile.GradeLevel = 6;
		UserProfile.QuestionsCompleted[6] = 7;
		user.CorrectAnswers[6] = 5;
		SharedPreferences.Editor editor = prefs.edit();
		user.SaveUser(editor, 2);
		// The edit is committed before reading, and both calls use slot 2.
		editor.commit();

		// The statics are cleared so the values checked below can only come from the preferences.
		UserProfile.GradeLevel = -1;
		Arrays.fill(UserProfile.QuestionsCompleted, 0);
		UserProfile back = new UserProfile();
		back.GetUser(prefs, 2);
		assertEquals("Ann", back.UserName);
		assertEquals(6, UserProfile.GradeLevel);
		assertEquals(7, UserProfile.QuestionsCompleted[6]);
		assertEquals(5, back.CorrectAnswers[6]);
		assertEquals(2, back.InCorrectAnswers);
	}
}
