/*
 * Draws one texture region, the top-left 512 by 275 pixels of data/libgdx.png, centred on a white
 * screen. create builds the camera, batch, texture and sprite once. render clears the screen and
 * draws the sprite each frame through the camera's matrix. dispose frees the batch and the
 * texture.
 */
package com.evtario.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Minimal application that draws the libgdx logo centred on a white background.
 */
public final class GameApp implements ApplicationListener {
	private OrthographicCamera m_camera;
	private SpriteBatch m_batch;
	private Texture m_texture;
	private Sprite m_sprite;
	
	@Override
	public void create() {
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		
		// The viewport is one unit wide and h/w units tall, so the aspect ratio is kept; on an 800
		// by 480 screen it is 1 by 0.6.
		m_camera = new OrthographicCamera(1, h/w);
		m_batch = new SpriteBatch();

		m_texture = new Texture(Gdx.files.internal("data/libgdx.png"));
		m_texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		TextureRegion region = new TextureRegion(m_texture, 0, 0, 512, 275);
		
		m_sprite = new Sprite(region);
		// The height comes from the region's pixel ratio before resizing: 0.9 * 275 / 512 ≈ 0.48.
		// So the logo spans 90% of the width without distortion.
		m_sprite.setSize(0.9f, 0.9f * m_sprite.getHeight() / m_sprite.getWidth());
		m_sprite.setOrigin(m_sprite.getWidth()/2, m_sprite.getHeight()/2);
		// Setting the bottom-left corner at minus half the size centres the sprite on the origin,
		// which is where the camera looks.
		m_sprite.setPosition(-m_sprite.getWidth()/2, -m_sprite.getHeight()/2);
	}

	
	@Override
	public void dispose() {
		m_batch.dispose();
		m_texture.dispose();
	}
	
	@Override 
	public void pause() { 
	}
	
	@Override 
	public void resize(int width, int height) { 
	};
	
	@Override 
	public void resume() { 
	};

	
	@Override 
	public void render() { 
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		m_batch.setProjectionMatrix(m_camera.combined);
		m_batch.begin();
		m_sprite.draw(m_batch);
		m_batch.end();
	}
}
