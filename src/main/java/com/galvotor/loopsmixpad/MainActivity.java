/*
 * Runs a loop-mixing pad screen: forty-eight toggle pads, in eight rows of six, each start and
 * stop a looping raw sound, and a button pair records the microphone to a file on external
 * storage. Each pad N owns the player field mpN. Checking a pad creates its player, unchecks its
 * five row siblings and releases their players, so each row plays at most one loop while the eight
 * rows can layer. Unchecking a pad, pressing Back or destroying the activity runs the matching
 * stopPlaying methods. A banner ad sits in a layout slot. An interstitial is requested on some
 * presses of three pads and is shown by its listener once it loads.
 */
package com.galvotor.loopsmixpad;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The activity holds all pad state in its own fields, and every listener runs on the main thread.
 * The listeners are created in onCreate and read and write the mp fields, the recorder and the ad
 * counters directly, so no locking is involved.
 */
public class MainActivity extends Activity
{
	/**
	 * The banner view is built in code during onCreate. onPause, onResume and onDestroy pass the
	 * activity lifecycle on to it, so it must exist before any of them runs.
	 */
	private AdView adView;
	/**
	 * Counts presses of the first loop-row pad. It starts at 0 as an int field, so the first press
	 * requests an interstitial.
	 */
	private int loopAdCounter;
	/**
	 * Counts presses of the second vocal-row pad. The modulo-3 test in that listener uses it the
	 * same way drumAdCounter is used for the first drum pad.
	 */
	private int vocalAdCounter;
	private int spareCounter;
	/**
	 * A single interstitial is reused for every request. loadAd is called on it from three pad
	 * listeners, and its AdListener shows it through displayInterstitial once a load completes.
	 */
	private InterstitialAd interstitial;
	/**
	 * Each mpN field is null while pad N is silent. It holds a started, looping player from the
	 * moment pad N is checked until stopPlayingN stops it, releases it and sets it back to null.
	 * The fields are declared out of numeric order, but the number always matches the pad and its
	 * stopPlaying method.
	 */
	private MediaPlayer mp1;
	private MediaPlayer mp10;
	private MediaPlayer mp11;
	private MediaPlayer mp12;
	private MediaPlayer mp13;
	private MediaPlayer mp14;
	private MediaPlayer mp15;
	private MediaPlayer mp16;
	private MediaPlayer mp17;
	private MediaPlayer mp18;
	private MediaPlayer mp19;
	private MediaPlayer mp2;
	private MediaPlayer mp20;
	private MediaPlayer mp21;
	private MediaPlayer mp22;
	private MediaPlayer mp23;
	private MediaPlayer mp24;
	private MediaPlayer mp25;
	private MediaPlayer mp26;
	private MediaPlayer mp27;
	private MediaPlayer mp28;
	private MediaPlayer mp29;
	private MediaPlayer mp3;
	private MediaPlayer mp30;
	private MediaPlayer mp31;
	private MediaPlayer mp32;
	private MediaPlayer mp33;
	private MediaPlayer mp34;
	private MediaPlayer mp35;
	private MediaPlayer mp36;
	private MediaPlayer mp37;
	private MediaPlayer mp38;
	private MediaPlayer mp39;
	private MediaPlayer mp4;
	private MediaPlayer mp40;
	private MediaPlayer mp41;
	private MediaPlayer mp42;
	private MediaPlayer mp43;
	private MediaPlayer mp44;
	private MediaPlayer mp45;
	private MediaPlayer mp46;
	private MediaPlayer mp47;
	private MediaPlayer mp48;
	private MediaPlayer mp5;
	private MediaPlayer mp6;
	private MediaPlayer mp7;
	private MediaPlayer mp8;
	private MediaPlayer mp9;
	Runnable runnable;
	ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private static final String AUDIO_RECORDER_FOLDER = "AudioRecorder";
	private static final String AUDIO_RECORDER_FILE_EXT_3GP = ".3gp";
	private static final String AUDIO_RECORDER_FILE_EXT_MP4 = ".mp4";
	/**
	 * Non-null only between a startRecording whose prepare and start succeeded and the next
	 * stopRecording. Both Start and Stop test it against null, so it doubles as the is-recording
	 * flag.
	 */
	private MediaRecorder recorder = null;
	/**
	 * Index into both output_formats and file_exts. It is assigned nowhere else in this class, so
	 * recordings use MPEG_4 with the .mp4 extension.
	 */
	private int currentFormat = 0;
	/**
	 * Parallel to file_exts: entry i gives the container format and file_exts[i] gives the
	 * matching file suffix, so the two arrays must keep the same order and length.
	 */
	private int[] output_formats = { MediaRecorder.OutputFormat.MPEG_4,
			MediaRecorder.OutputFormat.THREE_GPP };
	private String[] file_exts = { AUDIO_RECORDER_FILE_EXT_MP4,
			AUDIO_RECORDER_FILE_EXT_3GP };
			int sayi=0;
			/**
			 * Counts presses of the first drum pad. The values 0, 3, 6 and so on trigger an
			 * interstitial request, which is one request every three presses.
			 */
			private int drumAdCounter=0;


	/**
	 * Reports recorder errors as a short toast showing the raw what and extra codes. It is
	 * attached to each new recorder in startRecording before prepare.
	 */
	private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener()
	{

			@Override
			public void onError(MediaRecorder mr, int what, int extra)
			{
				// MainActivity.this is needed because plain this would be the anonymous listener,
				// not a Context.
				Toast.makeText(MainActivity.this,
							   "Error: " + what + ", " + extra, Toast.LENGTH_SHORT)
					.show();
			}
		};

		/**
		 * Shows recorder info events as a warning toast with their raw codes. It is attached
		 * alongside the error listener on each new recorder.
		 */
		private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener()
	{

	@Override
			public void onInfo(MediaRecorder mr, int what, int extra)
			{
				Toast.makeText(MainActivity.this,
							   "Warning: " + what + ", " + extra, Toast.LENGTH_SHORT)
					.show();
			}
		};

