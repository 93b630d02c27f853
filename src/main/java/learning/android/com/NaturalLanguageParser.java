/*
 * Turns a user's sentence into a command ID by upper-casing it and testing it for keyword groups.
 * It then takes the command's object, a user name or a grade from 3 to 7, from the text, applies
 * it to the activity and the shared user profile, and builds the reply. ParseCommand, ParseObject,
 * ProcessCommand and CommandResponsePrompt must run in that order, because each one reads the
 * CommandID and ObjectString left by the earlier ones. isCommand runs the same keyword tests but
 * only reports whether any of them matched.
 */
package learning.android.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

public class NaturalLanguageParser
{
 	/**
 	 * Returned when no keyword group matches.
 	 */
 	public static final int UNKNOWN_COMMAND = 99;
	public static final int NEW_USER = 1;  // command ID for entering a new user
	public static final int CHANGE_GRADE = 2;
	public static final int REVIEW_ERRORS = 3;
	public static final int REVIEW_SCORES = 4;
	public static final int CHANGE_USER = 5;
	
	/**
	 * Holds the object found by ParseObject, and keeps its previous value for commands that
	 * ParseObject has no case for.
	 */
	public String ObjectString = " zzz ";
	
	public SpeakMainActivity MainPtr = null;
	public String UserName = null;

	/***************************************\
	   PRIVATE VARIABLES
	\***************************************/
 	private int CommandID = -1;    // set by ParseCommand and ParseObject
	
	void ExtractFirstWord()
	{
		
	}
	
	/***************************************\
	   isCommand 
	 \***************************************/
	
	public boolean isCommand(String mCmd)
	{
		// The groups are tested in the same order as in ParseCommand, so this is true exactly when
		// ParseCommand would return something other than UNKNOWN_COMMAND.
		String UCaseCmd = mCmd.toUpperCase();
		boolean retval;
		
		if (UCaseCmd.contains("NEW USER"))
		{	retval = true;
		}
		else if (UCaseCmd.contains("GRADE")||UCaseCmd.contains("LEVEL")
			||UCaseCmd.contains("HARDER")||UCaseCmd.contains("TOO EASY")
			||UCaseCmd.contains("TOO HARD")||UCaseCmd.contains("EASIER"))
		{	retval = true;
		}
		else if (UCaseCmd.contains("WRONG")||UCaseCmd.contains("ERRORS")
				||UCaseCmd.contains("WHICH"))
		{	retval = true;
		}
		else if (UCaseCmd.contains("HOW MANY")||UCaseCmd.contains("REPORT CARD")||
			UCaseCmd.contains("SCORE")||UCaseCmd.contains("SCORE"))
	    {	retval = true;
		}
		else if (UCaseCmd.contains("I'M NOT")||UCaseCmd.contains("NAME")||
				UCaseCmd.contains("USER"))
		{	retval = true;
		}
		else 
		{	retval = false;
			
		}
		return (retval);
		
	}
	
	
	
	/***************************************\
	   ParseCommand  
	   return the command ID recognised in the text
	 \***************************************/
	int ParseCommand(String mCmd)
	{
		// The first group that matches wins, and any substring counts. "new user Sam" gives
		// NEW_USER even though "USER" is also in the CHANGE_USER group, and "which grade" gives
		// CHANGE_GRADE rather than REVIEW_ERRORS.
		String UCaseCmd = mCmd.toUpperCase();
		
		
		if (UCaseCmd.contains("NEW USER"))
		{	CommandID = NEW_USER;
		}
		else if (UCaseCmd.contains("GRADE")||UCaseCmd.contains("LEVEL")
			||UCaseCmd.contains("HARDER")||UCaseCmd.contains("TOO EASY")
			||UCaseCmd.contains("TOO HARD")||UCaseCmd.contains("EASIER"))
		{
	        CommandID = CHANGE_GRADE;
		}
		else if (UCaseCmd.contains("WRONG")||UCaseCmd.contains("ERRORS")
				||UCaseCmd.contains("WHICH"))
		{	CommandID = REVIEW_ERRORS;
		}
		else if (UCaseCmd.contains("HOW MANY")||UCaseCmd.contains("REPORT CARD")||
			UCaseCmd.contains("SCORE")||UCaseCmd.contains("SCORE"))
	    {
			CommandID = REVIEW_SCORES;
		}
		else if (UCaseCmd.contains("I'M NOT")||UCaseCmd.contains("NAME")||
				UCaseCmd.contains("USER"))
		{
			// This result is provisional, because ParseObject picks NEW_USER or CHANGE_USER by
			// whether the named user exists.
			CommandID = CHANGE_USER;
		}
		else 
		{	CommandID = UNKNOWN_COMMAND;
		}
		return (CommandID);
		
	}
  
