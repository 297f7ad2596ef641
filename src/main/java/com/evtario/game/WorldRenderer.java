package com.evtario.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Random;

/**
 * World state with item, enemy and bullet lists, score and a camera, sized 10 by 15 world units.
 */
public final class GameWorld2 {
	GameWorld  settings;
	Game       assets;
	float      width;
	float      height;
	float      timer = 0;

	OrthographicCamera  camera;
	SpriteBatch         batch;
	
	ArrayList<Object> items   = new ArrayList<Object>();
	ArrayList<Object> enemies = new ArrayList<Object>();
	ArrayList<Object> bullets = new ArrayList<Object>();
	
	public float        speed;
	int                 score     =   0;
	/**
	 * Starts at -1 so that no index is selected yet.
	 */
	int                 lastIndex = -1;

	public final Random random = new Random();
	
	public GameWorld2(SpriteBatch batch_, GameWorld settings_, Game game_){

		speed    = 1;
		settings = settings_;
		assets   = game_;

		// Viewport is 10 by 15 units; centring the camera at half of each places the origin at the
		// lower-left corner.
		camera = new OrthographicCamera(10, 15);
        camera.position.set(5, 7.5f, 0.0f);
		batch = batch_;

	}

}