		/**
		 * Called from the interstitial's onAdLoaded callback. It shows the ad only when the load
		 * has finished, so a call with nothing loaded does nothing.
		 */
		public void displayInterstitial()
		{
			if (interstitial.isLoaded())
			{
				interstitial.show();
	}
}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this window is visible, so looping pads and a running
		// recording are not cut off by the screen timeout.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Must run before the findViewById calls below; before the layout is inflated they would
		// find no views.
		setContentView(R.layout.activity_main);
		//DRUMS
		final ToggleButton btn1=findViewById(R.id.drum1);
		final ToggleButton btn2=findViewById(R.id.drum2);
		final ToggleButton btn3=findViewById(R.id.drum3);
		final ToggleButton btn4=findViewById(R.id.drum4);
		final ToggleButton btn5=findViewById(R.id.drum5);
		final ToggleButton btn6=findViewById(R.id.drum6);
		//BASS
		final ToggleButton btn7=findViewById(R.id.bass1);
		final ToggleButton btn8=findViewById(R.id.bass2);
		final ToggleButton btn9=findViewById(R.id.bass3);
		final ToggleButton btn10=findViewById(R.id.bass4);
		final ToggleButton btn11=findViewById(R.id.bass5);
		final ToggleButton btn12=findViewById(R.id.bass6);
		//MELODY
		final ToggleButton btn13=findViewById(R.id.melo1);
		final ToggleButton btn14=findViewById(R.id.melo2);
		final ToggleButton btn15=findViewById(R.id.melo3);
		final ToggleButton btn16=findViewById(R.id.melo4);
		final ToggleButton btn17=findViewById(R.id.melo5);
		final ToggleButton btn18=findViewById(R.id.melo6);
		//LEAD
		final ToggleButton btn19=findViewById(R.id.le1);
		final ToggleButton btn20=findViewById(R.id.le2);
		final ToggleButton btn21=findViewById(R.id.le3);
		final ToggleButton btn22=findViewById(R.id.le4);
		final ToggleButton btn23=findViewById(R.id.le5);
		final ToggleButton btn24=findViewById(R.id.le6);
		//LOOP
		final ToggleButton btn25=findViewById(R.id.lop1);
		final ToggleButton btn26=findViewById(R.id.lop2);
		final ToggleButton btn27=findViewById(R.id.lop3);
		final ToggleButton btn28=findViewById(R.id.lop4);
		final ToggleButton btn29=findViewById(R.id.lop5);
		final ToggleButton btn30=findViewById(R.id.lop6);
		//PERCİSSİON
		final ToggleButton btn31=findViewById(R.id.per1);
		final ToggleButton btn32=findViewById(R.id.per2);
		final ToggleButton btn33=findViewById(R.id.per3);
		final ToggleButton btn34=findViewById(R.id.per4);
		final ToggleButton btn35=findViewById(R.id.per5);
		final ToggleButton btn36=findViewById(R.id.per6);
		//VOCAL
		final ToggleButton btn37=findViewById(R.id.loc1);
		final ToggleButton btn38=findViewById(R.id.loc2);
		final ToggleButton btn39=findViewById(R.id.loc3);
		final ToggleButton btn40=findViewById(R.id.loc4);
		final ToggleButton btn41=findViewById(R.id.loc5);
		final ToggleButton btn42=findViewById(R.id.loc6);
		//KICK
		final ToggleButton btn43=findViewById(R.id.drum7);
		final ToggleButton btn44=findViewById(R.id.drum8);
		final ToggleButton btn45=findViewById(R.id.drum9);
		final ToggleButton btn46=findViewById(R.id.drum10);
		final ToggleButton btn47=findViewById(R.id.drum11);
		final ToggleButton btn48=findViewById(R.id.drum12);

