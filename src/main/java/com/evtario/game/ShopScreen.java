/*
 * Draws the in-game shop and keeps its buttons in step with GameSettings. The constructor builds
 * every sprite, wraps the clickable ones in SpriteItem subclasses on one SpriteManager, then calls
 * refreshTabs and updateButtons. refreshTabs shows the buttons of the tab in selectedTab.
 * updateButtons then hides those whose GameSettings flag is set and picks the background panel, so
 * it has to run after every refreshTabs. render repeats updateButtons about every half second and
 * draws the hidden buttons faded; show installs the input processor.
 */
package com.evtario.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evtario.atlas.GameScreen;
import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.SpriteItem;
import com.evtario.atlas.SpriteManager;

public final class ShopScreen implements GameScreen {

	private SpriteBatch batch;

	private ShopInputProcessor inputHandler;

	/**
	 * Seconds since render last called updateButtons. It is reset to zero rather than reduced by
	 * 0.5, so any time over the threshold is dropped.
	 */
	private float renderTimer = 0;

	private GL20 gl = Gdx.gl;

	private OrthographicCamera camera;

	private SpriteBatch renderBatch;

	Game game;

	GameScreen previousScreen;

	// Sprite renders
	private Sprite background;

	private Sprite shopPanel;

	private Sprite promoPanel;

	private Sprite promotionTitle;

	private Sprite everyPurchaseLabel;

	private Sprite rocketTabSprite;

	private Sprite armorTabSprite;

	private Sprite generalTabSprite;

	private Sprite removeAdsSprite;

	private Sprite itemsPanel;

	/**
	 * Panel drawn behind the items. updateButtons sets it to itemsPanel while the remove-ads
	 * button is visible and to shopPanel otherwise.
	 */
	private Sprite currentPanel;

	private Sprite armorLabel;

	private Sprite armor1Sprite;

	private Sprite armor2Sprite;

	private Sprite armor3Sprite;

	private Sprite armor1PriceSprite;

	private Sprite armor2PriceSprite;

	private Sprite armor3PriceSprite;

	private Sprite armorGeneralSprite;

	private Sprite emergencyLabel;

	private Sprite emergencyRocket1Sprite;

	private Sprite emergencyRocket2Sprite;

	private Sprite emergencyRocket3Sprite;

	private Sprite emergencyRocket1PriceSprite;

	private Sprite emergencyRocket2PriceSprite;

	private Sprite emergencyRocket3PriceSprite;

	private Sprite emergencyGeneralSprite;

	private Sprite doubleCapacitySprite;

	private Sprite doubleCollectionSprite;

	private Sprite ratePlaySprite;

	/**
	 * Holds every clickable button. render draws them through stage.drawItems, and show hands the
	 * stage to ShopInputProcessor.
	 */
	private SpriteManager stage;

	/**
	 * Rocket Tab Button
	 */
	public SpriteItem rocketTabButton;

	/**
	 * Armor Tab Button
	 */
	public SpriteItem armorTabButton;

	/**
	 * General Tab Button
	 */
	public SpriteItem generalTabButton;

	private SpriteItem removeAdsButton;

	private SpriteItem armor1Button;

	private SpriteItem armor2Button;

	private SpriteItem armor3Button;

	private SpriteItem rocket1Button;

	private SpriteItem rocket2Button;

	private SpriteItem rocket3Button;

	private SpriteItem doubleCapacityButton;

	private SpriteItem doubleCollectionButton;

	private SpriteItem googlePlusButton;

	private SpriteItem faceButton;

	private SpriteItem rateButton;

	/**
	 * Active tab as written by the three tab actions: 0 rocket, 1 armor, 2 general. With any other
	 * value refreshTabs shows no tab-specific button and highlights no tab.
	 */
	int selectedTab;

