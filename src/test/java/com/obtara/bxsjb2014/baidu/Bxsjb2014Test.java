/*
 * Launches the Bxsjb2014 activity under Robolectric and checks its behaviour: handing itself to
 * JavaFunction, keeping the screen on, sending the shortcut broadcast only once, consuming the
 * back key, finding its shortcut through a launcher provider, and wiring the ad page and floating
 * ball callbacks. The stubs keep those callbacks in public fields so the tests can inspect them.
 */
package com.obtara.bxsjb2014.baidu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.baidu.gamesdk.ActivityAdPage;
import com.duoku.game.DKGameSDK;
import com.obtara.bxsjb2014.JavaFunction;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Bxsjb2014Test {

	/**
	 * setup drives create, start and resume, so every test sees a resumed activity.
	 */
	private static Bxsjb2014 launch() {
		return Robolectric.buildActivity(Bxsjb2014.class).setup().get();
	}

	@Test
	public void launchKeepsScreenOnAndHandsActivityToJavaFunction() {
		Bxsjb2014 activity = launch();
		assertSame(activity, JavaFunction.s_activity);
		assertNotNull(Bxsjb2014.tm);
		// Masks the window flags; a nonzero result means FLAG_KEEP_SCREEN_ON is set.
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void firstLaunchBroadcastsShortcutAndNextLaunchDoesNot() {
		Bxsjb2014 activity = launch();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		Intent shortcut = sent.get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("Bxsjb2014", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals(activity.getResources().getResourceName(R.drawable.icon), icon.resourceName);
		Intent start = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(Bxsjb2014.class.getName(), start.getComponent().getClassName());
		// Because the default is true, this passes only when duplicate is present and false.
		assertFalse(shortcut.getBooleanExtra("duplicate", true));

		launch();
		// The recorded broadcasts are not reset between launches, so a count that is still one
		// shows the second launch sent none.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
	}

	@Test
	public void lifecycleRunsThroughDestroyAndClosesFloatingBall() {
		Robolectric.buildActivity(Bxsjb2014.class).setup().pause().stop().destroy();
		// In the stub, only closeSuspendWindow clears callBack, so null shows that destroy closed
		// the ball.
		assertNull(DKGameSDK.callBack);
	}

	@Test
	public void backKeyIsConsumedOtherKeysAreNot() {
		Bxsjb2014 activity = launch();
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Pressing and releasing the back key leaves the activity running instead of finishing it.
		assertFalse(activity.isFinishing());
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void hasShortcutLooksForAppLabelInLauncher() {
		Bxsjb2014 activity = launch();
		// With no provider registered, the lookup finds nothing.
		assertFalse(activity.hasShortcut());
		// Registers Launcher under that authority, so its query result decides what hasShortcut
		// returns.
		Robolectric.setupContentProvider(Launcher.class, "com.android.launcher2.settings");
		Launcher.title = "Other";
		assertFalse(activity.hasShortcut());
		Launcher.title = "Bxsjb2014";
		assertTrue(activity.hasShortcut());
	}

	@Test
	public void closingAdPageShowsContinueToast() {
		// Reads the private field by reflection; the stub page exposes the listener the activity
		// passed in.
		ActivityAdPage adPage = ReflectionHelpers.getField(launch(), "mActivityAdPage");
		adPage.listener.onClose();
		assertEquals("继续游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void floatingBallClickReachesCallback() {
		launch();
		DKGameSDK.callBack.onClick();
		assertTrue(ShadowLog.getLogsForTag(JavaFunction.TAG).stream().anyMatch(l -> l.msg.equals("点击悬浮球")));
	}

	/** Stand-in for the launcher's favorites: one shortcut row titled {@link #title}. */
	public static class Launcher extends ContentProvider {
		/**
		 * Static and shared by every test; it must be set before query runs, or title.equals
		 * throws NullPointerException.
		 */
		static String title;

		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor c = new MatrixCursor(new String[] { "title" });
			// Compares only the first selection argument; one matching row makes the cursor
			// non-empty.
			if (title.equals(args[0])) c.addRow(new Object[] { title });
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}
}
