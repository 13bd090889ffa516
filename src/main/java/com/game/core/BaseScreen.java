/*
 * Acts as a libGDX application base that connects a game screen to its collaborators and drives
 * its frame loop. create() resets per-run state, keeps the ticker as the stopwatch and calls
 * initScene(). initScene() records the version, saves the screen name to prefs slot 1, queues
 * sounds and scene assets, may claim the daily reward, then shows the stage. A subclass calls
 * initAfterLoad() once assets are loaded; it builds the DataSync, registers tween accessors and
 * shows or hides the reward. While needsInit is true, render() hands each frame to onUpdate; after
 * that it advances the stage root and listeners and syncs data.
 */
package com.game.core;

import app.core.TimelineConfig;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.game.core.action.GameInputProcessor;
import com.game.core.action.ItemAction;
import com.game.core.config.Config;
import com.game.core.content.Assets;
import com.game.core.data.DataSync;
import com.game.core.data.CacheStore;
import com.game.core.data.DataSource;
import com.game.core.data.Progress;
import com.d.a.widget.EffectWidget;
import com.d.a.widget.ImageWidget;
import com.d.a.widget.ListWidget;
import com.d.a.widget.Widget;
import com.game.core.widget.tween.accessor.ImageWidgetAccessor;
import com.game.core.widget.tween.accessor.WidgetAccessor;

import java.util.Iterator;

/**
 * Screen base that builds its collaborators lazily through getters and releases them all in
 * dispose(); a getter called after dispose() builds a fresh instance.
 */
public abstract class BaseScreen extends ApplicationAdapter {

    /**
     * Passed with sceneName to Assets.loadScene in initScene.
     */
    protected String[] sceneTags;
    protected ShapeRenderer mesh;
    protected String sceneName;

    protected ImageWidget activeLevel = null;
    /**
     * create() sets this to true and nothing in this class clears it, so a subclass must set it
     * false before updateFrame and syncData ever run.
     */
    protected volatile boolean needsInit = true;
    protected volatile int frameCount = 0;
    private String screenName;
    private Stage stage;
    private volatile Config config;
    private EffectWidget effects;
    private SoundController soundController;
    private GameInputProcessor inputHandler;
    /**
     * Raw Array of Listener, each acted once per normal frame after the stage root; getEffects()
     * registers the EffectWidget here.
     */
    private Array listeners;
    private AssetManager assetManager;
    private IntPrefs preferences;
    private CacheStore cacheStore;
    private EntityGroup ticker;
    private Assets assets;
    private RewardAnimator rewardAnimator;
    private DailyRewardManager dailyReward;
    private Progress progress;
    private DataSource dataSource;
    private DataSync dataSync;
    /**
     * After create() this is the same EntityGroup as ticker; dispose() nulls both references
     * separately.
     */
    private EntityGroup stopwatch;
    private String[] soundNames;
    private String[] soundEvents;
    /**
     * Set from the current config version in both initScene and initAfterLoad, then compared with
     * the stored version.
     */
    private String lastVersion;
    private boolean trackingEnabled;
    private boolean rewardEnabled;
    private ListWidget sceneManager;

    /**
     * Only stores arguments and builds no collaborator; helpData becomes screenName, which
     * initScene writes to prefs slot 1.
     */
    public BaseScreen(Config gc, String scene, String[] levels, String[] soundNames, DataSource dataSource, boolean tracked, boolean rewardAllowed, String helpData, String[] soundEvents) {
        sceneName = scene;
        sceneTags = levels;
        config = gc;
        this.soundNames = soundNames;
        this.dataSource = dataSource;
        trackingEnabled = tracked;
        rewardEnabled = rewardAllowed;
        screenName = helpData;
        this.soundEvents = soundEvents;

        listeners = new Array();
    }

