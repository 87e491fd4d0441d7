// Stand-in for the support library's AppCompatActivity, under the name the code calls: a platform
// Activity whose g() hands out its action bar.
package android.support.v7.app;

import android.app.Activity;

public class c extends Activity {

	public a g() {
		return new a(getActionBar());
	}
}
