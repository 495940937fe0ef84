// Stand-in for afinal's FinalActivity: the plain Activity that ActivityBase builds on.
package net.tsz.afinal;

import android.app.Activity;

public class FinalActivity extends Activity {
}
