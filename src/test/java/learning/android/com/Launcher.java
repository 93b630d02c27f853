/*
 * Wraps a Robolectric-built SpeakMainActivity behind a one-line action language. start() launches
 * the activity and plays the engine's part. act() turns an action into a click, a touch, a key, a
 * menu selection or a dialog step. report() gathers what followed. report() remembers the engine
 * instance it last saw, how many of its utterances were already printed and the last dialog it
 * reported, so each call returns only new speech and shows a dialog once. start() must run before
 * act() or report().
 */
package learning.android.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The start: Robolectric stands in for the device and this launcher for the person and the
 * text-to-speech engine. It launches SpeakMainActivity, answers the engine's voice-data check and
 * init, then reads one action a line from standard input and prints what the app answers. The tests
 * drive the app through the same act() calls. Not a test: the suite does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/**
	 * Both fields are replaced on every start, including "restart".
	 */
	ActivityController<SpeakMainActivity> controller;
	SpeakMainActivity activity;
	private TextToSpeech tts;
	/**
	 * This is an index into the tracked engine's spoken list; it goes back to 0 when a new engine
	 * instance appears.
	 */
	private int spoken;
	private Dialog dialog;

	public static void main(String[] args) {
		// Running run() through JUnitCore gives it the Robolectric sandbox, and the trace of any
		// failure is printed.
		JUnitCore.runClasses(Launcher.class).getFailures().forEach(f -> System.out.println(f.getTrace()));
		// Robolectric leaves threads running that would keep the JVM alive.
		System.exit(0);
	}

	@Test
	public void run() throws Exception {
		start().forEach(System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			act(line).forEach(System.out::println);
		}
	}

	/** Launches the activity and does the engine's part: the voice-data check passes, then init. */
	public List<String> start() {
		controller = Robolectric.buildActivity(SpeakMainActivity.class).setup();
		activity = controller.get();
		ShadowActivity shadow = shadowOf(activity);
		// Answering the check intent that the activity started makes it create an engine; onInit
		// is then called with success on the latest instance.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return report();
	}

	/** Performs one action as a person would, and returns what the app said and shows after it. */
	public List<String> act(String line) {
		// The line splits only at its first space, so "type new user Bob" gives the argument "new
		// user Bob", and a bare action gives "".
		String[] word = line.trim().split(" ", 2);
		String arg = word.length > 1 ? word[1] : "";
		EditText box = activity.findViewById(R.id.AnswerBox);
		try {
			switch (word[0]) {
			case "next": activity.findViewById(R.id.NextWord).performClick(); break;
			case "again": activity.findViewById(R.id.SayAgain).performClick(); break;
			case "say": activity.findViewById(R.id.SayText).performClick(); break;
			case "answer": activity.findViewById(R.id.Answer).performClick(); break;
			case "type":
				long now = SystemClock.uptimeMillis();
				// The box is touched down and up before the text is appended, so the typed text
				// follows any prefill still in the box.
				box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
				box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
				box.append(arg);
				break;
			case "enter":
				box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
				box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
				break;
			case "menu":
				// A fresh menu is created and prepared each time and then selected by its 1-based
				// number; an argument that is not a number throws NumberFormatException, which is
				// reported as an exception line.
				Menu menu = new RoboMenu(activity);
				activity.onCreateOptionsMenu(menu);
				activity.onPrepareOptionsMenu(menu);
				activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(Integer.parseInt(arg) - 1));
				break;
			case "pick":
				// Spinner positions begin at grade 3, so "pick 6" selects position 3 before close
				// is clicked.
				Dialog chooser = ShadowDialog.getLatestDialog();
				((Spinner) chooser.findViewById(R.id.Grade)).setSelection(Integer.parseInt(arg) - 3);
				chooser.findViewById(R.id.close_dlg).performClick();
				break;
			case "back":
				Dialog open = ShadowDialog.getLatestDialog();
				// An open dialog takes the back press first; otherwise the activity does.
				if (open != null && open.isShowing()) open.onBackPressed();
				else activity.onBackPressed();
				break;
			case "restart":
				controller.pause().stop().destroy();
				return start();
			default: return List.of("unknown action: " + line);
			}
		} catch (RuntimeException e) {
			// Whatever happened before the exception is still reported, with the exception line
			// placed first.
			List<String> out = report();
			out.add(0, "exception: " + e);
			return out;
		}
		return report();
	}

	/** Texts spoken since the last report, a newly shown dialog, and the screen line. */
	List<String> report() {
		// Idling the main looper runs posted work, so speech and dialogs caused by the action are
		// recorded before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> out = new ArrayList<>();
		TextToSpeech now = ShadowTextToSpeech.getLastTextToSpeechInstance();
		if (now != tts) {
			tts = now;
			spoken = 0;
		}
		List<String> said = shadowOf(tts).getSpokenTextList();
		for (; spoken < said.size(); spoken++) out.add("says: " + said.get(spoken));
		Dialog latest = ShadowDialog.getLatestDialog();
		// A dialog is reported only if it is showing and is not the same object as the one last
		// reported.
		if (latest != dialog && latest != null && latest.isShowing()) {
			dialog = latest;
			CharSequence title = shadowOf(latest).getTitle(), message = "";
			if (latest instanceof AlertDialog) message = shadowOf((AlertDialog) latest).getMessage();
			out.add("dialog: " + (title == null ? "" : title) + " | " + String.valueOf(message).trim());
		}
		// The screen line is always the last entry, which tests rely on when they index from the
		// end.
		out.add("screen: title=" + activity.getTitle() + " | progress=" + text(R.id.ProgressId) + text(R.id.ProgressBox) + " | box=" + text(R.id.AnswerBox));
		return out;
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
