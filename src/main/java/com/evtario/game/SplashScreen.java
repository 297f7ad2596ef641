/*
 * A splash screen that builds its sprites from the assets_spl_512 atlas in the constructor and
 * loads GameSettings there. render draws the background, title and credits every frame. On its
 * first call, render builds one timeline: tweens on the title and credits sprites, then six
 * actions whose a() methods load asset groups and finally create a SessionState and switch to it.
 * Every tween and the timeline are also handed to tweens.a, and tweens.a(deltaTime) runs at the
 * start of each render.
 */
package com.evtario.game;

import a.a.d;
import a.a.h;
import a.a.i;
import a.a.o;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evtario.atlas.GameScreen;
import com.evtario.atlas.SpriteAccessor;
import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.TextureAtlasReader;

public final class SplashScreen implements GameScreen {
	public Game game;
	
	private GL20 gl = Gdx.gl;
	private SpriteBatch batch, screenBatch;
	private OrthographicCamera camera;
	private Texture texture;

	float stateTime = 0.0f; 
	float delay = 0.0f;
	
	private boolean touched;
	int frameCount = 0;
	
	private TextureRegion 
	backgroundRegion, 
	titleRegion,
	creditsRegion;
	
	private Sprite 
	titleSprite,
	creditsSprite, 
	backgroundSprite;
	private float unusedTimer = 0f;
	
	private o tweens = new o();
	private boolean started = false;

	public SplashScreen(Game game) {
		// A 320 by 480 view centred at (160, 240) covers x 0 to 320 and y 0 to 480. This matches
		// the background sprite placed at (0, 0) with that size.
		this.camera = new OrthographicCamera(320, 480);		
		this.camera.position.set(320/2f, 480/2f, 0);
		this.screenBatch = new SpriteBatch();

		this.game = game;

		String file = "assets_spl_512.mxml";

		TextureAtlasReader reader = new TextureAtlasReader(game, file);
		reader.load();
		String fileName = "data/assets_spl_512.png";
		this.texture = new Texture(Gdx.files.internal(fileName));
		this.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);		

		this.backgroundRegion = reader.findRegion(this.texture, "fundo");
		this.titleRegion = reader.findRegion(this.texture, "titulo");
		this.creditsRegion = reader.findRegion(this.texture, "byEvtaRio");

		SpriteFactory.loadScreens(game);

		titleSprite = SpriteFactory.createSprite(titleRegion, "ecr1", "spl_titulo");
		creditsSprite = SpriteFactory.createSprite(creditsRegion, "ecr1", "spl_byEvtaRio");

		backgroundSprite = new Sprite(this.backgroundRegion);
		backgroundSprite.setPosition(0, 0);
		backgroundSprite.setSize(320, 480);
	
		GameSettings.load();
		
		// register the tween accessors for sprites and entities
		i.a( Sprite.class, new SpriteAccessor());
		i.a( Entity.class, new BlobTweenAccessor());
	}

	@Override
	public void dispose() {
		// Frees the batch and the atlas texture the sprites draw from, so render must not run
		// afterwards.
		this.screenBatch.dispose();
		this.texture.dispose();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float deltaTime) {
	    this.touched = Gdx.input.isTouched();
	    this.stateTime += deltaTime;
		
		// Called before drawing, with the same deltaTime that is added to stateTime.
		tweens.a(deltaTime);

		// render
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		this.camera.update();
		
		this.screenBatch.setProjectionMatrix(this.camera.combined);
		
        this.screenBatch.begin();
        	// Draw order sets the layering: title and credits are painted over the background.
        	backgroundSprite.draw(this.screenBatch);
        	titleSprite.draw(this.screenBatch);
        	creditsSprite.draw(this.screenBatch);
        this.screenBatch.end();
		
		// The timeline is built only once, and the first frame is drawn before it exists.
		if (!started) {
			started = true;

			// Create timeline
        	d timeline = d.k();
		
        	i tween = i
        				.a(titleSprite, 5)
	    				.d(0f);
	        tweens.a(tween);
        	timeline = timeline.a(tween);
        	
        	tween = i
        				.a(creditsSprite, 5)
	    				.d(0f);
	        tweens.a(tween);
        	timeline = timeline.a(tween);
        	
        	// inicia um bloco paralelo
        	if (timeline.r) {
        		throw new RuntimeException("You can't push anything to a timeline once it is started");
        	}
        	// parallel.p keeps the current timeline.o so the closing step below can restore it.
        	// Until then, timeline.o points to parallel.
        	d parallel = (d) d.m.b();
        	parallel.p = timeline.o;
        	parallel.q = h.b;
        	timeline.o.n.add(parallel);
        	timeline.o = parallel;
        	
        	tween = i
    				.a(titleSprite, 5, 1f)
    				.d(1f);
        	tweens.a(tween);
        	timeline = timeline.a(tween);
        	
        	tween = i
    				.a(creditsSprite, 5, 1f)
    				.d(1f);
        	tweens.a(tween);
        	timeline = timeline.a(tween);
        	
        	// fecha o bloco paralelo
        	if (timeline.r) {
        		throw new RuntimeException("You can't push anything to a timeline once it is started");
        	}
        	// Guards against an unbalanced close: when timeline.o is already the timeline itself,
        	// no block is open.
        	if (timeline.o == timeline) {
        		throw new RuntimeException("Nothing to end...");
        	}
        	timeline.o = timeline.o.p;
        	
        	// Each action gets the argument 0.1. MenuTransitionAction, pushed last, creates the
        	// SessionState and sets it as the screen.
        	tween = i.a(new PlayIntroAction(this)).a(0.1f);
        	tweens.a(tween);
        	timeline = timeline.a(tween);
        	
        	tween = i.a(new ShowLogoAction(this)).a(0.1f);
        	tweens.a(tween);
        	timeline = timeline.a(tween);
        	
        	tween = i.a(new ShowCreditsAction(this)).a(0.1f);
        	tweens.a(tween);
        	timeline = timeline.a(tween);
        	
        	tween = i.a(new ShowBackgroundAction(this)).a(0.1f);
        	tweens.a(tween);
        	timeline = timeline.a(tween);
        	
        	tween = i.a(new InitAssetsAction(this)).a(0.1f);
        	tweens.a(tween);
        	timeline = timeline.a(tween);
        	
        	tween = i.a(new MenuTransitionAction(this)).a(0.1f);
        	tweens.a(tween);
        	timeline = timeline.a(tween);
	        
			// The finished timeline is handed over after all its children, each of which was also
			// passed to tweens.a.
			tweens.a(timeline);
        }
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
	}
}
