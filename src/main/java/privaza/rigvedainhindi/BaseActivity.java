package privaza.rigvedainhindi;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity{

	/**
	 * Returns this, so anonymous listeners in subclasses can reach the activity as a Context.
	 */
	public Activity getActivity(){
		return this;
	}//end of getactivity.
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}//end of oncreate.
	
}//end of class.
