/*
 * Holds one user's spelling progress and stores it in the activity's private preferences. Each
 * user index has its own set of keys, suffixed by that index and, for per-grade counts, also by
 * the grade. GradeLevel and QuestionsCompleted are static, so every instance shares them and the
 * activity reads them directly; CorrectAnswers and the name belong to an instance. MainPtr must
 * point to the activity before GetUserIndex, UserExists or AddNewUser run, since they read its
 * user count and preferences. AddNewUser resets the fields, saves them under the next free index
 * and makes that index active.
 */
package learning.android.com;

import android.content.Context;
import android.content.SharedPreferences;

public class UserProfile {

	public static SpeakMainActivity MainPtr = null;
	public static final int MIN_GRADE = 3;
	public static final int MAX_GRADE = 7;
	public static int GradeLevel = -1;
	/**
	 * Indexed by grade number; only grades 3 to 7 are saved and loaded.
	 */
	public static int QuestionsCompleted[] = new int[10];
	/**
	 * Sized MAX_GRADE + 1 so a grade number indexes it directly.
	 */
	public static int QuestionsInGrade[] = new int[MAX_GRADE + 1];

	// Number of words in each grade's list
	static {
		QuestionsInGrade[3] = 462;
		QuestionsInGrade[4] = 469;
		QuestionsInGrade[5] = 489;
		QuestionsInGrade[6] = 492;
		QuestionsInGrade[7] = 491;
	}

	final int NUMBER_ALLOWED_TRIES = 3;
	public String UserName = " ";
	public int InCorrectAnswers = 0;
	public int NeverCompletedCorrectlyWords = 0;
	public int CorrectAnswers[] = new int[10];

	public UserProfile() {
	}

	public void SaveUser(SharedPreferences.Editor editor, int mIndex) {

		editor.putString("USER_NAME" + mIndex, UserName);

		for (int g = MIN_GRADE; g <= MAX_GRADE; g++) {
			editor.putInt("NUM_QUESTIONS" + mIndex + "_G" + g, QuestionsCompleted[g]);
			editor.putInt("NUM_CORRECT" + mIndex + "_G" + g, CorrectAnswers[g]);
		}

		editor.putInt("NUM_INCORRECT" + mIndex, InCorrectAnswers);
		editor.putInt("NUM_SKIPPED" + mIndex, NeverCompletedCorrectlyWords);

		editor.putInt("GRADE_LEVEL" + mIndex, GradeLevel);
	}

	public int GetUser(SharedPreferences settings, int mIndex) {

		UserName = settings.getString("USER_NAME" + mIndex, "");
		for (int g = MIN_GRADE; g <= MAX_GRADE; g++) {
			QuestionsCompleted[g] = settings.getInt("NUM_QUESTIONS" + mIndex + "_G" + g, 0);
			CorrectAnswers[g] = settings.getInt("NUM_CORRECT" + mIndex + "_G" + g, 0);
		}

		GradeLevel = settings.getInt("GRADE_LEVEL" + mIndex, MIN_GRADE);
		// Derived rather than loaded: 10 done with 7 correct gives 3 incorrect for the loaded
		// grade.
		InCorrectAnswers = QuestionsCompleted[GradeLevel] - CorrectAnswers[GradeLevel];

		SpeakMainActivity.myVocab.SetGradeLevel(GradeLevel);
		return 0;
	}

	public int GetUserIndex(SharedPreferences settings, String mName) {

		for (int i = 0; i < MainPtr.NumberOfUsers; i++) {
			// Each stored name is compared without regard to case.
			String tmpstr = settings.getString("USER_NAME" + i, " ");
			if (mName.equalsIgnoreCase(tmpstr)) {
				return i;
			}
		}

		// Name not found, fall back to the first user
		return 0;
	}

	public void SetGrade(int mGrade) {
		GradeLevel = mGrade;
	}

	public int GetNumberCorrect() {
		return CorrectAnswers[GradeLevel];
	}

	public int GetAverage() {
		if (QuestionsCompleted[GradeLevel] == 0) {
			return 0;
		}
		// The cast to int truncates: 2 of 3 correct gives 66.
		return (int) ((float) CorrectAnswers[GradeLevel] / QuestionsCompleted[GradeLevel] * 100);
	}

	public String GenerateScoreCard() {
		String retval = "Scores: \t Completed\n";
		int prevGrade = GradeLevel;

		// The static GradeLevel serves as the loop variable so that GetAverage reports each grade,
		// and it is restored after the loop.
		for (GradeLevel = MIN_GRADE; GradeLevel <= MAX_GRADE; GradeLevel++) {
			retval += "Grade " + GradeLevel + "\t: " + QuestionsCompleted[GradeLevel] + "/" + QuestionsInGrade[GradeLevel];
			retval += "\t\t  " + GetAverage() + "%\n";
		}

		GradeLevel = prevGrade;

		return retval;
	}

	public static boolean UserExists(String objectString) {

		SharedPreferences settings = MainPtr.getPreferences(Context.MODE_PRIVATE);

		for (int i = 0; i < MainPtr.NumberOfUsers; i++) {
			String tmpstr = settings.getString("USER_NAME" + i, " ");

			if (objectString.equalsIgnoreCase(tmpstr)) {
				return true;
			}
		}
		return false;
	}

	public void ResetUser() {
		UserName = " ";
		// Grade 0 is outside MIN_GRADE to MAX_GRADE, and the activity's grade check treats that as
		// no grade yet and asks for one.
		GradeLevel = 0;
		CorrectAnswers[GradeLevel] = 0;
		InCorrectAnswers = 0;
		NeverCompletedCorrectlyWords = 0;
		for (int i = MIN_GRADE; i <= MAX_GRADE; i++) {
			QuestionsCompleted[i] = 0;
			CorrectAnswers[i] = 0;
		}
	}

	public void AddNewUser(String objectString) {

		SharedPreferences settings = MainPtr.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		ResetUser();
		UserName = objectString;
		// Saved at index NumberOfUsers, one past the last user, before the count is raised; with 2
		// users, the new one goes to index 2 and the count becomes 3.
		SaveUser(editor, MainPtr.NumberOfUsers);
		MainPtr.ActiveUserIndex = MainPtr.NumberOfUsers;
		MainPtr.NumberOfUsers++;
		editor.commit();
	}

}