    /**
     * Skips the stage while it is not yet built or has no root, so listeners still act; listeners
     * run in the order they were added.
     */
    private void updateFrame(float delta) {
        if (stage != null && stage.root != null)
            stage.root.act(delta);

        Iterator it = listeners.iterator();

        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            listener.act(delta);
        }
    }

    /**
     * Assumes stopwatch was set by create(); calling this after dispose() with a live dataSync would
     * throw on the null stopwatch.
     */
    private void syncData() {
        if (dataSync != null) dataSync.sync(stopwatch.getTime());
    }

    @Override
    public void create() {
        activeLevel = null;

        // getTicker() builds the ticker if needed, so stopwatch and ticker then refer to one
        // object.
        stopwatch = getTicker();
        // A repeated create() disposes the previous ShapeRenderer before replacing it, releasing
        // its GL resources.
        if (mesh != null) mesh.dispose();
        mesh = new ShapeRenderer();

        needsInit = true;
        frameCount = 0;

        // Runs last, after activeLevel, mesh and the frame counters are reset.
        initScene();
    }

    protected void onUpdate(float delta) {
    }

    protected abstract void setupData(DataSync dataSync);

    protected void addListener(Listener listener) {
        listeners.add(listener);
    }

    protected void setActions(ItemAction... itemHandlers) {
        getInputHandler().setHandlers(itemHandlers);
    }

    @Override
    public void render() {
        // Seconds since the previous frame, as reported by libGDX.
        float delta = Gdx.graphics.getDeltaTime();

        // Exactly one branch runs per frame, so no data sync happens while initialisation is
        // pending.
        if (needsInit)
            onUpdate(delta);
        else {
            updateFrame(delta);
            syncData();
        }
    }

    @Override
    public void dispose() {
        // Cleared first so the EffectWidget listener is dropped along with effects below; a later
        // getEffects() registers a new one.
        listeners.clear();

        if (mesh != null) {
            mesh.dispose();
            mesh = null;
        }
        if (activeLevel != null) activeLevel = null;
        if (dataSync != null){
            dataSync.dispose();
            dataSync = null;
        }
        stopwatch = null;
        activeLevel = null;
        if (effects != null) {
            effects.dispose();
            effects = null;
        }
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
        if (soundController != null) {
            // reset() stops every music track and empties the sound and listener lists.
            soundController.reset();
            soundController = null;
        }
        if (inputHandler != null)
            inputHandler = null;
        if (dailyReward != null) {
            // Restores the manager's defaults of 100 coins and false flags before dropping it.
            dailyReward.reset();
            dailyReward = null;
        }
        if (cacheStore != null){
            cacheStore.dispose();
            cacheStore = null;
        }
        if (ticker != null) {
            ticker.dispose();
            ticker = null;
        }
        if (assets != null) {
            assets.dispose();
            assets = null;
        }
        if (rewardAnimator != null) {
            rewardAnimator.reset();
            rewardAnimator = null;
        }
        // Config is disposed and nulled here, and getConfig does not rebuild it, so initScene
        // after dispose() fails on a null config.
        if (config != null){
            config.dispose();
            config = null;
        }
        if (sceneManager != null) {
            sceneManager.clear();
            sceneManager = null;
        }
        if (progress != null) {
            progress.dispose();
            progress = null;
        }
        // Only dropped; a later getPreferences() builds a new IntPrefs that reads prefs slot 1
        // from whatever CacheStore exists then.
        if (preferences != null)
            preferences = null;
        if (assetManager != null){
            assetManager.dispose();
            assetManager = null;
        }
    }

    public abstract void setupInput();

    /**
     * Subclasses can override this to supply their own processor; getInputHandler() calls it once
     * per lazy build.
     */
    protected GameInputProcessor createInputHandler() {
        return new GameInputProcessor(this);
    }

    protected abstract Stage createStage();

    /**
     * Returns -1 unless a subclass overrides it.
     */
    public int getDesignWidth(){
        return -1;
    }

    public int getDesignHeight() {
        return -1;
    }

    protected void initScene() {
        lastVersion = getConfig().getVersion();
        // Writes screenName into prefs slot 1 and saves at once, which builds the CacheStore on
        // first use.
        getCacheStore().getPrefs(1).put(screenName);
        getCacheStore().save();

        // A null dataSource leaves Progress without one and does not build Progress.
        if (dataSource != null) getProgress().setDataSource(dataSource);

        // loadSounds only queues files on the AssetManager; loadSettings disables sound when the
        // "Sound" preference is 2.
        getSoundController().loadSounds();
        getSoundController().loadSettings();

        getAssets().setSoundNames(soundNames);
        getAssets().loadScene(sceneName, sceneTags);
        
        // Must come before the tracking block, because setRunning reads isFirstVisit, which
        // claimReward sets.
        if (rewardEnabled == DailyRewardManager.ON) getDailyReward().claimReward(); //loads coin data and claims daily reward

        getTicker().clear();

        getStage().show();

        // When rewards are off, getDailyReward() builds a fresh manager whose firstVisit is false,
        // so the animator is left stopped.
        if (trackingEnabled == RewardAnimator.ON){
            getRewardAnimator().setRunning(getDailyReward().isFirstVisit()).setOnFinish(getStage().getFinishListener());
        }

        //stored version differs from the current one
        if (!lastVersion.equalsIgnoreCase(getConfig().getStoredVersion()))
            getTicker().reset();
    }

    /**
     * Meant for after assets finish loading: playSequence fetches loaded sounds from the asset
     * manager.
     */
    protected void initAfterLoad() {

        // Fetches each queued track from the AssetManager, so all sound assets must have finished
        // loading.
        getSoundController().playSequence();

        // Created before setupData so the subclass can configure it; render() syncs it only once
        // needsInit is false.
        dataSync = new DataSync(this);
        setupData(dataSync);

        // Lets TimelineConfig tween Widget and ImageWidget instances through these accessors.
        TimelineConfig.registerAccessor(Widget.class, new WidgetAccessor(this));
        TimelineConfig.registerAccessor(ImageWidget.class, new ImageWidgetAccessor(this));

        lastVersion = getConfig().getVersion();

        // The reward shows only when rewards are on, a new day was counted and the versions match;
        // a second launch on the same day has newDayReward false and hides it.
        if (rewardEnabled == DailyRewardManager.ON && getDailyReward().hasNewDayReward() && lastVersion.equals(getConfig().getStoredVersion()))
            getStage().showReward();
        else
            getStage().hideReward();
    }

    public EffectWidget getEffects() {
        if (effects == null) {
            // Registered as a frame listener only when built, so one EffectWidget acts per build.
            effects = new EffectWidget(this);
            addListener(effects);
        }
        return effects;
    }

    public Stage getStage(){
        if (stage == null){
            // Built through the subclass hook on first request and again after dispose() clears
            // it.
            stage = createStage();
        }
        return stage;  
    }

    public SoundController getSoundController(){
        if (soundController == null) {
            soundController = new SoundController(this, soundEvents);
        }
        return soundController;
    }

    public GameInputProcessor getInputHandler() {
        if (inputHandler == null) {
            // inputHandler is assigned before setupInput runs, so setupInput can call
            // getInputHandler() or setActions() without building a second processor.
            inputHandler = createInputHandler();

            setupInput();
        }
        return inputHandler;
    }

    public AssetManager getAssetManager() {
        if (assetManager == null)
            assetManager = new AssetManager();
        return assetManager;
    }

    public IntPrefs getPreferences(){
        if (preferences == null)
            preferences = new IntPrefs(this);
        return preferences;
    }

    public CacheStore getCacheStore(){
        if (cacheStore == null){
            cacheStore = new CacheStore(this);
        }

        return cacheStore;
    }

    public EntityGroup getTicker(){
        if (ticker == null){
            ticker = new EntityGroup();
        }
        return ticker;
    }

    public Assets getAssets(){
        if (assets == null){
            assets = new Assets(this);
        }

        return assets;
    }

    public RewardAnimator getRewardAnimator() {
        if (rewardAnimator == null){
            rewardAnimator = new RewardAnimator(this);
        }

        return rewardAnimator;
    }

    /**
     * Not lazy: returns null once dispose() has run.
     */
    public Config getConfig(){
        return config;
    }

    public Progress getProgress() {
        if (progress == null){
            progress = new Progress(this);
        }

        return progress;
    }

    public DailyRewardManager getDailyReward() {
        if (dailyReward == null){
            dailyReward = new DailyRewardManager(this);
        }

        return dailyReward;
    }
}
