/*
 * Runs a spoken spelling quiz. A text-to-speech engine reads a word from the vocabulary list, the
 * user types it into the answer box, and CheckAnswer compares it, then shows a picture, plays a
 * sound and moves on. Button clicks go through Statemachine, whose static State moves from asking
 * for a name, to checking or asking for a grade, to testing. Typed lines that the parser takes as
 * commands are handled by EvaluateCommand. Progress lives in UserProfile fields, is written to
 * private preferences in onStop and is read back in onResume. Speech is silent until the
 * voice-data check started in onCreate returns and onActivityResult builds the engine.
 */
package learning.android.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

public class SpeakMainActivity extends Activity implements TextToSpeech.OnInitListener {

	private Dialog dlg = null;
	public Spinner grade = null;
	/**
	 * Grade read when the grade chooser is built; the chosen grade is compared with it to pick the
	 * spoken message.
	 */
	public int prev_level = 3;
	private final int MY_DATA_CHECK_CODE = 0;
	/**
	 * Action codes passed to Statemachine; B_NEXT_WORD has the same value, 0, as STATE_NO_USER.
	 */
	private int B_NEXT_WORD = 0;
	private int B_ANSWER = 1;
	private int B_NEW_TEXT = 2;
	public static final int STATE_NO_USER = 0;
	public static final int STATE_NO_GRADE = 1;
	public static final int STATE_TESTING = 2;
	public static final int STATE_IDLE = 3;
	public static final int STATE_CHECK_GRADE = 4;
	private static TextToSpeech mTts;
	/**
	 * Static, so the loaded sounds and their IDs outlive a single activity instance; at most two
	 * sounds play at once, on the alarm stream.
	 */
	private static SoundPool pool = new SoundPool(2, AudioManager.STREAM_ALARM, 0);
	private static int WrongAnswerSoundID = 0;
	private static int ChimesCompletedSoundID = 0;
	/**
	 * Static and shared with UserProfile, which sets this list's grade whenever a user is loaded.
	 */
	public static VocabList myVocab = new VocabList();
	public static UserProfile CurrUser = new UserProfile();
	private static NaturalLanguageParser nlp = new NaturalLanguageParser();
	/**
	 * The word the user must spell; it is drawn in onCreate and again by each NextQuestion, and
	 * Say Again speaks it.
	 */
	private static String CurrentWord = null;
	private Button nextWord = null;
	private Button Answer = null;
	private Button SayAgain = null;
	private Button SayText = null;
	private EditText AnswerEdit = null;
	private TextView ProgressBox = null;
	private TextView ProgressHeader = null;
	public ImageView animation = null;
	/**
	 * Static, so the quiz state carries over into a recreated activity in the same process.
	 */
	public static int State = STATE_NO_USER;
	private SpeakMainActivity MainActPtr = this;
	public int NumberOfUsers = 0;
	public int ActiveUserIndex = 0;
	/**
	 * When true, touching the answer box clears it; it is set false after a prefix such as "Grade
	 * " is written, so the user can finish the command.
	 */
	public boolean EraseOnTouch = true;
	public boolean UserKnown = false;
	public final int MAX_TRIES = 1;
	/**
	 * Starts at MAX_TRIES, which makes the Enter key do nothing; Next Word in the testing state
	 * sets it to 0, and a wrong answer puts it back to MAX_TRIES.
	 */
	public int NumberOfTries = MAX_TRIES;

	// Listeners
	public OnClickListener saytext_obcl = new OnClickListener() {
		public void onClick(View v) {
			animation.setImageResource(R.drawable.cg_sitting);
			String answer = AnswerEdit.getText().toString();
			// Speaks whatever is typed, queued after any speech still playing.
			if (mTts != null) mTts.speak(answer, TextToSpeech.QUEUE_ADD, null);
		}
	};

	public OnClickListener command_obcl = new OnClickListener() {
		public void onClick(View v) {
			
		}
	};

	public OnClickListener nextword_obcl = new OnClickListener() {
		public void onClick(View v) {
			Statemachine(B_NEXT_WORD);
		}
	};

	public OnClickListener answer_obcl = new OnClickListener() {
		public void onClick(View v) {
			Statemachine(B_ANSWER);
		}
	};