	/**
	 * Create Shop Screen
	 * 
	 * @param game
	 *            Game
	 * @param previousScreen
	 *            Game Screen
	 */
	public ShopScreen(Game game, final GameScreen previousScreen) {
		// A 320 by 480 view centred on (160, 240) puts the world origin at the bottom-left corner,
		// so the background placed at (0, 0) with size 320 by 480 fills it exactly.
		this.camera = new OrthographicCamera(320, 480);
		this.camera.position.set(160.0f, 240.0f, 0.0f);
		this.renderBatch = new SpriteBatch();

		this.game = game;
		this.previousScreen = previousScreen;

		background = new Sprite(Assets.backgroundRegion1);
		background.setPosition(0, 0);
		background.setSize(320, 480);

		// Painel do shop
		shopPanel = SpriteFactory.createSprite(Assets.goPanel, "ecr10", "goPainel_pq_shop");
		promoPanel = SpriteFactory.createSprite(Assets.shopPromoPanel, "ecr10", "sh_painel_promo");
		promotionTitle = SpriteFactory.createSprite(Assets.shopPromotion, "ecr10", "sh_Promotion");
		everyPurchaseLabel = SpriteFactory.createSprite(Assets.everyPurchaseLabel, "ecr10", "sh_every_purchase");
		rocketTabSprite = SpriteFactory.createSprite(Assets.rocketOffButton, "ecr10", "sh_bt_rocket");
		armorTabSprite = SpriteFactory.createSprite(Assets.armorOffButton, "ecr10", "sh_bt_armor");
		generalTabSprite = SpriteFactory.createSprite(Assets.generalOffButton, "ecr10", "sh_bt_geral");
		removeAdsSprite = SpriteFactory.createSprite(Assets.removeAdsButton, "ecr10", "sh_remove_ads");
		shopPanel = SpriteFactory.createSprite(Assets.goPanel, "ecr10", "goPainel_pq_shop");
		itemsPanel = SpriteFactory.createSprite(Assets.shopItemsPanel, "ecr10", "sh_painel_itens");
		currentPanel = itemsPanel;
		armorLabel = SpriteFactory.createSprite(Assets.shopArmorLabel, "ecr10", "sh_label_armor");
		armor1Sprite = SpriteFactory.createSprite(Assets.shopArmorButton1, "ecr10", "sh_bt_armor_1");
		armor2Sprite = SpriteFactory.createSprite(Assets.shopArmorButton2, "ecr10", "sh_bt_armor_2");
		armor3Sprite = SpriteFactory.createSprite(Assets.shopArmorButton3, "ecr10", "sh_bt_armor_3");
		armor1PriceSprite = SpriteFactory.createSprite(Assets.shopArmorPrice1, "ecr10", "sh_price_armor_1");
		armor2PriceSprite = SpriteFactory.createSprite(Assets.shopArmorPrice2, "ecr10", "sh_price_armor_2");
		armor3PriceSprite = SpriteFactory.createSprite(Assets.shopArmorPrice3, "ecr10", "sh_price_armor_3");
		armorGeneralSprite = SpriteFactory.createSprite(Assets.shArmorGeneralButton, "ecr10", "sh_bt_armor_geral");

		emergencyLabel = SpriteFactory.createSprite(Assets.shopEmergencyLabel, "ecr11", "sh_label_emergency");
		emergencyRocket1Sprite = SpriteFactory.createSprite(Assets.shopEmergencyButton1, "ecr11", "sh_bt_emrR_1");
		emergencyRocket2Sprite = SpriteFactory.createSprite(Assets.shopEmergencyButton2, "ecr11", "sh_bt_emrR_2");
		emergencyRocket3Sprite = SpriteFactory.createSprite(Assets.shopEmergencyButton3, "ecr11", "sh_bt_emrR_3");
		emergencyRocket1PriceSprite = SpriteFactory.createSprite(Assets.shopEmergencyPrice1, "ecr11", "sh_price_emrR_1");
		emergencyRocket2PriceSprite = SpriteFactory.createSprite(Assets.shopEmergencyPrice2, "ecr11", "sh_price_emrR_2");
		emergencyRocket3PriceSprite = SpriteFactory.createSprite(Assets.shopEmergencyPrice3, "ecr11", "sh_price_emrR_3");
		emergencyGeneralSprite = SpriteFactory.createSprite(Assets.shEmrGeneralButton, "ecr11", "sh_bt_emrR_geral");

		doubleCapacitySprite = SpriteFactory.createSprite(Assets.doubleCapacityButton, "ecr12", "sh_bt_DoubXCapacity");
		doubleCollectionSprite = SpriteFactory
				.createSprite(Assets.doubleCollectionButton, "ecr12", "sh_bt_DoubXCollection");
		ratePlaySprite = SpriteFactory.createSprite(Assets.shRateGeneralButton, "ecr12", "sh_bt_RatePlay");

		// The SpriteManager draws with renderBatch, so stage.drawItems has to run between
		// renderBatch.begin and end.
		stage = new SpriteManager(renderBatch);
		rocketTabButton = new RocketTabAction(this, rocketTabSprite, game);
		stage.addItem(rocketTabButton);
		armorTabButton = new ArmorTabAction(this, armorTabSprite, game);
		stage.addItem(armorTabButton);
		generalTabButton = new GeneralTabAction(this, generalTabSprite, game);
		stage.addItem(generalTabButton);
		removeAdsButton = new RemoveAdsAction(this, removeAdsSprite, game);
		stage.addItem(removeAdsButton);

		armor1Button = new Armor1Action(this, armor1Sprite, game);
		stage.addItem(armor1Button);
		armor2Button = new Armor2Action(this, armor2Sprite, game);
		stage.addItem(armor2Button);
		armor3Button = new Armor3Action(this, armor3Sprite, game);
		stage.addItem(armor3Button);

		rocket1Button = new Rocket1Action(this, emergencyRocket1Sprite, game);
		stage.addItem(rocket1Button);
		rocket2Button = new Rocket2Action(this, emergencyRocket2Sprite, game);
		stage.addItem(rocket2Button);
		rocket3Button = new Rocket3Action(this, emergencyRocket3Sprite, game);
		stage.addItem(rocket3Button);

		doubleCapacityButton = new DoubleCapacityAction(this, doubleCapacitySprite, game);
		stage.addItem(doubleCapacityButton);
		doubleCollectionButton = new DoubleCollectionAction(this, doubleCollectionSprite, game);
		stage.addItem(doubleCollectionButton);

		// The Google Plus button reuses the emergency tab's general sprite and the Facebook button
		// reuses the armor tab's, matching the tabs on which refreshTabs shows them (0 and 1).
		googlePlusButton = new GooglePlusAction(this, emergencyGeneralSprite, game);
		stage.addItem(googlePlusButton);
		faceButton = new FaceAction(this, armorGeneralSprite, game);
		stage.addItem(faceButton);
		rateButton = new RateAction(this, ratePlaySprite, game);
		stage.addItem(rateButton);

		// refreshTabs makes removeAdsButton visible unconditionally, so updateButtons has to
		// follow it or a purchase already recorded in GameSettings would show its button again.
		selectedTab = 0;// ROCKET
		refreshTabs();

		updateButtons();

		//Tracker Shop Screen
		game.tracker.trackPageView("/Pause");
	}

