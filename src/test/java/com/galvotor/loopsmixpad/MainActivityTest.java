/*
 * Robolectric tests that launch the app as the launcher does and drive its pads, menu, ads and
 * recorder through clicks. Before each test, setup lets every media data source load and records
 * each MediaPlayer in creation order, so a helper can take the newest player as the one the last
 * pad click started. The interstitial and banner stubs write to the "Ads" log tag, and tests count
 * those lines. The recorder is read from the activity's private field by reflection. One test
 * swaps in a microphone shadow whose start and stop fail.
 */
package com.galvotor.loopsmixpad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Every layout check runs on a 360 by 640 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest
{
	/** Each group's pad id prefix and sound prefix; the kick pads are drum7..drum12. */
	private static final String[][] GROUPS = { { "drum", "drums" }, { "bass", "bass" }, { "melo", "melodi" },
			{ "le", "lead" }, { "lop", "loop" }, { "per", "percission" }, { "loc", "vocal" }, { "drum", "kick" } };

	/**
	 * JUnit makes a new instance for each test, so this list starts empty in each one.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();
	private ActivityController<? extends Activity> controller;
	private MainActivity activity;

	@Before
	public void launch() throws Exception
	{
		// The host's media engine knows every sound; each player the app makes is kept in order.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The listener is set before launch, so players made during onCreate are recorded too.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		controller = StartApp.launch();
		activity = (MainActivity) controller.get();
	}

	private ToggleButton pad(int group, int n)
	{
		// The kick group shares the "drum" prefix and is shifted by six; group 7 with n = 1 gives
		// id "drum7".
		String name = GROUPS[group][0] + (group == 7 ? n + 6 : n);
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	private void click(int viewId)
	{
		activity.findViewById(viewId).performClick();
		// Idling runs tasks posted to the main thread, such as the interstitial stub's load,
		// before the test asserts.
		shadowOf(getMainLooper()).idle();
	}

	/** Checks a pad and returns the player it started, after checking that it loops its own sound. */
	private MediaPlayer check(int group, int n)
	{
		pad(group, n).performClick();
		// The click must have made a new player; with none made at all this throws, and with older
		// ones the data-source check fails.
		MediaPlayer player = players.get(players.size() - 1);
		// The sound uses the unshifted n, so kick pad drum7 must play raw "kick1".
		int sound = activity.getResources().getIdentifier(GROUPS[group][1] + n, "raw", activity.getPackageName());
		assertEquals(DataSource.toDataSource("android.resource://com.galvotor.loopsmixpad/" + sound),
				shadowOf(player).getDataSource());
		assertTrue(pad(group, n).isChecked());
		assertTrue(player.isLooping());
		assertTrue(player.isPlaying());
		return player;
	}

	private static boolean released(MediaPlayer player)
	{
		// A released ShadowMediaPlayer is in the END state.
		return shadowOf(player).getState() == ShadowMediaPlayer.State.END;
	}

	private MediaRecorder recorder() throws Exception
	{
		// The tests expect this field to be null whenever nothing is recording.
		Field field = MainActivity.class.getDeclaredField("recorder");
		field.setAccessible(true);
		return (MediaRecorder) field.get(activity);
	}

	/** A microphone that start finds busy while busy is set, and that stops before any audio data. */
	@Implements(MediaRecorder.class)
	public static class ShadowFailingMicrophone extends ShadowMediaRecorder
	{
		/**
		 * These are static, so they outlive one test; the test that uses them sets busy itself.
		 */
		static boolean busy;
		static ShadowFailingMicrophone last;

		@Implementation
		protected void start()
		{
			last = this;
			if (busy)
			{
				throw new RuntimeException("start failed.");
			}
			super.start();
		}

		@Implementation
		protected void stop()
		{
			// Every stop fails, so the test can check that the microphone is released anyway.
			throw new RuntimeException("stop failed.");
		}
	}

	private long adLogs(String message)
	{
		// ShadowLog keeps the whole test's log, so callers compare counts before and after an
		// action.
		return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith(message)).count();
	}

	@Test
	public void launcherShowsEveryPadWithRecAndStopAndKeepsTheScreenOn()
	{
		List<View> views = new ArrayList<>();
		for (int group = 0; group < GROUPS.length; group++)
		{
			for (int n = 1; n <= 6; n++)
			{
				views.add(pad(group, n));
			}
		}
		views.add(activity.findViewById(R.id.butonmenu));
		views.add(activity.findViewById(R.id.btnStart));
		views.add(activity.findViewById(R.id.btnStop));
		Rect visible = new Rect();
		for (View view : views)
		{
			assertTrue(view.getGlobalVisibleRect(visible));
			// A visible height equal to the full height means the screen does not clip the view.
			assertEquals(view.getHeight(), visible.height());
			assertTrue(visible.height() > 0);
		}
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void eachPadLoopsItsOwnSoundAloneInItsGroupWhileGroupsMix()
	{
		for (int group = 0; group < GROUPS.length; group++)
		{
			for (int a = 1; a <= 6; a++)
			{
				for (int b = 1; b <= 6; b++)
				{
					// Clicking the same pad twice would uncheck it rather than start a second one.
					if (a == b)
					{
						continue;
					}
					MediaPlayer first = check(group, a);
					MediaPlayer second = check(group, b);
					// Checking b unchecks a and releases a's player; clicking b again releases b's
					// player, so the group is empty for the next pair.
					assertFalse(pad(group, a).isChecked());
					assertTrue(released(first));
					pad(group, b).performClick();
					assertTrue(released(second));
				}
			}
		}
		// Checking one pad per group leaves all eight playing together.
		List<MediaPlayer> mix = new ArrayList<>();
		for (int group = 0; group < GROUPS.length; group++)
		{
			mix.add(check(group, 1));
		}
		for (MediaPlayer player : mix)
		{
			assertTrue(player.isPlaying());
		}
	}

	@Test
	public void backOrDestroyReleasesEveryPlayerAndTheRecorder() throws Exception
	{
		for (int group = 0; group < GROUPS.length; group++)
		{
			check(group, 4);
		}
		// Back must release every player and finish the activity.
		activity.onBackPressed();
		for (MediaPlayer player : players)
		{
			assertTrue(released(player));
		}
		assertTrue(activity.isFinishing());
		// Rotation or the system destroys the activity without Back.
		for (int group = 0; group < GROUPS.length; group++)
		{
			check(group, 2);
		}
		click(R.id.btnStart);
		// The recorder is read before destroy, as the field may be cleared then.
		MediaRecorder recorder = recorder();
		controller.pause().stop().destroy();
		for (MediaPlayer player : players)
		{
			assertTrue(released(player));
		}
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
	}

	@Test
	public void firstAndEveryThirdCheckOfDrum1Loop1AndVocal2ShowsAnInterstitial()
	{
		// The entries are the first to fourth checks of drum1: a show on the 1st and 4th means one
		// show every third check after the first. Each pass clicks drum1 twice, and only the
		// checking click counts.
		int[] shownByCheck = { 1, 0, 0, 1 };
		for (int shown : shownByCheck)
		{
			long before = adLogs("interstitial shown");
			click(R.id.drum1);
			assertEquals(before + shown, adLogs("interstitial shown"));
			click(R.id.drum1);
		}
		// Loop 1 and vocal 2 keep counters of their own, so their first checks show one each.
		click(R.id.lop1);
		click(R.id.loc2);
		// Two shows from drum1 plus one each from lop1 and loc2 give 4.
		assertEquals(4, adLogs("interstitial shown"));
		click(R.id.drum2);
		click(R.id.loc1);
		click(R.id.lop2);
		// Pads without counters show nothing, so the total stays 4.
		assertEquals(4, adLogs("interstitial shown"));
	}

	@Test
	public void bannerLoadsInItsContainerAndFollowsTheActivity()
	{
		LinearLayout container = activity.findViewById(R.id.reklamicin);
		assertTrue(container.getChildAt(0) instanceof AdView);
		assertEquals(1, adLogs("banner loaded"));
		controller.pause();
		assertEquals(1, adLogs("banner paused"));
		controller.resume();
		// The count is 2 because setup's onResume already logged once.
		assertEquals(2, adLogs("banner resumed"));
		controller.pause().stop().destroy();
		assertEquals(1, adLogs("banner destroyed"));
	}

	@Test
	public void menuToggleSlidesThePanelInAndOut()
	{
		View menu = activity.findViewById(R.id.menu);
		View toggle = activity.findViewById(R.id.butonmenu);
		assertEquals(View.INVISIBLE, menu.getVisibility());
		toggle.performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		Animation in = menu.getAnimation();
		assertEquals(500, in.getDuration());
		toggle.performClick();
		assertEquals(View.INVISIBLE, menu.getVisibility());
		// Sliding out uses a new animation object of the same 500 ms length.
		assertNotSame(in, menu.getAnimation());
		assertEquals(500, menu.getAnimation().getDuration());
	}

	@Test
	public void storeButtonsOpenTheirMarketPages()
	{
		// The store buttons sit inside the menu panel, so it is opened first.
		click(R.id.butonmenu);
		int[] buttons = { R.id.musicpads, R.id.imageButton, R.id.zekaicin };
		String[] pages = { "market://details?id=com.example.beatboard", "market://search?q=examplestudio",
				"market://details?id=com.example.beatboard" };
		for (int i = 0; i < buttons.length; i++)
		{
			click(buttons[i]);
			// Each call takes the next started intent in order, matching the buttons one by one.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(pages[i], intent.getDataString());
		}
	}

	@Test
	public void recAndStopRecordTheMicrophoneToATimestampedFile() throws Exception
	{
		click(R.id.btnStart);
		assertEquals("Audio recording started", ShadowToast.getTextOfLatestToast());
		MediaRecorder recorder = recorder();
		ShadowMediaRecorder shadow = shadowOf(recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
		assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
		assertEquals(MediaRecorder.OutputFormat.MPEG_4, shadow.getOutputFormat());
		assertEquals(MediaRecorder.AudioEncoder.AMR_NB, shadow.getAudioEncoder());
		File folder = new File(Environment.getExternalStorageDirectory(), "AudioRecorder");
		assertTrue(folder.isDirectory());
		// The output file is the AudioRecorder folder, then a run of digits, then ".mp4".
		assertTrue(shadow.getOutputPath().matches(Pattern.quote(folder.getAbsolutePath()) + "/\\d+\\.mp4"));

		// The listeners are called directly, with made-up codes, to check how they are shown as
		// toasts.
		shadow.getErrorListener().onError(recorder, 1, 2);
		assertEquals("Error: 1, 2", ShadowToast.getTextOfLatestToast());
		shadow.getInfoListener().onInfo(recorder, 800, 0);
		assertEquals("Warning: 800, 0", ShadowToast.getTextOfLatestToast());

		click(R.id.btnStop);
		// Stop shows two toasts; the first is checked anywhere in the list, the second as the
		// latest.
		assertTrue(ShadowToast.showedToast("Voice over recording"));
		assertEquals("Registration is saved on sd card", ShadowToast.getTextOfLatestToast());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
		assertNull(recorder());
		// Stop with nothing recording does nothing.
		int toasts = ShadowToast.shownToastCount();
		click(R.id.btnStop);
		assertEquals(toasts, ShadowToast.shownToastCount());
		// A second Rec saves the recording in progress and starts another.
		click(R.id.btnStart);
		recorder = recorder();
		// The first recorder must end released while a new one records.
		click(R.id.btnStart);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder()).getState());
	}

	@Test
	@Config(shadows = ShadowFailingMicrophone.class)
	public void aRecThatFailsIsToldAndAStopThatFailsStillReleasesTheMicrophone() throws Exception
	{
		// busy is set before the click, so the first start throws.
		ShadowFailingMicrophone.busy = true;
		click(R.id.btnStart);
		assertEquals("Audio recording failed", ShadowToast.getTextOfLatestToast());
		assertNull(recorder());
		// Even a start that fails leaves the microphone released.
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, ShadowFailingMicrophone.last.getState());

		ShadowFailingMicrophone.busy = false;
		click(R.id.btnStart);
		// The stub's stop always throws, yet the field is cleared and the recorder released.
		click(R.id.btnStop);
		assertNull(recorder());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, ShadowFailingMicrophone.last.getState());
	}
}
