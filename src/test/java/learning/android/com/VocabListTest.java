/*
 * Checks how VocabList serves words using UserProfile's statics: GetNextWord advances the
 * completed count before it reads and wraps at the end of the grade's list, while GetWord refuses
 * grades outside 3 to 7.
 */
package learning.android.com;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VocabListTest {

	private final VocabList list = new VocabList();

	@Test
	public void getNextWordStepsBeforeItReadsAndWrapsAtTheEndOfTheGradesList() {
		assertEquals(list.GetWord(106), list.GetNextWord());
		UserProfile.GradeLevel = 4;
		UserProfile.QuestionsCompleted[4] = 461;
		list.SetGradeLevel(4);
		// With 461 completed, the next read is at 462, one step on; at 468 the list wraps to index
		// 0.
		assertEquals(list.GetWord(462), list.GetNextWord());
		UserProfile.QuestionsCompleted[4] = 468;
		list.SetGradeLevel(4);
		assertEquals(list.GetWord(0), list.GetNextWord());
	}

	@Test
	public void getWordOutsideGrades3To7AsksForAGrade() {
		UserProfile.GradeLevel = 3;
		list.SetGradeLevel(8);
		// Grade 8 is outside 3 to 7, so any index gives the prompt to enter a grade.
		assertEquals("Please enter a grade level!", list.GetWord(0));
	}
}