	/**
	 * Refresh Tabs visibility and highlights
	 */
	public void refreshTabs() {
		// All three tabs are reset to their off images first, so exactly one is highlighted for
		// selectedTab 0 to 2 and none for any other value.
		rocketTabButton.sprite.setRegion(Assets.rocketOffButton);
		armorTabButton.sprite.setRegion(Assets.armorOffButton);
		generalTabButton.sprite.setRegion(Assets.generalOffButton);

		if (selectedTab == 0)
			rocketTabButton.sprite.setRegion(Assets.rocketOnButton);
		else if (selectedTab == 1)
			armorTabButton.sprite.setRegion(Assets.armorOnButton);
		else if (selectedTab == 2)
			generalTabButton.sprite.setRegion(Assets.shopGeneralButtonOn);

		// Visibility is assigned from the comparison rather than only set to true, so switching
		// tabs also hides the previous tab's buttons.
		rocket1Button.visible = selectedTab == 0;
		rocket2Button.visible = selectedTab == 0;
		rocket3Button.visible = selectedTab == 0;
		googlePlusButton.visible = selectedTab == 0;

		armor1Button.visible = selectedTab == 1;
		armor2Button.visible = selectedTab == 1;
		armor3Button.visible = selectedTab == 1;
		faceButton.visible = selectedTab == 1;

		doubleCapacityButton.visible = selectedTab == 2;
		doubleCollectionButton.visible = selectedTab == 2;
		rateButton.visible = selectedTab == 2;

		removeAdsButton.visible = true;
	}