	public OnClickListener sayagain_obcl = new OnClickListener() {
		public void onClick(View v) {
			// While testing, this repeats the current word; in any other state it asks for the
			// name and prefills the box.
			if (State == STATE_TESTING) {
				if (mTts != null) mTts.speak(CurrentWord, TextToSpeech.QUEUE_ADD, null);
			}
			else {
				if (mTts != null) mTts.speak("Before we begin, please tell me your name", TextToSpeech.QUEUE_ADD, null);
				AnswerEdit.setText("Name is ");
				EraseOnTouch = false;
			}
		}
	};

	public OnTouchListener answer_tl = new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			if (EraseOnTouch) {
				EditText et = (EditText) v;
				et.setText("");
			}
			// Returns false so the box still receives the touch and takes focus after being
			// cleared.
			return false;
		}
	};

	public boolean CheckAnswer() {

		String answer = AnswerEdit.getText().toString();

		// compareTo is exact and case-sensitive with no trimming, so "Cat" or "cat " does not
		// match "cat".
		if (answer.compareTo(CurrentWord) == 0) {
			//
			// Correct Answer
			//

			// change animation here
			if (UserProfile.QuestionsCompleted[UserProfile.GradeLevel] % 4 == 0) {
				animation.setImageResource(R.drawable.cg_swinging);
			}
			else if (UserProfile.QuestionsCompleted[UserProfile.GradeLevel] % 4 == 1) {
				animation.setImageResource(R.drawable.cg_eating);
			}
			else if (UserProfile.QuestionsCompleted[UserProfile.GradeLevel] % 4 == 2) {
				animation.setImageResource(R.drawable.cg_banana);
			}
			else if (UserProfile.QuestionsCompleted[UserProfile.GradeLevel] % 4 == 3) {
				animation.setImageResource(R.drawable.cg_kite);
				
			}

			CurrUser.CorrectAnswers[UserProfile.GradeLevel]++;
			// Chimes mark every tenth correct answer in the grade; the count going from 9 to 10
			// plays them, and 10 to 11 does not.
			if ((CurrUser.CorrectAnswers[UserProfile.GradeLevel] % 10) == 0) {
				pool.play(ChimesCompletedSoundID, 1, 1, 0, 0, 1);
			}
			if (mTts != null) mTts.speak("Right!", TextToSpeech.QUEUE_ADD, null);
			// Draws and speaks the next word at once; NumberOfTries stays 0, so Enter keeps
			// checking answers.
			NextQuestion();
		}
		else {
			//
			// Wrong Answer
			//

			// change animation here
			if (UserProfile.QuestionsCompleted[UserProfile.GradeLevel] % 4 == 0) {
				animation.setImageResource(R.drawable.cg_finished);
			}
			else if (UserProfile.QuestionsCompleted[UserProfile.GradeLevel] % 4 == 1) {
				animation.setImageResource(R.drawable.cg_paint_1);
			}
			else if (UserProfile.QuestionsCompleted[UserProfile.GradeLevel] % 4 == 2) {
				animation.setImageResource(R.drawable.cg_rabbits);
			}
			else if (UserProfile.QuestionsCompleted[UserProfile.GradeLevel] % 4 == 3) {
				animation.setImageResource(R.drawable.cg_sitting);
			}

			// Played at priority 1, one higher than the chimes.
			pool.play(WrongAnswerSoundID, 1, 1, 1, 0, 1);
			
			// Shows the right spelling in a dialog that the user dismisses with Back, as the
			// spoken prompt below says.
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActPtr);
			builder.setTitle("Correct Spelling:");
			builder.setMessage(CurrentWord + "\n\n");
			AlertDialog alert = builder.create();
			alert.show();

			// Blocks Enter until Next Word is pressed, so the same word cannot be tried again.
			NumberOfTries = MAX_TRIES;
			if (mTts != null) mTts.speak("Press back button and then next for new question. ", TextToSpeech.QUEUE_ADD, null);
		}
		// Returns true in both cases, so the key listener reports Enter as handled whether the
		// answer was right or wrong.
		return true;
	}

	public OnKeyListener key_listener = new OnKeyListener() {
		public boolean onKey(View view, int keyCode, KeyEvent event) {
			// Only the Enter press is handled; its release and all other keys return false and
			// reach the box as usual.
			if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

				if (NumberOfTries == MAX_TRIES)
					return true;

				// With a command prefix in the box, the first Enter only turns erase-on-touch back
				// on and does not check the text as an answer.
				if (!EraseOnTouch) {
					EraseOnTouch = true;
					return true;
				}
				return CheckAnswer();
			}
			return false;
		}
	};

	void UpdateActivityTitle() {
		// The title follows the word list's grade, while the progress box follows the profile's
		// grade.
		String AppTitle = "SpeakAndSpell : \tGrade=" + myVocab.GetGradeLevel();
		setTitle(AppTitle);
	}

	public void UpdateProgressBox() {
		// Shows correct answers over completed questions for the profile's grade, for example "7 /
		// 10".
		ProgressHeader.setText("Grade " + UserProfile.GradeLevel + " Progress: ");
		String progress = CurrUser.CorrectAnswers[UserProfile.GradeLevel] + " / " + UserProfile.QuestionsCompleted[UserProfile.GradeLevel];
		ProgressBox.setText(progress);
	}

	/**
	 * The current question is counted as done before the total is compared. E.g. grade 3 going
	 * from 461 to 462 reaches QuestionsInGrade[3], so no word is drawn and CurrentWord keeps the
	 * old word, as on each later press.
	 */
	public void NextQuestion() {
		UserProfile.QuestionsCompleted[UserProfile.GradeLevel]++;

		if (UserProfile.QuestionsCompleted[UserProfile.GradeLevel] >= UserProfile.QuestionsInGrade[UserProfile.GradeLevel]) {
			if (mTts != null) mTts.speak("Grade Completed - end of list", TextToSpeech.QUEUE_ADD, null);
		}
		else {
			// The progress box is refreshed only when a word remains, so at the end of the list it
			// keeps showing its last count.
			MainActPtr.UpdateProgressBox();
			CurrentWord = myVocab.GetNextWord();
			if (mTts != null) mTts.speak(CurrentWord, TextToSpeech.QUEUE_ADD, null);
		}
	}

	@Override
	public void onInit(int status) {
		// Runs when the engine built in onActivityResult is ready: it sets US English and greets
		// the user.
		mTts.setLanguage(Locale.US);

		mTts.speak("Welcome!", TextToSpeech.QUEUE_ADD, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The engine is built only after the voice-data check passes, so mTts stays unset until
		// then, and the app runs silent.
		if (requestCode == MY_DATA_CHECK_CODE) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// success, create the TTS instance
				mTts = new TextToSpeech(this, this);
			}
			else {
				// missing data, install it
				Intent installIntent = new Intent();
				// Sends the user to install voice data; mTts stays null, so every guarded speak
				// call is skipped.
				installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installIntent);
			}
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs each time the menu opens; removing the four items before adding them keeps them
		// from being listed twice.
		menu.removeItem(R.id.MENU_SETGRADE_LEVEL);
		menu.removeItem(R.id.MENU_CHANGE_USER);
		menu.removeItem(R.id.MENU_REPORT_CARD);
		menu.removeItem(R.id.MENU_REVIEW_ERRORS);
		menu.add(0, R.id.MENU_SETGRADE_LEVEL, 0, R.string.menu_setgrade_level);
		menu.add(0, R.id.MENU_CHANGE_USER, 0, R.string.menu_new_user);
		menu.add(0, R.id.MENU_REPORT_CARD, 0, R.string.menu_review_scores);
		menu.add(0, R.id.MENU_REVIEW_ERRORS, 0, R.string.menu_review_errors);

		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		// Each item prefills a command word that the user completes and submits; set grade level
		// also opens the grade chooser. The prefix must survive the next touch.
		EraseOnTouch = false;
		
		if (item.getItemId() == R.id.MENU_SETGRADE_LEVEL) {
			AnswerEdit.setText("Grade ");
			showDialog(R.id.ListChooser);
		}

		if (item.getItemId() == R.id.MENU_REPORT_CARD) {
			AnswerEdit.setText("Scores ");			
		}

		if (item.getItemId() == R.id.MENU_REVIEW_ERRORS) {
			AnswerEdit.setText("Errors ");			
		}
		
		if (item.getItemId() == R.id.MENU_CHANGE_USER) {
			AnswerEdit.setText("my name is ");			
		}

		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dlg;

		if (id == R.id.ListChooser) {
			// Android calls onCreateDialog only the first time an id is shown, so prev_level holds
			// the grade from the first opening, not from later ones.
			prev_level = myVocab.GetGradeLevel();

			dlg = new Dialog(this);
			dlg.setContentView(R.layout.vocablistchooser);

			this.dlg = dlg;
			grade = dlg.findViewById(R.id.Grade);
			Button ok = dlg.findViewById(R.id.close_dlg);

			// Create an ArrayAdapter using the string array and a default
			// spinner layout
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.vocab_list, android.R.layout.simple_spinner_item);
			// Specify the layout to use when the list of options appears
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Apply the adapter to the spinner
			grade.setAdapter(adapter);

			ok.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Spinner positions map to grades counting up from MIN_GRADE: position 0 is
					// grade 3, and position 2 is grade 5.
					int i = grade.getSelectedItemPosition();
					String UpdateLevel;

					// Both the profile and the word list are set, because the title and the
					// progress box read different ones.
					CurrUser.SetGrade(i + UserProfile.MIN_GRADE);
					myVocab.SetGradeLevel(i + UserProfile.MIN_GRADE);
					SpeakMainActivity.this.dlg.cancel();
					UpdateActivityTitle();
					if (myVocab.GetGradeLevel() > prev_level) {
						UpdateLevel = "Moving up to level" + myVocab.GetGradeLevel() + "!";
					}
					else {
						UpdateLevel = "New level is" + myVocab.GetGradeLevel();
					}
					// QUEUE_FLUSH drops any speech still queued, so the new level is heard at
					// once.
					if (mTts != null) mTts.speak(UpdateLevel, TextToSpeech.QUEUE_FLUSH, null);
				}
			});
		}
		else {
			dlg = super.onCreateDialog(id);
		}
		return dlg;
	}

	public void Save() {
		// These keys must match the ones read in onResume and in UserProfile.GetUser.
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("NUMBER_USERS", NumberOfUsers);
		editor.putInt("ACTIVE_USER", ActiveUserIndex);
		// Writes only the active user's values, under keys suffixed with ActiveUserIndex.
		CurrUser.SaveUser(editor, ActiveUserIndex);
		editor.commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		Save();
		super.onStop();
	}

	@Override
	protected void onResume() {
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		// A missing key keeps the current field value, so a first run leaves 0 users and index 0.
		NumberOfUsers = settings.getInt("NUMBER_USERS", NumberOfUsers);
		ActiveUserIndex = settings.getInt("ACTIVE_USER", ActiveUserIndex);

		// Loads the active user into the profile fields and sets the word list to the same grade;
		// GetUser defaults the grade to MIN_GRADE.
		CurrUser.GetUser(settings, ActiveUserIndex);
		myVocab.SetGradeLevel(UserProfile.GradeLevel);
		super.onResume();
	}

	void LoadUser(String mName) {
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		// An unknown name maps to index 0, so the first stored user is loaded.
		int index = CurrUser.GetUserIndex(settings, mName);
		CurrUser.GetUser(settings, index);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		// Both back-pointers must be set before any command runs, because UserProfile.UserExists
		// and AddNewUser read NumberOfUsers and the preferences through MainPtr.
		nlp.MainPtr = this;
		UserProfile.MainPtr = this;

		nextWord = findViewById(R.id.NextWord);
		SayAgain = findViewById(R.id.SayAgain);
		AnswerEdit = findViewById(R.id.AnswerBox);
		ProgressHeader = findViewById(R.id.ProgressId);
		ProgressBox = findViewById(R.id.ProgressBox);
		SayText = findViewById(R.id.SayText);
		Answer = findViewById(R.id.Answer);
		animation = findViewById(R.id.animation);

		animation.setImageResource(R.drawable.cg_standing);

		// listeners set
		SayText.setOnClickListener(saytext_obcl);
		Answer.setOnClickListener(answer_obcl);
		nextWord.setOnClickListener(nextword_obcl);
		SayAgain.setOnClickListener(sayagain_obcl);
		AnswerEdit.setOnKeyListener(key_listener);
		AnswerEdit.setOnTouchListener(answer_tl);

		// Load the sound
		// Once per process: the static pool keeps them for later instances.
		if (WrongAnswerSoundID == 0) WrongAnswerSoundID = pool.load(this, R.raw.beep, 1);
		if (ChimesCompletedSoundID == 0) ChimesCompletedSoundID = pool.load(this, R.raw.chimes, 1);

		// Drawn at start so that CurrentWord is not null before the first question is asked.
		CurrentWord = myVocab.GetNextWord();

		// this part of the code checks for data and we start the TTS engine
		// when it is done
		Intent checkIntent = new Intent();
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// The result comes back to onActivityResult with this request code.
		startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);

	}

	@Override
	protected void onDestroy() {
		// Releases the static engine; a new one is built only after a later voice-data check
		// passes.
		if (mTts != null) mTts.shutdown();
		super.onDestroy();
	}

	public void EvaluateCommand(String inputText) {
		// Text that is not a command is ignored here. The steps run in this order: parse the
		// command, parse its object, build the spoken reply, then ProcessCommand.
		if (nlp.isCommand(inputText)) {
			animation.setImageResource(R.drawable.cg_binoculars);
			
			nlp.ParseCommand(inputText);
			nlp.ParseObject(inputText);
			String response = nlp.CommandResponsePrompt();
			nlp.ProcessCommand(CurrUser);

			if (mTts != null) mTts.speak(response, TextToSpeech.QUEUE_ADD, null);
		}

	}

	// Handles a button action depending on the current state
	public void Statemachine(int mAction) {
		String inputText = AnswerEdit.getText().toString();

		switch (State) {
		case STATE_NO_USER:
			if (mAction == B_NEXT_WORD) {
				if (mTts != null) mTts.speak("Before we begin, please tell me your name", TextToSpeech.QUEUE_ADD, null);
				AnswerEdit.setText("Name is ");
				EraseOnTouch = false;
			}
			if (mAction == B_ANSWER) {
				if (nlp.isCommand(inputText)) {
					int cmd_id = nlp.ParseCommand(inputText);

					// NEW_USER and CHANGE_USER switch to STATE_CHECK_GRADE and rerun the machine at
					// once, so the grade prompt follows in the same press. That state does not
					// read the action argument.
					if (cmd_id == NaturalLanguageParser.NEW_USER || cmd_id == NaturalLanguageParser.CHANGE_USER) {
						EvaluateCommand(inputText);
						// prompt user for grade level
						State = STATE_CHECK_GRADE;
						Statemachine(STATE_NO_USER);
					}
				}
				else {
					if (mTts != null) mTts.speak("Before we begin, please tell me your name", TextToSpeech.QUEUE_ADD, null);
					AnswerEdit.setText("Name is ");
					EraseOnTouch = false;
				}
			}
			break;
		case STATE_CHECK_GRADE:
			// After User has logged in and wants to verify grade level
			if ((UserProfile.GradeLevel < UserProfile.MIN_GRADE) || (UserProfile.GradeLevel > UserProfile.MAX_GRADE)) {
				if (mTts != null) mTts.speak("please tell me your grade level", TextToSpeech.QUEUE_ADD, null);
				AnswerEdit.setText("Grade ");
				EraseOnTouch = false;
				State = STATE_NO_GRADE;
			}
			else {
				if (mTts != null) mTts.speak("Ok, we'll continue with grade level " + UserProfile.GradeLevel, TextToSpeech.QUEUE_ADD, null);
				EraseOnTouch = true;
				State = STATE_TESTING;
			}
			break;

		case STATE_NO_GRADE:
			if (mAction == B_NEXT_WORD) {

				if (mTts != null) mTts.speak("First, please tell me your grade level", TextToSpeech.QUEUE_ADD, null);
				AnswerEdit.setText("Grade ");
				EraseOnTouch = false;
			}
			if (mAction == B_ANSWER) {
				// Only a change-grade command moves on, and an object string of "na" from the
				// parser keeps the state waiting for a grade.
				int cmd_id = nlp.ParseCommand(inputText);

				if (cmd_id == NaturalLanguageParser.CHANGE_GRADE) {
					EvaluateCommand(inputText);
					if (!nlp.ObjectString.equals("na")) {
						State = STATE_TESTING;
					}
				}
			}
			break;

		case STATE_TESTING:
			if (mAction == B_NEXT_WORD) {
				animation.setImageResource(R.drawable.cg_standing);
				// NextQuestion counts the shown word as completed before drawing the next one, so
				// skipping a word also counts as done.
				NextQuestion();
				// Lets Enter check answers for this word.
				NumberOfTries = 0;
				EraseOnTouch = true;
			}
			if (mAction == B_ANSWER) {
				if (nlp.isCommand(inputText)) {
					EvaluateCommand(inputText);

					// Parsed again after EvaluateCommand to get the command id that decides the
					// state change.
					int cmd_id = nlp.ParseCommand(inputText);

					if (cmd_id == NaturalLanguageParser.NEW_USER || cmd_id == NaturalLanguageParser.CHANGE_USER) {
						State = STATE_CHECK_GRADE;
						Statemachine(STATE_NO_USER);
					}
				}
				else {
					// Not a command.. user is (hopefully) responding with an
					// answer to the question
					CheckAnswer();
				}
			}
			break;
		default:
			break;
		}

	}

}
