/*
 * Android entry activity that boots an AndEngine game, wires the shared managers into static
 * fields, routes the back button between screens and shows interstitial or video ads. The engine
 * lifecycle runs in a fixed order: onLoadEngine builds the camera and engine, onLoadResources
 * loads only the loading-screen textures and creates ScenesManager, onLoadScene shows the loading
 * scene, and onLoadComplete loads every other resource on the update thread before switching to
 * the main menu. onPause mutes music and covers the screen with a progress overlay. The overlay is
 * removed and the volume restored only once the window regains focus after onResume.
 */
package com.zalrevex.PandasBattleBaseball;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalrevex.PandasBattleBaseball.Scenes.AboutScene;
import com.zalrevex.PandasBattleBaseball.Scenes.GameCompleteScene;
import com.zalrevex.PandasBattleBaseball.Scenes.GameLoadingScreen;
import com.zalrevex.PandasBattleBaseball.Scenes.LevelLoadingScreen;
import com.zalrevex.PandasBattleBaseball.Scenes.MainMenuScene;
import com.zalrevex.PandasBattleBaseball.Scenes.OptionsScene;
import com.zalrevex.PandasBattleBaseball.Scenes.PauseScene;
import com.zalrevex.PandasBattleBaseball.Scenes.RateScene;
import com.zalrevex.PandasBattleBaseball.Scenes.SelectLevelScene;
import com.zalrevex.PandasBattleBaseball.Scenes.SelectScenarioScene;
import com.zalrevex.PandasBattleBaseball.andengine.BaseGameActivity;
import com.zalrevex.PandasBattleBaseball.andengine.CustomEngine;
import com.zalrevex.PandasBattleBaseball.andengine.CustomEngineOptions;
import com.zalrevex.PandasBattleBaseball.andengine.CustomRatioResolutionPolicy;
import com.chartboost.sdk.Chartboost;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class PandasBattleBaseball extends BaseGameActivity implements AdColonyAdListener, AdColonyAdAvailabilityListener{

    /**
     * Static fields let scenes and other classes reach the engine, camera and managers without
     * holding a reference to this activity.
     */
    public static boolean isTouchUp = false;
    public static Camera mCamera;
    public static CustomEngine pEngine;
    public static ScenesManager scenesManager;
    public static ObjectsManager objectsManager;
    public static TexturesManager texturesManager;
    public static SoundsManager soundsManager;
    public static MusicManager musicManager;
    public static XMLLevelReader levelReader;
    public static FontsManager fontsManager;
    public static PhysicsWorld physicsWorld;
    public static LevelManager levelManager;
    public static Activity activity;
    public static TextView aboutGameText;
    public ProgressBar progressBar;
    private boolean isResumed = false;
    private SharedPreferences prefs;
    public static ScrollView scrollArea;
    public RelativeLayout middleLayerLayout;
    /**
     * Music master volume saved while the activity is paused, so it can be restored after onPause
     * has set the volume to zero.
     */
    private float musicLevel;
    
    public Map<String, String> requestIds;
    static Random random;
    
    /**
     * Shared Chartboost instance, assigned in onCreate and used by the lifecycle callbacks and by
     * the static showAd.
     */
    private static Chartboost cb;
    
    static final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    /**
     * Last availability reported by the AdColony listener; the video ad is only attempted while
     * this is true.
     */
    private static boolean adColonyAvailable = false;


    /*********************************************
    	
    			ACTIVITY METHODS
    	
    *********************************************/
    
    
    @Override
    protected void onStart() {
        super.onStart();
        cb.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        cb.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cb.onDestroy(this);
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
	   	 
	   super.onCreate(pSavedInstanceState);
	   activity = this;
	   
	   prefs = getSharedPreferences("Pbb_prefs", MODE_PRIVATE);
	   
	   // The ad preference defaults to true, so ads stay on unless the stored flag has been turned
	   // off.
	   if(prefs.getBoolean("giveMeAdvPlz", true) && PBBConstants.WITH_ADV)
	   {
		   if(PBBConstants.FOR_AMAZON_APP_WORLD)
		   {
			   requestIds = new HashMap<String, String>();
		   }
	   }
	   
	   // Both volume preferences default to 1; the music level is kept and applied later, once the
	   // main menu starts its theme.
	   musicLevel = prefs.getFloat("musicLevel", 1);
	   mEngine.getSoundManager().setMasterVolume(prefs.getFloat("soundLevel", 1));
	   
	   random = new Random();
	   
	   // A failure during ad SDK setup is printed rather than thrown, so the game can still start.
	   try {
		   cb = Chartboost.sharedChartboost();
	       String appId = "YOUR_CHARTBOOST_APP_ID";
	       String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
	       cb.onCreate(this, appId, appSignature, null);
	       cb.startSession();
	       cb.cacheInterstitial();
	   } catch (Exception e) {
		   e.printStackTrace();
	   }
      
	   try {
	       AdColony.configure( this, "version:1.0,store:google", APP_ID, ZONE_ID ); //Изначальная настройка AdColony
	       AdColony.addAdAvailabilityListener( this );
	   } catch (Exception e) {
		   e.printStackTrace();
	   }
    }

    @Override
    public void onBackPressed() {
	   // The back press is handled here only when Chartboost does not consume it.
	   if (!cb.onBackPressed()){
		   if (mEngine.getScene().equals(scenesManager.getOptionScene()) 
				   || mEngine.getScene().equals(scenesManager.getSelectScenarioScene())){
			   mEngine.setScene(scenesManager.getMainMenuScene());
		   }
		   else if (mEngine.getScene().equals(scenesManager.getAboutScene())){
			   // The about text lives in Android views above the GL surface, so they are hidden at
			   // once on the UI thread while the scene swap is queued for the engine's update
			   // thread.
			   scrollArea.setVisibility(View.GONE);
			   aboutGameText.setVisibility(View.GONE);
			   
			   scenesManager.getAboutScene().postRunnable(new Runnable() {
				
				@Override
				public void run() {
					pEngine.setScene(scenesManager.getMainMenuScene());
				}
			});
		   }
		   
		   else if (mEngine.getScene().equals(scenesManager.getSelectLevelScene())){
			   
			   // The scenario screen is asked to re-check its opened scenarios before it is shown
			   // again.
			   scenesManager.getCurrentSelectScenarioScene().checkOpenedScenario();
			   mEngine.setScene(scenesManager.getSelectScenarioScene());
		   }
		   else if (mEngine.getScene().equals(scenesManager.getGameScene())){
			   // With no child scene, back opens the pause menu; with the pause menu open, back
			   // closes it.
			   if (scenesManager.getGameScene().getChildScene() == null){
				   
				   if (musicManager.isWalkMusicPlaying()){
					   musicManager.setWalkMusicPlaying(false);
					   // Remembers that walk music was playing so it can be resumed when the pause
					   // menu closes.
					   musicManager.setNeedToPlayMusicAfter(true);
					   musicManager.getNinjaWalkMusic().pause();
				   }
				   
				   // Per AndEngine's setChildScene(scene, modalDraw, modalUpdate, modalTouch), the
				   // game stays drawn underneath while its updates and touches are blocked; the
				   // HUD is hidden so it does not show over the menu.
				   scenesManager.getGameScene().setChildScene(scenesManager.getPauseScene(), false, true, true);
				   mCamera.getHUD().setVisible(false);
			   }
			   else if (scenesManager.getGameScene().getChildScene().equals(scenesManager.getPauseScene())){
				   scenesManager.getPauseScene().postRunnable(new Runnable() {
					
					@Override
					public void run() {
						pEngine.getScene().clearChildScene();
						mCamera.getHUD().setVisible(true);
					}
				});
				  
				   
				   if (musicManager.isNeedToPlayMusicAfter()){
					   musicManager.setNeedToPlayMusicAfter(false);
					   musicManager.setWalkMusicPlaying(true);
					   musicManager.getNinjaWalkMusic().play();
				   }
			   }
			   else if (scenesManager.getGameScene().getChildScene().equals(scenesManager.getFinalScene())){
				   
				   if (musicManager.getVictoryMusic().isPlaying())
					   musicManager.getVictoryMusic().pause();
				   if (musicManager.getDefeatMusic().isPlaying())
					   musicManager.getDefeatMusic().pause();
				   
				   musicManager.getScenarioMusic(GameState.currentScenarioIndex).pause();
				   // Starting the theme's MediaPlayer directly resumes it from where it was paused
				   // instead of restarting it.
				   musicManager.getGameThemeMusic().getMediaPlayer().start();

				   scenesManager.getFinalScene().postRunnable(new Runnable() {
						
						@Override
						public void run() {
							// On the update thread the HUD is replaced with an empty one, and a
							// new level-select Scene and its SelectLevelScene wrapper are built
							// instead of reusing the old ones.
							mCamera.setHUD(new HUD());
							scenesManager.setSelectLevelScene(new Scene(1));
							scenesManager.setCurrentSelectLevelScene( 
									new SelectLevelScene(scenesManager.getSelectLevelScene(), PandasBattleBaseball.this));
							
							pEngine.setScene(scenesManager.getSelectLevelScene());
						}
					});
			   }
		   }
		   else
			   super.onBackPressed();
	   }
    }

    @Override
    protected void onSetContentView() {
	    super.setContentView(this.getLayoutID());

	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    int height = metrics.heightPixels;
	    int width = metrics.widthPixels;
	    
	    mRenderSurfaceView = this.findViewById(this.getRenderSurfaceViewID());
	    mRenderSurfaceView.setEGLConfigChooser(false);
	    mRenderSurfaceView.setRenderer(mEngine);
	    
	    aboutGameText = findViewById(R.id.aboutGame);
	    // The text is built by joining literals; several pieces begin right after a period with no
	    // space between them.
	    aboutGameText.setText("   Baseball forever!!!\n\n" + 
	    		"Again and again poor pandas have to defend their home in the cruel fight against the impertinent ninjas." +
	    		"And the only weapon they have is…the " + 
	    		"baseball"+" bat. No sooner had the pandas relaxed after another battle than the intolerable ninjas strike another blow!"
	    		+"And at this time they built a solid shelter with a deep underpass where better armed and equipped ninjas run out of." +
	    		" But nothing of the kind!"+"Daddy" + " - Panda stands in their way to close the door to his home . His weapon is fear for" +
	    		" the family and the baseball bat. Using" + " baseball bat he hit the running ninjas trying to destroy this very shelter in limited time." +
	    		" And you are the only person who can help pandas to defend their homeland from evil invaders!");
	    aboutGameText.setTypeface(Typeface.createFromAsset(PandasBattleBaseball.this.getAssets(), "fonts/china2.ttf"));
	    // Text size is 4% of the screen height using integer math, e.g. a 480-pixel-high screen
	    // gives 1920 / 100 = 19.
	    aboutGameText.setTextSize(height * 4 / 100);
	    aboutGameText.setTextColor(Color.BLACK);
	    aboutGameText.setLineSpacing(0, 1.3f);
	    
        RelativeLayout.LayoutParams scrollAreaParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The scroll area is sized from the screen, e.g. on 800x480 it gets a top margin of 115, a
        // width of 544 and a height of 230 pixels.
        scrollAreaParams.topMargin = height * 24 / 100;
        scrollAreaParams.width = width * 68 / 100;
        scrollAreaParams.height = height * 48 / 100;
        
        scrollAreaParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	    
	    progressBar = findViewById(R.id.reloadingBar);
	    
	    middleLayerLayout = findViewById(R.id.middleLayer);
	    
	    // Swallows clicks so they don't reach the views below while reloading
	    middleLayerLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	
            }
        });
	    
	    scrollArea = findViewById(R.id.scrollArea);
	    scrollArea.setLayoutParams(scrollAreaParams);
    }

    public int getRenderSurfaceViewID() {
	    return (R.id.andengine_render);
    }

    protected int getLayoutID() {
	    return (R.layout.main);
    }

    
    /*********************************************
	
				ENGINE METHODS
	
	*********************************************/

    @Override
    public CustomEngine onLoadEngine() {
    	// The game world is a fixed 800x480 camera; the ratio policy fits that area to the real
    	// screen.
    	mCamera = new Camera(0, 0, 800, 480);
	    CustomEngineOptions engineOptions = new CustomEngineOptions(true, 
	    		CustomEngineOptions.ScreenOrientation.LANDSCAPE, 
	    		new CustomRatioResolutionPolicy(800, 480), mCamera).setNeedsSound(true).setNeedsMusic(true); 
	    return pEngine = new CustomEngine(engineOptions);
    }

    @Override
    public void onLoadResources() {
    	// Only loading-screen textures are loaded here, so the loading scene can be drawn before
    	// everything else is ready.
    	texturesManager = new TexturesManager(this, pEngine);
    	texturesManager.initGameLoadingTextures();
    	fontsManager = new FontsManager(this);
    	// ScenesManager builds its CameraScenes from mCamera, so it must be created after
    	// onLoadEngine has set the camera.
    	scenesManager = new ScenesManager();
    }

    @Override
    public Scene onLoadScene() {
	    scenesManager.setLoadingGameScene(new Scene(1));
	    new GameLoadingScreen(scenesManager.getLoadingGameScene());
	    return scenesManager.getLoadingGameScene();
    }

    @Override
    public void onLoadComplete() {
    	// Heavy loading runs in a runnable posted to the loading scene, so it runs on the update
    	// thread while that scene is current.
    	scenesManager.getLoadingGameScene().postRunnable(new Runnable() {
			
			@Override
			public void run() {
				initGameResources();
				// Waits 0.1 second after loading before swapping to the main menu; the handler is
				// registered on the scene current at that time, which is the loading scene.
				TimerHandler sceneChanger = new TimerHandler(0.1f, new ITimerCallback() {
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							mEngine.setScene(scenesManager.getMainMenuScene());
						}
					});
					mEngine.getScene().registerUpdateHandler(sceneChanger);
					
					scenesManager.getMainMenuScene().postRunnable(new Runnable() {
						
						@Override
						public void run() {
							// Applies the music level read from preferences only when the main
							// menu first runs, then starts the theme.
							mEngine.getMusicManager().setMasterVolume(musicLevel);
							musicManager.getGameThemeMusic().play();
						}
					});
				}
			});
    }
    
    @Override
    protected void onPause() {
    	
    	// If the overlay is already visible, the music was already muted on an earlier pause, so
    	// the saved level is kept rather than overwritten with zero.
    	if (progressBar.getVisibility() != View.VISIBLE){
    		
    		musicLevel = mEngine.getMusicManager().getMasterVolume();
    		mEngine.getMusicManager().setMasterVolume(0);
    	}
    	
    	middleLayerLayout.setVisibility(View.VISIBLE);
    	progressBar.setVisibility(View.VISIBLE);
    	// Cleared here and set in onResume, so the volume is restored only after a real resume
    	// followed by regained focus.
    	isResumed = false;
    	super.onPause();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	isResumed = true;
    }
    
    void initGameResources(){
	    
    	// Textures are loaded before the scene wrappers below are constructed.
    	texturesManager.initMainMenuSceneTextures();
	    texturesManager.initNinjas();
	    texturesManager.initAboutSceneTextures();
	    texturesManager.initOptionsSceneTextures();
	    texturesManager.initSelectScenarioSceneTextures();
	    texturesManager.initSelectLevelSceneTextures();
	    texturesManager.initPauseGameSceneTextures();
	    texturesManager.initGameTextures();
	    texturesManager.initObstacleTextures();
	    texturesManager.initNewPandaTexture();
	    texturesManager.initAssistantsTexture();
	    texturesManager.initFinalSceneTextures();
	    texturesManager.initHelpScreenTextures();
	    texturesManager.initLevelLoadingTextures();
	    texturesManager.initCompleteGameScene();
	    texturesManager.initAdditionalRes();
	    
	    // Sound and music managers are created before the scene wrappers are built.
	    soundsManager = new SoundsManager(this, mEngine);
	    musicManager = new MusicManager(mEngine, this);
	   
		
        new MainMenuScene(scenesManager.getMainMenuScene(), this);
        
        // Only the scenario-select wrapper is kept, because onBackPressed later calls
        // checkOpenedScenario on it.
        scenesManager.setCurrentSelectScenarioScene( 
        		new SelectScenarioScene(scenesManager.getSelectScenarioScene(), PandasBattleBaseball.this));
        
        new PauseScene(scenesManager.getPauseScene(), this);
        new RateScene(scenesManager.getRateScene(), this);
        new LevelLoadingScreen(scenesManager.getLoadingLevelScene());
        new AboutScene(scenesManager.getAboutScene());
        new OptionsScene(scenesManager.getOptionScene(), this);
        new GameCompleteScene(scenesManager.getGameCompleteScene());
        
        
        levelManager = new LevelManager(this);
        levelReader = new XMLLevelReader();
    }
    
    
    @Override
    public void onWindowFocusChanged(boolean pHasWindowFocus) {
    	
	    super.onWindowFocusChanged(pHasWindowFocus);
	
	    // Losing focus while ads are on clears the shared isTouchUp flag.
	    if(!pHasWindowFocus && isTouchUp && PBBConstants.WITH_ADV){ 
	    	
	    	isTouchUp = false;
	    } 
	    
	    if(pHasWindowFocus)
	    {
	    	// The volume restore runs on the update thread, and the overlay is then hidden through
	    	// runOnUiThread because Android views must be changed on the UI thread.
	    	mEngine.getScene().postRunnable(new Runnable() {
				
				@Override
				public void run() {
					
					if (isResumed){
						mEngine.getMusicManager().setMasterVolume(musicLevel);
						isResumed = false;
					}
					
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							middleLayerLayout.setVisibility(View.GONE);
							progressBar.setVisibility(View.GONE);
						}
					});
				}
			});
	    }
    }
    
    public static void adColonyShow(AdColonyAdListener activity) {
        // Does nothing when no video ad has been reported available.
        if(adColonyAvailable)
        {
            AdColonyVideoAd ad = new AdColonyVideoAd( ZONE_ID ).withListener(activity);
            ad.show();
        }
    }
    
    /**
     * Shows an ad after odd level indexes only; e.g. index 3 gives 3 % 2 = 1, which is not <= 0,
     * so an ad is chosen, while index 4 gives 0 and is skipped.
     */
    public static void showAd(){
    	try{
    		if (!(GameState.currentLevelIndex % 2 <= 0)){
	    		// nextInt(100) returns 0 to 99, so 66 values (34 to 99) pick a Chartboost
	    		// interstitial and 34 values (0 to 33) try the video ad, falling back to an
	    		// interstitial.
	    		int rand = random.nextInt(100);
	    		if (rand > 33)
	    		{
	    			cb.showInterstitial();
	  	       		// A new interstitial is cached right after each one is shown, so the next call
	  	       		// has one ready.
	  	       		cb.cacheInterstitial();
	    		}
	    		else
	    		{
	    			if (adColonyAvailable)
	    				adColonyShow((AdColonyAdListener) activity);
	  	       		else
	    			{
	  	       			cb.showInterstitial();
	  	       			cb.cacheInterstitial();
	    			}
	    		}
    		}
    	}catch(Exception e){}
    }

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {
		 // The zone id is ignored; a single flag tracks availability for the one configured zone.
		 adColonyAvailable = available;
		
	}

}