		// Template for all forty-eight pad listeners. When checked, it creates the pad's own
		// player from a raw resource, unchecks the other five pads in its row, releases their
		// players, loops its own sound and starts it. When unchecked, it releases its own player.
		// Only this pad and two others also drive an interstitial counter.
		btn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
				if(isChecked){
					// create returns a player that is already prepared, so start can follow
					// without calling prepare. A fresh player is built on every check, because the
					// previous one was released when the pad was last unchecked.
					mp1=MediaPlayer.create(MainActivity.this,(R.raw.drums1));
					// setChecked(false) fires a sibling's listener only when that sibling was
					// checked. Its else branch then releases the sibling's player. Example: drum3
					// playing, drum1 pressed: btn3 turns off, its listener runs stopPlaying3, and
					// mp3 becomes null.
					btn2.setChecked(false);btn3.setChecked(false);btn4.setChecked(false); btn5.setChecked(false);btn6.setChecked(false);
					// These direct stops cover the same five players. After the unchecks above
					// they normally find null fields and return at once, so calling them again is
					// harmless.
					stopPlaying2();stopPlaying3();stopPlaying4();stopPlaying5();stopPlaying6();
					// Looping is set before start, so the loop repeats from its first pass and
					// never stops at the end of the file.
					mp1.setLooping(true);
					mp1.start();
					// Interstitial pacing: counter values 0, 3, 6 load an ad. The first press
					// loads and the counter becomes 1; the second and third presses see 1 and 2
					// and skip; the fourth press sees 3 and loads again.
					if (drumAdCounter % 3 == 0) {
						interstitial.loadAd(new AdRequest.Builder().build());
					}	
						// The increment runs on every check, whether or not an ad was requested,
						// which is what makes the three-press cycle work.
						drumAdCounter++;		
				}
					else{
						// Reached when the user unchecks the pad, or when a row sibling unchecks
						// it by being checked.
						stopPlaying1();
					}
			}
		});
			// Same as the first drum pad but with no ad counter. Each pad in a row names the five
			// other pad indices of its own row in both the uncheck and the stop lists.
			btn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp2=MediaPlayer.create(MainActivity.this,(R.raw.drums2));
						btn1.setChecked(false);btn3.setChecked(false);btn4.setChecked(false); btn5.setChecked(false);btn6.setChecked(false);
						stopPlaying1();stopPlaying3();stopPlaying4();stopPlaying5();stopPlaying6();
						mp2.setLooping(true);
						mp2.start();
					}
						else{
							stopPlaying2();
						}
				}
			});
			btn3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp3=MediaPlayer.create(MainActivity.this,(R.raw.drums3));
						btn1.setChecked(false);btn2.setChecked(false);btn4.setChecked(false); btn5.setChecked(false);btn6.setChecked(false);
						stopPlaying1();stopPlaying2();stopPlaying4();stopPlaying5();stopPlaying6();
						mp3.setLooping(true);
						mp3.start();
					}
						else{
							stopPlaying3();
						}
				}
			});
			btn4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp4=MediaPlayer.create(MainActivity.this,(R.raw.drums4));
						btn1.setChecked(false);btn2.setChecked(false);btn3.setChecked(false); btn5.setChecked(false);btn6.setChecked(false);
						stopPlaying1();stopPlaying2();stopPlaying3();stopPlaying5();stopPlaying6();
						mp4.setLooping(true);
						mp4.start();
					}
						else{
							stopPlaying4();
						}
				}
			});
			btn5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp5=MediaPlayer.create(MainActivity.this,(R.raw.drums5));
						btn1.setChecked(false);btn2.setChecked(false);btn3.setChecked(false); btn4.setChecked(false);btn6.setChecked(false);
						stopPlaying1();stopPlaying2();stopPlaying3();stopPlaying4();stopPlaying6();
						mp5.setLooping(true);
						mp5.start();
					}
						else{
							stopPlaying5();
						}
				}
			});
			btn6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp6=MediaPlayer.create(MainActivity.this,(R.raw.drums6));
						btn1.setChecked(false);btn2.setChecked(false);btn3.setChecked(false); btn4.setChecked(false);btn5.setChecked(false);
						stopPlaying1();stopPlaying2();stopPlaying3();stopPlaying4();stopPlaying5();
						mp6.setLooping(true);
						mp6.start();
					}
						else{
							stopPlaying6();
						}
				}
			});
			// Bass row, pads 7 to 12 with players mp7 to mp12. It is exclusive within itself and
			// independent of the drum row, so a bass loop layers over any drum loop.
			btn7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp7=MediaPlayer.create(MainActivity.this,(R.raw.bass1));
						btn8.setChecked(false);btn9.setChecked(false);btn10.setChecked(false); btn11.setChecked(false);btn12.setChecked(false);
						stopPlaying8();stopPlaying9();stopPlaying10();stopPlaying11();stopPlaying12();
						mp7.setLooping(true);
						mp7.start();
					}
						else{
							stopPlaying7();
						}
				}
			});
			btn8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp8=MediaPlayer.create(MainActivity.this,(R.raw.bass2));
						btn7.setChecked(false);btn9.setChecked(false);btn10.setChecked(false); btn11.setChecked(false);btn12.setChecked(false);
						stopPlaying7();stopPlaying9();stopPlaying10();stopPlaying11();stopPlaying12();
						mp8.setLooping(true);
						mp8.start();
					}
						else{
							stopPlaying8();
						}
				}
			});
			btn9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp9=MediaPlayer.create(MainActivity.this,(R.raw.bass3));
						btn7.setChecked(false);btn8.setChecked(false); btn10.setChecked(false);btn11.setChecked(false);btn12.setChecked(false);
						stopPlaying7();stopPlaying8();stopPlaying10();stopPlaying11();stopPlaying12();
						mp9.setLooping(true);
						mp9.start();
					}
						else{
							stopPlaying9();
						}
				}
			});
			btn10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp10=MediaPlayer.create(MainActivity.this,(R.raw.bass4));
						btn7.setChecked(false);btn8.setChecked(false);btn9.setChecked(false); btn11.setChecked(false);btn12.setChecked(false);
						stopPlaying7();stopPlaying8();stopPlaying9();stopPlaying11();stopPlaying12();
						mp10.setLooping(true);
						mp10.start();
					}
						else{
							stopPlaying10();
						}
				}
			});
			btn11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp11=MediaPlayer.create(MainActivity.this,(R.raw.bass5));
						btn7.setChecked(false);btn8.setChecked(false);btn9.setChecked(false); btn10.setChecked(false);btn12.setChecked(false);
						stopPlaying7();stopPlaying8();stopPlaying9();stopPlaying10();stopPlaying12();
						mp11.setLooping(true);
						mp11.start();
					}
						else{
							stopPlaying11();
						}
				}
			});
			btn12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp12=MediaPlayer.create(MainActivity.this,(R.raw.bass6));
						btn7.setChecked(false);btn8.setChecked(false);btn9.setChecked(false); btn10.setChecked(false);btn11.setChecked(false);
						stopPlaying7();stopPlaying8();stopPlaying9();stopPlaying10();stopPlaying11();
						mp12.setLooping(true);
						mp12.start();
					}
						else{
							stopPlaying12();
						}
				}
			});
			// Melody row, pads 13 to 18. It is exclusive only among those six indices.
			btn13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp13=MediaPlayer.create(MainActivity.this,(R.raw.melodi1));
						btn14.setChecked(false);btn15.setChecked(false);btn16.setChecked(false); btn17.setChecked(false);btn18.setChecked(false);
						stopPlaying14();stopPlaying15();stopPlaying16();stopPlaying17();stopPlaying18();
						mp13.setLooping(true);
						mp13.start();
					}
						else{
							stopPlaying13();
						}
				}
			});
			btn14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp14=MediaPlayer.create(MainActivity.this,(R.raw.melodi2));
						btn13.setChecked(false);btn15.setChecked(false);btn16.setChecked(false); btn17.setChecked(false);btn18.setChecked(false);
						stopPlaying13();stopPlaying15();stopPlaying16();stopPlaying17();stopPlaying18();
						mp14.setLooping(true);
						mp14.start();
					}
						else{
							stopPlaying14();
						}
				}
			});
			btn15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp15=MediaPlayer.create(MainActivity.this,(R.raw.melodi3));
						btn13.setChecked(false);btn14.setChecked(false); btn16.setChecked(false);btn17.setChecked(false);btn18.setChecked(false);
						stopPlaying13();stopPlaying14();stopPlaying16();stopPlaying17();stopPlaying18();
						mp15.setLooping(true);
						mp15.start();
					}
						else{
							stopPlaying15();
						}
				}
			});
			btn16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp16=MediaPlayer.create(MainActivity.this,(R.raw.melodi4));
						btn13.setChecked(false);btn14.setChecked(false);btn15.setChecked(false); btn17.setChecked(false);btn18.setChecked(false);
						stopPlaying13();stopPlaying14();stopPlaying15();stopPlaying17();stopPlaying18();
						mp16.setLooping(true);
						mp16.start();
					}
						else{
							stopPlaying16();
						}
				}
			});
			btn17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp17=MediaPlayer.create(MainActivity.this,(R.raw.melodi5));
						btn13.setChecked(false);btn14.setChecked(false);btn15.setChecked(false); btn16.setChecked(false);btn18.setChecked(false);
						stopPlaying13();stopPlaying14();stopPlaying15();stopPlaying16();stopPlaying18();
						mp17.setLooping(true);
						mp17.start();
					}
						else{
							stopPlaying17();
						}
				}
			});
			btn18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp18=MediaPlayer.create(MainActivity.this,(R.raw.melodi6));
						btn13.setChecked(false);btn14.setChecked(false);btn15.setChecked(false); btn16.setChecked(false);btn17.setChecked(false);
						stopPlaying13();stopPlaying14();stopPlaying15();stopPlaying16();stopPlaying17();
						mp18.setLooping(true);
						mp18.start();
					}
						else{
							stopPlaying18();
						}
				}
			});
			// Lead row, pads 19 to 24, following the same check and release pattern.
			btn19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp19=MediaPlayer.create(MainActivity.this,(R.raw.lead1));
						btn20.setChecked(false);btn21.setChecked(false);btn22.setChecked(false); btn23.setChecked(false);btn24.setChecked(false);
						stopPlaying20();stopPlaying21();stopPlaying22();stopPlaying23();stopPlaying24();
						mp19.setLooping(true);
						mp19.start();
					}
						else{
							stopPlaying19();
						}
				}
			});
			btn20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp20=MediaPlayer.create(MainActivity.this,(R.raw.lead2));
						btn19.setChecked(false);btn21.setChecked(false);btn22.setChecked(false); btn23.setChecked(false);btn24.setChecked(false);
						stopPlaying19();stopPlaying21();stopPlaying22();stopPlaying23();stopPlaying24();
						mp20.setLooping(true);
						mp20.start();
					}
						else{
							stopPlaying20();
						}
				}
			});
			btn21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp21=MediaPlayer.create(MainActivity.this,(R.raw.lead3));
						btn19.setChecked(false);btn20.setChecked(false); btn22.setChecked(false);btn23.setChecked(false);btn24.setChecked(false);
						stopPlaying19();stopPlaying20();stopPlaying22();stopPlaying23();stopPlaying24();
						mp21.setLooping(true);
						mp21.start();
					}
						else{
							stopPlaying21();
						}
				}
			});
			btn22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp22=MediaPlayer.create(MainActivity.this,(R.raw.lead4));
						btn19.setChecked(false);btn20.setChecked(false);btn21.setChecked(false); btn23.setChecked(false);btn24.setChecked(false);
						stopPlaying19();stopPlaying20();stopPlaying21();stopPlaying23();stopPlaying24();
						mp22.setLooping(true);
						mp22.start();
					}
						else{
							stopPlaying22();
						}
				}
			});
			btn23.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp23=MediaPlayer.create(MainActivity.this,(R.raw.lead5));
						btn19.setChecked(false);btn20.setChecked(false);btn21.setChecked(false); btn22.setChecked(false);btn24.setChecked(false);
						stopPlaying19();stopPlaying20();stopPlaying21();stopPlaying22();stopPlaying24();
						mp23.setLooping(true);
						mp23.start();
					}
						else{
							stopPlaying23();
						}
				}
			});
			btn24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp24=MediaPlayer.create(MainActivity.this,(R.raw.lead6));
						btn19.setChecked(false);btn20.setChecked(false);btn21.setChecked(false); btn22.setChecked(false);btn23.setChecked(false);
						stopPlaying19();stopPlaying20();stopPlaying21();stopPlaying22();stopPlaying23();
						mp24.setLooping(true);
						mp24.start();
					}
						else{
							stopPlaying24();
						}
				}
			});
			// Loop row, pads 25 to 30. Its first pad is the second of three pads that request
			// interstitials, and it uses loopAdCounter.
			btn25.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp25=MediaPlayer.create(MainActivity.this,(R.raw.loop1));
						btn26.setChecked(false);btn27.setChecked(false);btn28.setChecked(false); btn29.setChecked(false);btn30.setChecked(false);
						stopPlaying26();stopPlaying27();stopPlaying28();stopPlaying29();stopPlaying30();
						mp25.setLooping(true);
						mp25.start();
						// Same three-press cycle as the drum counter, but counted separately. Drum
						// presses do not advance it, so each counter schedules its own requests.
						if (loopAdCounter % 3 == 0) {
							interstitial.loadAd(new AdRequest.Builder().build());
						}	
							loopAdCounter++;
					}
						else{
							stopPlaying25();
						}
				}
			});
			btn26.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp26=MediaPlayer.create(MainActivity.this,(R.raw.loop2));
						btn25.setChecked(false);btn27.setChecked(false);btn28.setChecked(false); btn29.setChecked(false);btn30.setChecked(false);
						stopPlaying25();stopPlaying27();stopPlaying28();stopPlaying29();stopPlaying30();
						mp26.setLooping(true);
						mp26.start();
					}
						else{
							stopPlaying26();
						}
				}
			});
			btn27.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp27=MediaPlayer.create(MainActivity.this,(R.raw.loop3));
						btn25.setChecked(false);btn26.setChecked(false); btn28.setChecked(false);btn29.setChecked(false);btn30.setChecked(false);
						stopPlaying25();stopPlaying26();stopPlaying28();stopPlaying29();stopPlaying30();
						mp27.setLooping(true);
						mp27.start();
					}
						else{
							stopPlaying27();
						}
				}
			});
			btn28.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp28=MediaPlayer.create(MainActivity.this,(R.raw.loop4));
						btn25.setChecked(false);btn26.setChecked(false);btn27.setChecked(false); btn29.setChecked(false);btn30.setChecked(false);
						stopPlaying25();stopPlaying26();stopPlaying27();stopPlaying29();stopPlaying30();
						mp28.setLooping(true);
						mp28.start();
					}
						else{
							stopPlaying28();
						}
				}
			});
			btn29.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp29=MediaPlayer.create(MainActivity.this,(R.raw.loop5));
						btn25.setChecked(false);btn26.setChecked(false);btn27.setChecked(false); btn28.setChecked(false);btn30.setChecked(false);
						stopPlaying25();stopPlaying26();stopPlaying27();stopPlaying28();stopPlaying30();
						mp29.setLooping(true);
						mp29.start();
					}
						else{
							stopPlaying29();
						}
				}
			});
			btn30.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp30=MediaPlayer.create(MainActivity.this,(R.raw.loop6));
						btn25.setChecked(false);btn26.setChecked(false);btn27.setChecked(false); btn28.setChecked(false);btn29.setChecked(false);
						stopPlaying25();stopPlaying26();stopPlaying27();stopPlaying28();stopPlaying29();
						mp30.setLooping(true);
						mp30.start();
					}
						else{
							stopPlaying30();
						}
				}
			});
			// Percussion row, pads 31 to 36, using the raw resources named percission1 to
			// percission6.
			btn31.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp31=MediaPlayer.create(MainActivity.this,(R.raw.percission1));
						btn32.setChecked(false);btn33.setChecked(false);btn34.setChecked(false); btn35.setChecked(false);btn36.setChecked(false);
						stopPlaying32();stopPlaying33();stopPlaying34();stopPlaying35();stopPlaying36();
						mp31.setLooping(true);
						mp31.start();
					}
						else{
							stopPlaying31();
						}
				}
			});
			btn32.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp32=MediaPlayer.create(MainActivity.this,(R.raw.percission2));
						btn31.setChecked(false);btn33.setChecked(false);btn34.setChecked(false); btn35.setChecked(false);btn36.setChecked(false);
						stopPlaying31();stopPlaying33();stopPlaying34();stopPlaying35();stopPlaying36();
						mp32.setLooping(true);
						mp32.start();
					}
						else{
							stopPlaying32();
						}
				}
			});
			btn33.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp33=MediaPlayer.create(MainActivity.this,(R.raw.percission3));
						btn31.setChecked(false);btn32.setChecked(false);btn34.setChecked(false); btn35.setChecked(false);btn36.setChecked(false);
						stopPlaying31();stopPlaying32();stopPlaying34();stopPlaying35();stopPlaying36();
						mp33.setLooping(true);
						mp33.start();
					}
						else{
							stopPlaying33();
						}
				}
			});
			btn34.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp34=MediaPlayer.create(MainActivity.this,(R.raw.percission4));
						btn31.setChecked(false);btn32.setChecked(false);btn33.setChecked(false); btn35.setChecked(false);btn36.setChecked(false);
						stopPlaying31();stopPlaying32();stopPlaying33();stopPlaying35();stopPlaying36();
						mp34.setLooping(true);
						mp34.start();
					}
						else{
							stopPlaying34();
						}
				}
			});
			btn35.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp35=MediaPlayer.create(MainActivity.this,(R.raw.percission5));
						btn31.setChecked(false);btn32.setChecked(false);btn33.setChecked(false); btn34.setChecked(false);btn36.setChecked(false);
						stopPlaying31();stopPlaying32();stopPlaying33();stopPlaying34();stopPlaying36();
						mp35.setLooping(true);
						mp35.start();
					}
						else{
							stopPlaying35();
						}
				}
			});
			btn36.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp36=MediaPlayer.create(MainActivity.this,(R.raw.percission6));
						btn31.setChecked(false);btn32.setChecked(false);btn33.setChecked(false); btn34.setChecked(false);btn35.setChecked(false);
						stopPlaying31();stopPlaying32();stopPlaying33();stopPlaying34();stopPlaying35();
						mp36.setLooping(true);
						mp36.start();
					}
						else{
							stopPlaying36();
						}
				}
			});
			// Vocal row, pads 37 to 42. Here the ad counter sits on the second pad of the row, not
			// the first.
			btn37.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp37=MediaPlayer.create(MainActivity.this,(R.raw.vocal1));
						btn38.setChecked(false);btn39.setChecked(false);btn40.setChecked(false); btn41.setChecked(false);btn42.setChecked(false);
						stopPlaying38();stopPlaying39();stopPlaying40();stopPlaying41();stopPlaying42();
						mp37.setLooping(true);
						mp37.start();
					}
						else{
							stopPlaying37();
						}
				}
			});
			btn38.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp38=MediaPlayer.create(MainActivity.this,(R.raw.vocal2));
						btn37.setChecked(false);btn39.setChecked(false);btn40.setChecked(false); btn41.setChecked(false);btn42.setChecked(false);
						stopPlaying37();stopPlaying39();stopPlaying40();stopPlaying41();stopPlaying42();
						mp38.setLooping(true);
						mp38.start();
						// vocalAdCounter values 0, 3, 6 and so on request an interstitial. The
						// first press of this pad requests one, and the next two do not.
						if (vocalAdCounter % 3 == 0) {
							interstitial.loadAd(new AdRequest.Builder().build());
						}	
							vocalAdCounter++;
					}
						else{
							stopPlaying38();
						}
				}
			});
			btn39.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp39=MediaPlayer.create(MainActivity.this,(R.raw.vocal3));
						btn37.setChecked(false);btn38.setChecked(false);btn40.setChecked(false); btn41.setChecked(false);btn42.setChecked(false);
						stopPlaying37();stopPlaying38();stopPlaying40();stopPlaying41();stopPlaying42();
						mp39.setLooping(true);
						mp39.start();
					}
						else{
							stopPlaying39();
						}
				}
			});
			btn40.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp40=MediaPlayer.create(MainActivity.this,(R.raw.vocal4));
						btn37.setChecked(false);btn38.setChecked(false);btn39.setChecked(false); btn41.setChecked(false);btn42.setChecked(false);
						stopPlaying37();stopPlaying38();stopPlaying39();stopPlaying41();stopPlaying42();
						mp40.setLooping(true);
						mp40.start();
					}
						else{
							stopPlaying40();
						}
				}
			});
			btn41.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp41=MediaPlayer.create(MainActivity.this,(R.raw.vocal5));
						btn37.setChecked(false);btn38.setChecked(false);btn39.setChecked(false); btn40.setChecked(false);btn42.setChecked(false);
						stopPlaying37();stopPlaying38();stopPlaying39();stopPlaying40();stopPlaying42();
						mp41.setLooping(true);
						mp41.start();
					}
						else{
							stopPlaying41();
						}
				}
			});
			btn42.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp42=MediaPlayer.create(MainActivity.this,(R.raw.vocal6));
						btn37.setChecked(false);btn38.setChecked(false);btn39.setChecked(false); btn40.setChecked(false);btn41.setChecked(false);
						stopPlaying37();stopPlaying38();stopPlaying39();stopPlaying40();;stopPlaying41();
						mp42.setLooping(true);
						mp42.start();
					}
						else{
							stopPlaying42();
						}
				}
			});
			//Kick
			btn43.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				// Kick row, pads 43 to 48. Their buttons use the ids drum7 to drum12, but their
				// players and stops are the 43 to 48 set, separate from the drum row's.
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp43=MediaPlayer.create(MainActivity.this,(R.raw.kick1));
						btn44.setChecked(false);btn45.setChecked(false);btn46.setChecked(false); btn47.setChecked(false);btn48.setChecked(false);
						stopPlaying44();stopPlaying45();stopPlaying46();stopPlaying47();stopPlaying48();
						mp43.setLooping(true);
						mp43.start();
					}
						else{
							stopPlaying43();
						}
				}
			});
			btn44.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp44=MediaPlayer.create(MainActivity.this,(R.raw.kick2));
						btn43.setChecked(false);btn45.setChecked(false);btn46.setChecked(false); btn47.setChecked(false);btn48.setChecked(false);
						stopPlaying43();stopPlaying45();stopPlaying46();stopPlaying47();stopPlaying48();
						mp44.setLooping(true);
						mp44.start();
					}
						else{
							stopPlaying44();
						}
				}
			});
			btn45.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp45=MediaPlayer.create(MainActivity.this,(R.raw.kick3));
						btn43.setChecked(false);btn44.setChecked(false);btn46.setChecked(false); btn47.setChecked(false);btn48.setChecked(false);
						stopPlaying43();stopPlaying44();stopPlaying46();stopPlaying47();stopPlaying48();
						mp45.setLooping(true);
						mp45.start();
					}
						else{
							stopPlaying45();
						}
				}
			});
			btn46.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp46=MediaPlayer.create(MainActivity.this,(R.raw.kick4));
						btn43.setChecked(false);btn44.setChecked(false);btn45.setChecked(false); btn47.setChecked(false);btn48.setChecked(false);
						stopPlaying43();stopPlaying44();stopPlaying45();stopPlaying47();stopPlaying48();
						mp46.setLooping(true);
						mp46.start();
					}
						else{
							stopPlaying46();
						}
				}
			});
			btn47.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp47=MediaPlayer.create(MainActivity.this,(R.raw.kick5));
						btn43.setChecked(false);btn44.setChecked(false);btn45.setChecked(false); btn46.setChecked(false);btn48.setChecked(false);
						stopPlaying43();stopPlaying44();stopPlaying45();stopPlaying46();stopPlaying48();
						mp47.setLooping(true);
						mp47.start();
					}
						else{
							stopPlaying47();
						}
				}
			});
			btn48.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
					if(isChecked){
						mp48=MediaPlayer.create(MainActivity.this,(R.raw.kick6));
						btn43.setChecked(false);btn44.setChecked(false);btn45.setChecked(false); btn46.setChecked(false);btn47.setChecked(false);
						stopPlaying43();stopPlaying44();stopPlaying45();stopPlaying46();stopPlaying47();
						mp48.setLooping(true);
						mp48.start();
					}
						else{
							stopPlaying48();
						}
				}
			});

			//other buttons
			ImageButton djpad=findViewById(R.id.zekaicin);
			// These image buttons leave the pad screen. Each fires an ACTION_VIEW intent with a
			// market-scheme URI, which the device's store app resolves.
			ImageButton apps=findViewById(R.id.imageButton);
			ImageButton yildiz=findViewById(R.id.musicpads);
			// Opens a store listing page. The same URI is used by the djpad button below, so the
			// two buttons lead to the same page.
			yildiz.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v)
					{
						Intent i=new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse("market://details?id=com.example.beatboard"));
						startActivity(i);
					}
				});
				// Opens a store search for a publisher query, not a single listing.
				apps.setOnClickListener(new View.OnClickListener(){

						@Override
						public void onClick(View v)
						{
							Intent i=new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse("market://search?q=examplestudio"));
							startActivity(i);
						}
					});
					// Same target as the yildiz button. The two click handlers are duplicates.
					djpad.setOnClickListener(new View.OnClickListener(){

 @Override
						public void onClick(View v)
						{
							Intent i=new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse("market://details?id=com.example.beatboard"));
							startActivity(i);
						}							
					});

					// Built after the pad listeners are set, but those listeners can only fire
					// after onCreate returns, so interstitial is always set before any pad calls
					// loadAd on it.
					interstitial = new InterstitialAd(this);
		    // The ad unit must be set before the first loadAd on this instance.
		    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			// Only writes a log line under the tag "#"; neither branch changes any state.
			if (!interstitial.isLoaded()) {
				Log.d("#", "Load ad error!");
			} else {
				Log.d("#", "Load ad ok!");

			}	
		
			// This listener is what turns a load into a display: every successful loadAd from a
			// pad ends in onAdLoaded, which calls displayInterstitial.
			interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {

						displayInterstitial();
					}
				});

			//Ads


			adView = new AdView(this);
			// The unit ID is set before the view is attached and before loadAd, since the banner
			// cannot request an ad without one.
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			// SMART_BANNER sizes the banner to the screen width, so it fills the width of the
			// reklamicin slot.
			adView.setAdSize(AdSize.SMART_BANNER);
			LinearLayout layout=findViewById(R.id.reklamicin);
			// The layout has no banner of its own; the view is added to this LinearLayout at run
			// time.
			layout.addView(adView);
			// The banner is requested once per onCreate. Its pause and resume happen in onPause
			// and onResume.
			adView.loadAd(new AdRequest.Builder().build());

			// The menu and both animations are final because the toggle's anonymous listener reads
			// them after onCreate returns.
			final LinearLayout menu=findViewById(R.id.menu);
			// Separate animation resources serve showing and hiding: menuanimation on entry and
			// menuanimation1 on exit.
			final Animation entryAnimation=AnimationUtils.loadAnimation(this,R.anim.menuanimation);
			final Animation exitAnimation=AnimationUtils.loadAnimation(this,R.anim.menuanimation1);
			ToggleButton butonmenu=findViewById(R.id.butonmenu);
			// Checked shows the menu and runs the entry animation; unchecked hides it and runs the
			// exit animation.
			butonmenu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
						if(isChecked){
							menu.setVisibility(View.VISIBLE);
							// The duration is set in code to 500 ms on every toggle, so it applies
							// whatever duration the animation resource gives.
							entryAnimation.setDuration(500);
							menu.setAnimation(entryAnimation);
							entryAnimation.start();
						}
							else{
								// Visibility changes before the animation is attached, the same
								// order as in the entry branch.
								menu.setVisibility(View.INVISIBLE);
								exitAnimation.setDuration(500);
								menu.setAnimation(exitAnimation);
								exitAnimation.start();
							}
					}
				});
			//* Voice Over */

			Button btnStart = findViewById(R.id.btnStart);
			// Start and Stop share the recorder field: Start fills it through startRecording, and
			// Stop reads it and then clears it through stopRecording.
			Button btnStop = findViewById(R.id.btnStop);

			// Start begins recording and then tells whether it runs; startRecording leaves no
			// recorder when prepare or start fails.
			btnStart.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v)
					{
						// startRecording calls stopRecording first, so pressing Start twice saves
						// the first file and begins a second.
						startRecording();
						Toast.makeText(MainActivity.this, recorder != null ? "Audio recording started" : "Audio recording failed",
									   Toast.LENGTH_SHORT).show();
					}
				});

			btnStop.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v)
					{
						// With nothing recording, as after a failed start, there is nothing to save.
						if (recorder == null)
						{
							return;
						}
						// Both toasts are queued before the save, so they show one after the other
						// while stopRecording runs.
						Toast.makeText(MainActivity.this, "Voice over recording",
									   Toast.LENGTH_SHORT).show();

						Toast.makeText(MainActivity.this, "Registration is saved on sd card",
									   Toast.LENGTH_SHORT).show();
						// After this call recorder is null, so a second Stop press hits the null
						// guard above and returns.
						stopRecording();
					}

				});
		}
			/**
			 * Builds the output path from three parts: the external storage root, an AudioRecorder
			 * subfolder created on first use, and the current time in milliseconds plus the
			 * extension for currentFormat. For example, a clock of 12345 ms with format 0 gives
			 * root/AudioRecorder/12345.mp4.
			 */
			private String getFilename()
			{
				String filepath = Environment.getExternalStorageDirectory().getPath();
				File file = new File(filepath, AUDIO_RECORDER_FOLDER);

				// mkdirs also creates any missing parent folders. Once the folder exists, later
				// calls skip this step.
				if (!file.exists())
				{
					file.mkdirs();
				}

				// The millisecond timestamp keeps successive recordings apart. Two names can match
				// only if two Start presses fall within the same millisecond.
				return (file.getAbsolutePath() + "/" + System.currentTimeMillis() + file_exts[currentFormat]);
			}

			/**
			 * Configures a fresh recorder in the order MediaRecorder requires: source, then
			 * format, then encoder and output file, then prepare, then start. Setting the encoder
			 * before the format, for example, throws an IllegalStateException.
			 */
			private void startRecording()
			{
				// A second Start first saves the recording in progress and frees its recorder.
				stopRecording();
				// A new instance is needed each time, because stopRecording released the previous
				// one and a released recorder cannot be reused.
				recorder = new MediaRecorder();

				// The audio source must be set first; it moves the recorder into the state where
				// setOutputFormat is accepted.
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(output_formats[currentFormat]);
				// AMR narrowband is a speech codec that records mono at 8 kHz. It is written into
				// the container chosen on the previous line.
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

				// getFilename runs here, so the timestamp in the name is the time of this Start
				// press.
				recorder.setOutputFile(getFilename());

				// The error and info listeners are attached before prepare, so they are in place
				// before recording starts.
				recorder.setOnErrorListener(errorListener);
	recorder.setOnInfoListener(infoListener);

	// prepare must succeed before start. If either call throws, as start does when the microphone
	// is busy, the stack trace is printed and the recorder is released and cleared.
	try
	{
		recorder.prepare();
		recorder.start();
	}
	catch (RuntimeException | IOException e)
	{
		// The failure is only printed; the Start button's toast reports it to the user by finding
		// recorder null.
		e.printStackTrace();
		// The release runs on the failed instance before the field is cleared, so its native
		// resources are freed and not left to the garbage collector.
		recorder.release();
		recorder = null;
	}
}

