/*
 * Holds rendering state for a GameWorld: the world, game and batch references, three object lists,
 * a section pair and a camera. The constructor stores the references, sets lowerMargin to 1 and
 * centres the camera.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Random;

/**
 * Renderer state with background and decor lists, section counters and a camera, sized 10 by 15 world units.
 */
public final class WorldRenderer {
	GameWorld  world;
	Game       game;
	float      scroll;
	float      facing;
	float      electricTime = 0;

	OrthographicCamera  camera;
	SpriteBatch         batch;
	
	ArrayList<Object> backgrounds = new ArrayList<Object>();
	ArrayList<Object> farLayer = new ArrayList<Object>();
	ArrayList<Object> nearLayer = new ArrayList<Object>();
	
	public float        lowerMargin;
	int                 section     =   0;
	int                 lastSection = -1;

	public final Random random = new Random();
	
	public WorldRenderer(SpriteBatch batch_, GameWorld settings_, Game game_){

		lowerMargin = 1;
		world    = settings_;
		game     = game_;

		// Centred at (5, 7.5), the view spans 0 to 10 across and 0 to 15 up.
		camera = new OrthographicCamera(10, 15);
        camera.position.set(5, 7.5f, 0.0f);
		batch = batch_;

	}

}
