/*
 * Runs the main menu screen. The constructor creates the camera and batch and bumps the saved
 * entry count. show() builds the sprites, particle effects and clickable items, hands the items to
 * a SpriteManager and an ExitInputProcessor, and starts the intro and alien tweens. render()
 * advances tweenManager each frame and draws the background, effects, options panel and items in
 * that order. Button classes in this package call back into its package-visible members, such as
 * refreshToggles, the explosion spawners and the item fields, to change what is drawn.
 */
package com.evtario.game;

import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evtario.atlas.GameScreen;
import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.SpriteItem;
import com.evtario.atlas.SpriteManager;

public final class SessionState implements GameScreen {

    private GL20 gl;
    private OrthographicCamera camera;
    private float spinOffset = 0.0f;
    private float elapsedTime = 0.0f;
    public int runCount = 0;
    Game game;
    private SpriteBatch spriteBatch;
    private SpriteManager spriteManager;
    private ExitInputProcessor inputHandler;
    private Sprite backgroundSprite;
    private Sprite panelSprite;
    private Sprite helpTopSprite;
    private Sprite titleSprite;
    private Sprite titleSpriteBackup;
    private Sprite playSprite;
    private Sprite playSpriteBackup;
    private Sprite highScoreSprite;
    private Sprite topSoundSprite;
    private Sprite optionsSprite;
    private Sprite helpSprite;
    private Sprite shopSprite;
    private Sprite soundSprite;
    private Sprite moreGamesSprite;
    /**
     * Package-visible so that VolcanoButton can place the rate ball relative to the volcano.
     */
    Sprite volcanoSprite;
    public Sprite musicSprite;
    private Sprite rateSprite;
    Sprite alienSprite;
    Sprite alienSprite2;
    private SpriteBatch batch;
    /**
     * Destination of the alien's move in spawnRedExplosion.
     */
    protected float targetX, targetY;
    /**
     * Created in show(), handed each frame's delta in render(), and given the tweens built here
     * and in VolcanoButton.
     */
    a.a.o tweenManager;
    public SpriteItem rateItem;
    public SpriteItem moreGamesItem;
    private SpriteItem optionsItem;
    SpriteItem alienItem;
    SpriteItem shopItem;
    SpriteItem helpItem;
    private SpriteItem playItem;
    private SpriteItem titleItem;
    SpriteItem soundItem;
    public SpriteItem volcanoItem;
    public SpriteItem musicItem;
    private ParticleEffect extraEffect;
    /**
     * Continuous fire over the volcano. It is loaded in show() and disposed in hide(), so each
     * visit gets a fresh effect.
     */
    public ParticleEffect fireEffect;
    public ParticleEffect blueExplosion;
    /**
     * Red bursts on the more-games button, replaced each time spawnRedExplosion runs.
     */
    private ParticleEffect explosion1;
    private ParticleEffect explosion2;
    /**
     * Fire origin, computed once in show() from the volcano sprite and applied to fireEffect every
     * frame.
     */
    private float fireX;
    private float fireY;
    protected a.a.d timeline;
    /**
     * Kept so that AlienTweenFinished can reach the alien's idle tween and clear its g_3 flag.
     */
    a.a.i alienTween;

    /**
     * Runs before show(); it creates the camera and batch and loads the GameSettings that show()
     * reads.
     */
    public SessionState(Game game) {
        gl = Gdx.gl;

        // Fixed 320x480 world. Centring the camera at (160, 240) puts the origin at the
        // bottom-left, matching the background size set in show().
        this.camera = new OrthographicCamera(320.0f, 480.0f);

        this.camera.position.set(160.0f, 240.0f, 0);

        this.batch = new SpriteBatch();

        this.game = game;

        //Increment the count of entries
        GameSettings.load();
        // Capped so the count stops at 1000; a value of 1000 is saved unchanged.
        if (GameSettings.entryCount < 1000) {
            GameSettings.entryCount++;
        }
        GameSettings.save();

        // The page name carries the count, so a third entry logs "/Principal_3".
        game.tracker.trackPageView("/Principal_" + Integer.toString(GameSettings.entryCount));

    }

