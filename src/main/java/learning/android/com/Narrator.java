/*
 * Keeps a conversation state, starting at NO_USER_IDENTIFIED, which Talker branches on.
 */
package learning.android.com;

public class Narrator {
	int state;

	public Narrator(){
	state = NO_USER_IDENTIFIED;
	}
	
	final int  NO_USER_IDENTIFIED = 0;
	final  int NEW_USER = 1;
	
	void Talker()
	{
		
		switch (state)
		{
			case NO_USER_IDENTIFIED:
			break;
			
			default: break;
		
		}
	
	}
	
}