/**
 * Saves and tears down the current recording. It is called from Stop, from startRecording before a
 * new recording, and from onDestroy, and with no recorder it does nothing.
 */
private void stopRecording()
{
	if (null != recorder)
	{
		// The teardown runs stop, then reset, then release. stop throws when no audio data has
		// arrived, as when Stop follows Start at once; the recorder is freed all the same.
		// Nulling the field afterwards lets the guard skip later Stop presses.
		try
		{
			recorder.stop();
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
		// reset returns the recorder to its idle state before release. Both run even when stop
		// threw, because that exception is caught above.
		recorder.reset();
		recorder.release();

		recorder = null;
	}

}

	/**
	 * Releases every pad player before the activity finishes, so no loop keeps playing or holds
	 * decoder resources after leaving.
	 */
	@Override
	public void onBackPressed()
	{
		stopPlayingAll();
		// The players are released before super.onBackPressed finishes the activity, so no loop
		// outlives the screen.
		super.onBackPressed();
	}
	/**
	 * Stops and releases every pad player. The stops run in order of player number; calling one
	 * twice does nothing extra.
	 */
	private void stopPlayingAll()
	{
		stopPlaying1();
		stopPlaying2();
		stopPlaying3();
		stopPlaying4();		
		stopPlaying5();
		stopPlaying6();
		stopPlaying7();
		stopPlaying8();
		stopPlaying9();
		stopPlaying10();
		stopPlaying11();
		stopPlaying12();
		stopPlaying13();
		stopPlaying14();
		stopPlaying15();
		stopPlaying16();
		stopPlaying17();
		stopPlaying18();
		stopPlaying19();
		stopPlaying20();
		stopPlaying21();
		stopPlaying22();
		stopPlaying23();
		stopPlaying24();
		stopPlaying25();
		stopPlaying26();
		stopPlaying27();
		stopPlaying28();
		stopPlaying29();
		stopPlaying30();
		stopPlaying31();
		stopPlaying32();
		stopPlaying33();
		stopPlaying34();
		stopPlaying35();
		stopPlaying36();
		stopPlaying37();
		stopPlaying38();
		stopPlaying39();
		stopPlaying40();
		stopPlaying40();
		stopPlaying41();
		stopPlaying42();
		stopPlaying43();
		stopPlaying44();
		stopPlaying45();
		stopPlaying46();
		stopPlaying47();
		stopPlaying48();
	}
	/**
	 * Template for all forty-eight stop methods. Stop, then release, then null: release frees the
	 * native player, and nulling marks the pad silent so the next check builds a new player. The
	 * null guard makes a second call, or a call on a pad never pressed, do nothing.
	 */
	private void stopPlaying1()
	{
		if(mp1!=null){
			// stop is valid here because every stored player came from MediaPlayer.create and was
			// started right after, so it is prepared or started.
			mp1.stop();
			mp1.release();
			// Without this reset to null, a later call would run stop on a released player, and
			// the unchecking logic would count the pad as still holding a player.
			mp1=null;
		}
	}
	private void stopPlaying2()
	{
		if(mp2!=null){
			mp2.stop();
			mp2.release();
			mp2=null;
		}
	}
	private void stopPlaying3()
	{
		if(mp3!=null){
			mp3.stop();
			mp3.release();
			mp3=null;
		}
	}
	private void stopPlaying4()
	{
		if(mp4!=null){
			mp4.stop();
			mp4.release();
			mp4=null;
		}
	}
	private void stopPlaying5()
	{
		if(mp5!=null){
			mp5.stop();
			mp5.release();
			mp5=null;
		}
	}
	private void stopPlaying6()
	{
		if(mp6!=null){
			mp6.stop();
			mp6.release();
			mp6=null;
		}
	}
	/**
	 * Bass row stops, 7 to 12; the body matches stopPlaying1 except for the field.
	 */
	private void stopPlaying7()
	{
		if(mp7!=null){
			mp7.stop();
			mp7.release();
			mp7=null;
		}
	}
	private void stopPlaying8()
	{
		if(mp8!=null){
			mp8.stop();
			mp8.release();
			mp8=null;
		}
	}
	private void stopPlaying9()
	{
		if(mp9!=null){
			mp9.stop();
			mp9.release();
			mp9=null;
		}
	}
	private void stopPlaying10()
	{
		if(mp10!=null){
			mp10.stop();
			mp10.release();
			mp10=null;
		}
	}
	private void stopPlaying11()
	{
		if(mp11!=null){
			mp11.stop();
			mp11.release();
			mp11=null;
		}
	}
	private void stopPlaying12()
	{
		if(mp12!=null){
			mp12.stop();
			mp12.release();
			mp12=null;
		}
	}
	/**
	 * Melody row stops, 13 to 18.
	 */
	private void stopPlaying13()
	{
		if(mp13!=null){
			mp13.stop();
			mp13.release();
			mp13=null;
		}
	}
	private void stopPlaying14()
	{
		if(mp14!=null){
			mp14.stop();
			mp14.release();
			mp14=null;
		}
	}
	private void stopPlaying15()
	{
		if(mp15!=null){
			mp15.stop();
			mp15.release();
			mp15=null;
		}
	}
	private void stopPlaying16()
	{
		if(mp16!=null){
			mp16.stop();
			mp16.release();
			mp16=null;
		}
	}
	private void stopPlaying17()
	{
		if(mp17!=null){
			mp17.stop();
			mp17.release();
			mp17=null;
		}
	}
	private void stopPlaying18()
	{
		if(mp18!=null){
			mp18.stop();
			mp18.release();
			mp18=null;
		}
	}
	/**
	 * Lead row stops, 19 to 24.
	 */
	private void stopPlaying19()
	{
		if(mp19!=null){
			mp19.stop();
			mp19.release();
			mp19=null;
		}
	}
	private void stopPlaying20()
	{
		if(mp20!=null){
			mp20.stop();
			mp20.release();
			mp20=null;
		}
	}
	private void stopPlaying21()
	{
		if(mp21!=null){
			mp21.stop();
			mp21.release();
			mp21=null;
		}
	}
	private void stopPlaying22()
	{
		if(mp22!=null){
			mp22.stop();
			mp22.release();
			mp22=null;
		}
	}
	private void stopPlaying23()
	{
		if(mp23!=null){
			mp23.stop();
			mp23.release();
			mp23=null;
		}
	}
	private void stopPlaying24()
	{
		if(mp24!=null){
			mp24.stop();
			mp24.release();
			mp24=null;
		}
	}
	/**
	 * Loop row stops, 25 to 30.
	 */
	private void stopPlaying25()
	{
		if(mp25!=null){
			mp25.stop();
			mp25.release();
			mp25=null;
		}
	}
	private void stopPlaying26()
	{
		if(mp26!=null){
			mp26.stop();
			mp26.release();
			mp26=null;
		}
	}
	private void stopPlaying27()
	{
		if(mp27!=null){
			mp27.stop();
			mp27.release();
			mp27=null;
		}
	}
	private void stopPlaying28()
	{
		if(mp28!=null){
			mp28.stop();
			mp28.release();
			mp28=null;
		}
	}
	private void stopPlaying29()
	{
		if(mp29!=null){
			mp29.stop();
			mp29.release();
			mp29=null;
		}
	}
	private void stopPlaying30()
	{
		if(mp30!=null){
			mp30.stop();
			mp30.release();
			mp30=null;
		}
	}
	/**
	 * Percussion row stops, 31 to 36.
	 */
	private void stopPlaying31()
	{
		if(mp31!=null){
			mp31.stop();
			mp31.release();
			mp31=null;
		}
	}
	private void stopPlaying32()
	{
		if(mp32!=null){
			mp32.stop();
			mp32.release();
			mp32=null;
		}
	}
	private void stopPlaying33()
	{
		if(mp33!=null){
			mp33.stop();
			mp33.release();
			mp33=null;
		}
	}
	private void stopPlaying34()
	{
		if(mp34!=null){
			mp34.stop();
			mp34.release();
			mp34=null;
		}
	}
	private void stopPlaying35()
	{
		if(mp35!=null){
			mp35.stop();
			mp35.release();
			mp35=null;
		}
	}
	private void stopPlaying36()
	{
		if(mp36!=null){
			mp36.stop();
			mp36.release();
			mp36=null;
		}
	}
	/**
	 * Vocal row stops, 37 to 42.
	 */
	private void stopPlaying37()
	{
		if(mp37!=null){
			mp37.stop();
			mp37.release();
			mp37=null;
		}
	}
	private void stopPlaying38()
	{
		if(mp38!=null){
			mp38.stop();
			mp38.release();
			mp38=null;
		}
	}
	private void stopPlaying39()
	{
		if(mp39!=null){
			mp39.stop();
			mp39.release();
			mp39=null;
		}
	}
	private void stopPlaying40()
	{
		if(mp40!=null){
			mp40.stop();
			mp40.release();
			mp40=null;
		}
	}
	private void stopPlaying41()
	{
		if(mp41!=null){
			mp41.stop();
			mp41.release();
			mp41=null;
		}
	}
	private void stopPlaying42()
	{
		if(mp42!=null){
			mp42.stop();
			mp42.release();
			mp42=null;
		}
	}
	/**
	 * Kick row stops, 43 to 48. These are separate from the drum row stops even though their
	 * buttons use drum ids.
	 */
	private void stopPlaying43()
	{
		if(mp43!=null){
			mp43.stop();
			mp43.release();
			mp43=null;
		}
	}
	private void stopPlaying44()
	{
		if(mp44!=null){
			mp44.stop();
			mp44.release();
			mp44=null;
		}
	}
	private void stopPlaying45()
	{
		if(mp45!=null){
			mp45.stop();
			mp45.release();
			mp45=null;
		}
	}
	private void stopPlaying46()
	{
		if(mp46!=null){
			mp46.stop();
			mp46.release();
			mp46=null;
		}
	}
	private void stopPlaying47()
	{
		if(mp47!=null){
			mp47.stop();
			mp47.release();
			mp47=null;
		}
	}
	private void stopPlaying48()
	{
		if(mp48!=null){
			mp48.stop();
			mp48.release();
			mp48=null;
		}
	}
	/**
	 * Only the banner is paused here. The pad players keep looping while the activity is in the
	 * background, since nothing on this path stops them.
	 */
	@Override
	public void onPause()
	{
		// The banner is paused before super.onPause, the reverse of onResume, so it stops its work
		// before the activity leaves the foreground.
		adView.pause();
		super.onPause();
	}
	@Override
	public void onResume()
	{
		// super.onResume runs first, so the activity is in the foreground again before the banner
		// resumes its requests.
		super.onResume();
		adView.resume();
	}

	@Override
	public void onDestroy()
	{
		// The banner is destroyed first, because the view is about to go away with the activity.
		adView.destroy();
		// Rotation or the system can destroy the activity without Back, so the players and the
		// recorder are released here as well.
		stopPlayingAll();
		// A recording still running when the activity is destroyed is saved here, through the same
		// stop, reset and release sequence as a Stop press.
		stopRecording();
		// super.onDestroy runs last, after all players, the recorder and the banner have been
		// released.
		super.onDestroy();
	}
	}