    /**
     * Background music plays only when both sound and music are on. Turning sound off therefore
     * also pauses music, whatever the music flag says.
     */
    protected static void updateMusicState() {
        if (GameSettings.soundEnabled && GameSettings.musicEnabled) {
            Assets.backgroundMusic.play();
        } else {
            Assets.backgroundMusic.pause();
        }
    }

    /**
     * Multiplies the first emitter's x-scale and velocity by 1.5. Each high and low value is
     * rebuilt from the current max, so a high max of 20 becomes 30. The effect needs at least one
     * emitter, since get(0) is used.
     */
    private static void scaleUpEmitter(ParticleEffect fireEffect) {
        //Scale up the region
        float scale2;
        // The one-argument setHigh and setLow set both min and max, so any spread between them
        // collapses to a single value.
        scale2 = fireEffect.getEmitters().get(0).getXScale().getHighMax();
        fireEffect.getEmitters().get(0).getXScale().setHigh(scale2 * 1.5f);
        scale2 = fireEffect.getEmitters().get(0).getXScale().getLowMax();
        fireEffect.getEmitters().get(0).getXScale().setLow(scale2 * 1.5f);
        //Scale up the speed
        scale2 = fireEffect.getEmitters().get(0).getVelocity().getHighMax();
        fireEffect.getEmitters().get(0).getVelocity().setHigh(scale2 * 1.5f);
        scale2 = fireEffect.getEmitters().get(0).getVelocity().getLowMax();
        fireEffect.getEmitters().get(0).getVelocity().setLow(scale2 * 1.5f);
    }

    /**
     * Keeps the sound and music button images in step with GameSettings. It needs soundItem and
     * musicItem to exist, which is why show() calls it right after creating them.
     */
    final void refreshToggles() {
        //Pick the right sound and music buttons
        if (GameSettings.soundEnabled) {
            soundItem.sprite.setRegion(Assets.mainSoundButton);
        } else {
            soundItem.sprite.setRegion(Assets.soundOffButton);
        }
        if (GameSettings.musicEnabled) {
            musicItem.sprite.setRegion(Assets.musicButton);
        } else {
            musicItem.sprite.setRegion(Assets.musicOffButton);
        }
        //Isto funciona por causa das operações booleanas atempadas ao fazer as comparações
        musicItem.visible = soundItem.visible && GameSettings.soundEnabled;
    }

    /**
     * Sets off two red bursts on the more-games button, hides that button, and chains the alien's
     * move to targetX, targetY with an AlienTweenFinished callback.
     */
    protected final void spawnRedExplosion() {
        // The old effect is disposed before replacement, so repeated clicks don't keep earlier
        // effects allocated.
        if (explosion1 != null) {
            explosion1.dispose();
        }
        explosion1 = new ParticleEffect();
        explosion1.load(Gdx.files.internal("data/explosao_d_vermelho_claro.p"), Gdx.files.internal("data"));
        // Non-continuous, so the burst plays once, with three times the file's particle counts.
        explosion1.getEmitters().get(0).setContinuous(false);
        explosion1.getEmitters().get(0).setMinParticleCount(explosion1.getEmitters().get(0).getMinParticleCount() * 3);
        explosion1.getEmitters().get(0).setMaxParticleCount(explosion1.getEmitters().get(0).getMaxParticleCount() * 3);

        // Both bursts are centred horizontally, at 20% and 65% of the button's height; a button at
        // y=100 with height 40 gives y=108 and y=126.
        explosion1.setPosition(moreGamesItem.sprite.getX() + moreGamesItem.sprite.getWidth() / 2, moreGamesItem.sprite.getY() + moreGamesItem.sprite.getHeight() * 0.2f);
        scaleUpEmitter(explosion1);
        explosion1.start();

        if (explosion2 != null) {
            explosion2.dispose();
        }
        explosion2 = new ParticleEffect();
        explosion2.load(Gdx.files.internal("data/explosao_d_vermelho_claro.p"), Gdx.files.internal("data"));
        explosion2.getEmitters().get(0).setContinuous(false);
        explosion2.getEmitters().get(0).setMinParticleCount(explosion2.getEmitters().get(0).getMinParticleCount() * 3);
        explosion2.getEmitters().get(0).setMaxParticleCount(explosion2.getEmitters().get(0).getMaxParticleCount() * 3);

        explosion2.setPosition(moreGamesItem.sprite.getX() + moreGamesItem.sprite.getWidth() / 2, moreGamesItem.sprite.getY() + moreGamesItem.sprite.getHeight() * 0.65f);
        scaleUpEmitter(explosion2);
        explosion2.start();

        moreGamesItem.visible = false;

        //Create the tween and the call back
        //Move the alien
        a.a.d outerTimeline = a.a.d.k();
        // Uses the same Quad.INOUT easing and Catmull-Rom path as the idle alien tween in show().
        a.a.i moveBack = a.a.i.a(alienItem.sprite, 1, 0.5f).a(targetX, targetY);
        moveBack.m = Quad.INOUT;
        moveBack.n = TweenPaths.catmullRom;
        tweenManager.a(moveBack);
        outerTimeline = outerTimeline.a(moveBack);
        //Callback after a short delay
        a.a.i resumeCall = (a.a.i) a.a.i.a(new AlienTweenFinished(this)).a(0.5f);
        tweenManager.a(resumeCall);
        outerTimeline.a(resumeCall);
    }