	/**
	 * Update Buttons visibility
	 */
	public void updateButtons() {
		// Each flag can only hide a button, never show one, so a button comes back only through
		// refreshTabs. Example: with adsRemoved true, the remove-ads button is hidden here and
		// shopPanel is chosen below.
		if (GameSettings.adsRemoved)
			removeAdsButton.visible = false;
		if (GameSettings.rateAppPressed)
			rateButton.visible = false;
		if (GameSettings.doubleCapacity)
			doubleCapacityButton.visible = false;
		if (GameSettings.doubleDrops)
			doubleCollectionButton.visible = false;
		if (GameSettings.sharedGooglePlus)
			googlePlusButton.visible = false;
		if (GameSettings.likedFacebook)
			faceButton.visible = false;

		// The three branches choose the panel the same way. A selectedTab outside 0 to 2 leaves
		// currentPanel unchanged.
		if (selectedTab == 0) {
			if (removeAdsButton.visible)
				currentPanel = itemsPanel;
			else
				currentPanel = shopPanel;
		} else if (selectedTab == 1) {
			if (removeAdsButton.visible)
				currentPanel = itemsPanel;
			else
				currentPanel = shopPanel;
		} else if (selectedTab == 2) {
			if (removeAdsButton.visible)
				currentPanel = itemsPanel;
			else
				currentPanel = shopPanel;
		}
	}

	// EndShop Logic *******************************************************

	@Override
	public void dispose() {
		this.renderBatch.dispose();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float deltaTime) {
		// Frame time is summed so that GameSettings changes made elsewhere reach the buttons
		// within about half a second. Example: at 0.016 s per frame the sum first exceeds 0.5 on
		// the 32nd frame (0.512), updateButtons runs and the timer restarts at 0.
		renderTimer += deltaTime;
		if (renderTimer > 0.5f) {
			renderTimer = 0;
			updateButtons();
		}
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		renderBatch.setProjectionMatrix(camera.combined);

		// The opaque background is drawn with blending off. Blending is turned back on before the
		// panels, labels and buttons that are drawn over it.
		renderBatch.disableBlending();
		renderBatch.begin();
		background.draw(renderBatch);
		renderBatch.end();
		renderBatch.enableBlending();
		renderBatch.begin();

		promoPanel.draw(renderBatch);
		promotionTitle.draw(renderBatch);
		everyPurchaseLabel.draw(renderBatch);
		currentPanel.draw(renderBatch);

		// Tab labels and prices are drawn before stage.drawItems, so the buttons appear on top.
		// The general tab has no label or prices.
		if (selectedTab == 0) {
			emergencyLabel.draw(renderBatch);
			emergencyRocket1PriceSprite.draw(renderBatch);
			emergencyRocket2PriceSprite.draw(renderBatch);
			emergencyRocket3PriceSprite.draw(renderBatch);
		} else if (selectedTab == 1) {
			armorLabel.draw(renderBatch);
			armor1PriceSprite.draw(renderBatch);
			armor2PriceSprite.draw(renderBatch);
			armor3PriceSprite.draw(renderBatch);
		}

		stage.drawItems();
		renderBatch.end();
		renderBatch.begin();
		// Buttons hidden by updateButtons are drawn again at 0.3 alpha, so items whose
		// GameSettings flag is set stay in view, faded. The rocket and armor option buttons are
		// never hidden by a flag, so they never appear here.
		if (selectedTab == 0) {
			if (!removeAdsButton.visible)
				removeAdsButton.sprite.draw(renderBatch, 0.3f);
			if (!googlePlusButton.visible)
				googlePlusButton.sprite.draw(renderBatch, 0.3f);
		} else if (selectedTab == 1) {
			if (!removeAdsButton.visible)
				removeAdsButton.sprite.draw(renderBatch, 0.3f);
			if (!faceButton.visible)
				faceButton.sprite.draw(renderBatch, 0.3f);
		} else if (selectedTab == 2) {
			if (!removeAdsButton.visible)
				removeAdsButton.sprite.draw(renderBatch, 0.3f);
			if (!doubleCapacityButton.visible)
				doubleCapacityButton.sprite.draw(renderBatch, 0.3f);
			if (!doubleCollectionButton.visible)
				doubleCollectionButton.sprite.draw(renderBatch, 0.3f);
			if (!rateButton.visible)
				rateButton.sprite.draw(renderBatch, 0.3f);
		}
		renderBatch.end();
		// After the frame the GL clear color is left white. The next render call sets it back to
		// black before clearing.
		gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {
		// GameSettings is read again as soon as the app resumes, instead of waiting for the next
		// half-second check in render.
		updateButtons();
	}

	@Override
	public void show() {

		// Each show builds a new ShopInputProcessor over this screen's stage and camera and makes
		// it the active libGDX input processor.
		inputHandler = new ShopInputProcessor(stage, camera, game, this);
		Gdx.input.setInputProcessor(inputHandler);
		// Registra tecla do Android
		Gdx.input.setCatchBackKey(true);
		game.tracker.setEnabled(true);

		this.updateButtons();
	}

}