	/***************************************\
	   ParseObject 
	   return Object of Command
	 \***************************************/
	public String ParseObject(String mCmdStr)
	{
		int tmpindex;
		
		// Relies on the CommandID from ParseCommand. REVIEW_ERRORS, REVIEW_SCORES and
		// UNKNOWN_COMMAND leave ObjectString unchanged.
		switch (CommandID)
		{
			case NEW_USER:
			case CHANGE_USER:
				// Takes the last word as the name. For "new user Sam" the last space is at 8, so
				// the name starts at 9 and is "Sam". With no space, -1 + 1 gives 0 and the whole
				// text is used.
				tmpindex = mCmdStr.lastIndexOf(' ') + 1;
				if (tmpindex < 0 )tmpindex = 0;
				
				ObjectString = mCmdStr.substring(tmpindex , mCmdStr.length());
				// The name alone decides the command, so "new user Sam" for an existing Sam
				// switches to Sam.
				if (UserProfile.UserExists(ObjectString)) 
					 CommandID = CHANGE_USER;
				else CommandID = NEW_USER;
				break;
				
			case CHANGE_GRADE:
				// Whole-text comparison: only the bare phrase steps one grade.
				if ((mCmdStr.equalsIgnoreCase("easier")) |(mCmdStr.equalsIgnoreCase("too hard")))
				{
					// On grade 5 this gives "4". On grade 3 it gives "2", which the check below
					// turns into "na".
					ObjectString = String.valueOf(UserProfile.GradeLevel - 1); 
				}
				else if ((mCmdStr.equalsIgnoreCase("harder")) |(mCmdStr.equalsIgnoreCase("too easy")))
				{
					ObjectString = String.valueOf(UserProfile.GradeLevel + 1); 
				}
				else {
					 tmpindex = mCmdStr.lastIndexOf(' ');
			
					if (mCmdStr.length() < 7) ObjectString = "na";
					// Takes the last word as the grade, so "grade 6" gives "6" and "make it
					// harder" gives "harder", which then becomes "na".
					ObjectString = mCmdStr.substring(tmpindex+1, mCmdStr.length());
				}
				// Anything but a grade from 3 to 7, e.g. "which grade" or "harder" on grade 7, is "na".
				if (!ObjectString.matches("[3-7]")) ObjectString = "na";
				break;
			
		}
		return ObjectString;
	}
	
	
	
    /***************************************\
		ProcessCommand 
	\***************************************/
	void ProcessCommand(UserProfile up)
	{	
		switch (CommandID)
		{
			case NEW_USER:
				// Saves the current user before the new one is added, but only when a user is
				// known.
				if (MainPtr.UserKnown == true)  MainPtr.Save();
				SpeakMainActivity.CurrUser.AddNewUser(ObjectString);
				MainPtr.UserKnown = true;
				break;
	  	
	  	 	
			case REVIEW_SCORES:
				AlertDialog.Builder builder = new AlertDialog.Builder(MainPtr);
		   		builder.setTitle(SpeakMainActivity.CurrUser.UserName +" Score Card: ");
		     	builder.setMessage(SpeakMainActivity.CurrUser.GenerateScoreCard());
		     	AlertDialog alert = builder.create();
		     	alert.show();
		     
		     	break;
	     
			case CHANGE_GRADE:
				MainPtr.UserKnown = true;
				// "na" (no grade from 3 to 7 given) leaves the grade as it is.
				if (ObjectString.equals("na")) break;
				// ObjectString here is a single digit from 3 to 7, so parseInt succeeds.
				UserProfile.GradeLevel = Integer.parseInt(ObjectString);
				SpeakMainActivity.myVocab.SetGradeLevel( UserProfile.GradeLevel);				
				break;
		
			case CHANGE_USER:
				// Saves the outgoing user before GetUser loads the named user's data.
				MainPtr.Save();   // save old user
				SharedPreferences settings = MainPtr.getPreferences(Activity.MODE_PRIVATE);
				// Looks up the name's index in the activity's private preferences, loads that
				// user, and then sets the vocabulary from UserProfile.GradeLevel as it stands
				// after loading.
				MainPtr.ActiveUserIndex = SpeakMainActivity.CurrUser.GetUserIndex(settings, ObjectString);
				SpeakMainActivity.CurrUser.GetUser(settings, MainPtr.ActiveUserIndex);
				SpeakMainActivity.myVocab.SetGradeLevel( UserProfile.GradeLevel);
				MainPtr.UserKnown = true;
				break;
				
	     }
		
	}
	
	/***************************************\
		 CommandResponse 
	\***************************************/
	String CommandResponsePrompt()
	{
		String text = null;
				
		// Returns null for a CommandID with no case, such as -1 before ParseCommand has run.
		switch (CommandID)
		{
			case NEW_USER:
				text =  "Welcome " + ObjectString;
				break;
			
			case REVIEW_ERRORS:
		  		text = "we'll go over your errors so that you can be perfect! ";
				break;
	  	
	  	 	
			case REVIEW_SCORES:
				// Reads the count for the current grade by using GradeLevel as the array index.
				text = "You completed " + UserProfile.QuestionsCompleted[UserProfile.GradeLevel];
				text = text + " and averaged " + SpeakMainActivity.CurrUser.GetAverage() + " %";
				break;
			
			case CHANGE_GRADE:
				 text =  "ok, you're vocabulary test will be on grade " + ObjectString;
				 break;		
			
			case CHANGE_USER:
				 text =  "welcome back " + ObjectString;
				 break;
				 
			case UNKNOWN_COMMAND:
				 text =  "Sorry, I don't know what you mean.";
				 break;
		
		  }
		return text;
	}

}