    /**
     * Used by RateButton and by VolcanoButton when hiding the ball. It doubles the particle counts
     * and then applies the 1.5x emitter scaling.
     */
    protected final void spawnBlueExplosion() {
        //Starts the explosion effect for the Rate button
        if (blueExplosion != null) {
            blueExplosion.dispose();
        }
        blueExplosion = new ParticleEffect();
        blueExplosion.load(Gdx.files.internal("data/explosao_d_azul_escuro.p"), Gdx.files.internal("data"));
        blueExplosion.getEmitters().get(0).setContinuous(false);
        blueExplosion.getEmitters().get(0).setMinParticleCount(blueExplosion.getEmitters().get(0).getMinParticleCount() * 2);
        blueExplosion.getEmitters().get(0).setMaxParticleCount(blueExplosion.getEmitters().get(0).getMaxParticleCount() * 2);

        // Centred on the rate sprite, e.g. at (50, 80) with size 40x40 the burst starts at (70,
        // 100).
        blueExplosion.setPosition(rateItem.sprite.getX() + rateItem.sprite.getWidth() / 2, rateItem.sprite.getY() + rateItem.sprite.getHeight() / 2);
        scaleUpEmitter(blueExplosion);
        blueExplosion.start();
    }

    /**
     * Releases the SpriteBatch created in the constructor.
     */
    @Override
    public final void dispose() {

        batch.dispose();

    }

    /**
     * render() must not run between hide() and the next show(), because it draws fireEffect after
     * the dispose below.
     */
    @Override
    public final void hide() {
        // show() loads the fire again.
        fireEffect.dispose();
    }

    @Override
    public final void pause() {
    }

    /**
     * Needs show() to have run first, since tweenManager, the sprites and fireEffect are all
     * created there.
     */
    @Override
    public final void render(float delta) {

        tweenManager.a(delta);

        // Copies the tweened sprite position into alienItem's own coordinates so that the item
        // follows the animation.
        alienItem.x = alienItem.sprite.getX();
        alienItem.y = alienItem.sprite.getY();

        // Clear screen to black.
        gl.glClearColor(0, 0, 0, 0);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();

        batch.setProjectionMatrix(camera.combined);

        //Draw the background
        batch.disableBlending();
        batch.begin();
        backgroundSprite.draw(batch);
        batch.end();
        batch.enableBlending();

        //Draw the sprites
        batch.begin();

        // The position is reapplied every frame from the values computed in show().
        fireEffect.setPosition(fireX, fireY);

        fireEffect.draw(batch, delta);

        if (extraEffect != null) {
            extraEffect.draw(batch, delta);
        }

        if (blueExplosion != null) {
            blueExplosion.draw(batch, delta);
        }

        if (explosion1 != null) {
            explosion1.draw(batch, delta);
        }
        if (explosion2 != null) {
            explosion2.draw(batch, delta);
        }
        // elapsedTime keeps adding up across frames and selects the alien's animation frame.
        elapsedTime += delta;
        // Update the sprite to be drawn.
        alienItem.sprite.setRegion(Assets.alienAnimation.getFrame(elapsedTime, 0));

        // The options panel backdrop uses soundItem.visible as its flag, so it appears and
        // disappears with the option buttons.
        if (soundItem.visible) {
            panelSprite.draw(batch);
        }

        // Items are drawn last, over the particles and the panel.
        spriteManager.drawItems();
        batch.end();
        //Change the color back
        gl.glClearColor(1, 1, 1, 1);

    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void show() {

        //Create regions
        titleSprite = SpriteFactory.createSprite(Assets.titleRegion, "ecr2", "titulo");
        playSprite = SpriteFactory.createSprite(Assets.playButton, "ecr2", "btPlay");
        highScoreSprite = SpriteFactory.createSprite(Assets.playButton, "ecr2", "bt_high_score");
        helpTopSprite = SpriteFactory.createSprite(Assets.playButton, "ecr2", "bt_help");
        topSoundSprite = SpriteFactory.createSprite(Assets.playButton, "ecr2", "bt_som");

        backgroundSprite = new Sprite(Assets.backgroundRegion1);
        backgroundSprite.setPosition(0, 0);
        //So as to not have to worry about the region size
        backgroundSprite.setSize(320.0f, 480.0f);

        panelSprite = SpriteFactory.createSprite(Assets.mainPanel, "ecr2", "main_painel");
        optionsSprite = SpriteFactory.createSprite(Assets.mainOptionsButton, "ecr2", "main_bt_opcoes");
        helpSprite = SpriteFactory.createSprite(Assets.mainHelpButton, "ecr2", "main_bt_help");
        shopSprite = SpriteFactory.createSprite(Assets.mainShopButton, "ecr2", "main_bt_shop");
        soundSprite = SpriteFactory.createSprite(Assets.mainSoundButton, "ecr2", "main_bt_som");
        musicSprite = SpriteFactory.createSprite(Assets.musicButton, "ecr2", "main_bt_musica");
        alienSprite = SpriteFactory.createSprite(Assets.alien1, "ecr2", "main_alien");
        alienSprite2 = SpriteFactory.createSprite(Assets.alien1, "ecr2", "main_alien");
        moreGamesSprite = SpriteFactory.createSprite(Assets.moreGamesButton, "ecr2", "main_more_games");
        rateSprite = SpriteFactory.createSprite(Assets.rateButton, "ecr2", "bt_rate");
        volcanoSprite = SpriteFactory.createSprite(Assets.menuVolcano, "ecr2", "main_vulcao");
        fireEffect = new ParticleEffect();
        fireEffect.load(Gdx.files.internal("data/fogo.p"), Gdx.files.internal("data"));
        // Continuous, unlike the one-shot explosions, so the volcano keeps burning.
        fireEffect.getEmitters().get(0).setContinuous(true);
        fireEffect.start();
        // The fire sits at the volcano's horizontal centre and 90% of its height; a volcano at
        // (100, 50) sized 80x120 gives (140, 158).
        fireX = volcanoSprite.getX() + volcanoSprite.getWidth() / 2;
        fireY = volcanoSprite.getY() + volcanoSprite.getHeight() * 0.9f;

        a.a.d.j();

        spriteManager = new SpriteManager(batch);
        titleItem = new TitleCreditsButton(this, titleSprite, game);
        spriteManager.addItem(titleItem);

        playItem = new PlayButton(this, playSprite, game);
        spriteManager.addItem(playItem);

        optionsItem = new SessionOptionsButton(this, optionsSprite, game);
        spriteManager.addItem(optionsItem);

        soundItem = new SessionSoundButton(this, soundSprite, game);
        spriteManager.addItem(soundItem);

        musicItem = new SessionMusicButton(this, musicSprite, game);
        spriteManager.addItem(musicItem);

        // Runs here because it needs both soundItem and musicItem, which have just been created.
        refreshToggles();

        helpItem = new SessionHelpButton(this, helpSprite, game);
        spriteManager.addItem(helpItem);

        shopItem = new SessionShopButton(this, shopSprite, game);
        spriteManager.addItem(shopItem);

        moreGamesItem = new MoreGamesButton(this, moreGamesSprite, game);
        spriteManager.addItem(moreGamesItem);

        alienItem = new AlienActivateButton(this, alienSprite, game);
        spriteManager.addItem(alienItem);

        rateItem = new RateButton(this, rateSprite, game);
        spriteManager.addItem(rateItem);

        volcanoItem = new VolcanoButton(this, volcanoSprite, game);
        spriteManager.addItem(volcanoItem);

        // Copies of the freshly placed title and play sprites, restored below before the intro
        // tweens start.
        titleSpriteBackup = new Sprite();
        titleSpriteBackup.set(titleSprite);
        playSpriteBackup = new Sprite();
        playSpriteBackup.set(playSprite);

        // Receives the manager, camera, game and this screen, and becomes the active input
        // processor below.
        inputHandler = new ExitInputProcessor(spriteManager, camera, game, this);

        playItem.visible = true;

        // A new instance on every show(), so tweens from an earlier visit are left with the old
        // one.
        tweenManager = new a.a.o();

        Gdx.input.setInputProcessor(inputHandler);

        // The back key is delivered to the input processor instead of closing the application.
        Gdx.input.setCatchBackKey(true);

        game.tracker.setEnabled(true);

        //Mover os sprites para posição inicial
        titleSprite.set(titleSpriteBackup);
        playSprite.set(playSpriteBackup);

        // All eleven menu sprites get the same call chain with 5 and 1.0f.
        a.a.i.a(titleSprite, 5).d(1.0f).c();
        a.a.i.a(playSprite, 5).d(1.0f).c();
        a.a.i.a(panelSprite, 5).d(1.0f).c();
        a.a.i.a(optionsSprite, 5).d(1.0f).c();
        a.a.i.a(helpSprite, 5).d(1.0f).c();
        a.a.i.a(shopSprite, 5).d(1.0f).c();
        a.a.i.a(soundSprite, 5).d(1.0f).c();
        a.a.i.a(alienSprite, 5).d(1.0f).c();
        a.a.i.a(moreGamesSprite, 5).d(1.0f).c();
        a.a.i.a(rateSprite, 5).d(1.0f).c();
        a.a.i.a(volcanoSprite, 5).d(1.0f).c();

        //Alien movement
        a.a.i.b(15);

        // The path points are taken from the alien's position at this moment; with a height of 40
        // at y=200, the first point is (20, 180).
        a.a.i tween = a.a.i.a(alienItem.sprite, 1, 4.0f)
                .b(alienItem.sprite.getHeight() / 2, alienItem.sprite.getY() - alienItem.sprite.getHeight() / 2)
                .b(alienItem.sprite.getHeight() / 2, alienItem.sprite.getY())
                .b(alienItem.sprite.getX() - alienItem.sprite.getHeight() / 2, alienItem.sprite.getY() - alienItem.sprite.getHeight() / 3)
                .a(alienItem.sprite.getX() - alienItem.sprite.getHeight() / 2, alienItem.sprite.getY() - alienItem.sprite.getHeight() / 2);
        tween.m = Quad.INOUT;
        tween.n = TweenPaths.catmullRom;

        // Stored so that AlienTweenFinished and render() work on this same tween.
        alienTween = (a.a.i) ((a.a.i) tween.a(-1, 0.2f)).a(0.5f);
        tweenManager.a(alienTween);

        // The volcano pulse appears only when entryCount is above 2; since the constructor has
        // already bumped the count, a stored count of 1 shows no pulse.
        if (GameSettings.entryCount > 2) {
            a.a.i volcanoPulse = (a.a.i) ((a.a.i) a.a.i.a(volcanoItem.sprite, 3, 0.8f).a(1.1f, 1.1f).a(-1, 0.1f)).a(0.5f);
            tweenManager.a(volcanoPulse);
        }

        // Uses the same condition as updateMusicState, but here music is only started, never
        // paused.
        if (GameSettings.soundEnabled && GameSettings.musicEnabled) {
            Assets.backgroundMusic.play();
        }

    }
}
