/*
 * Shows an in-game dialog where the current player sends another civilization a proposal; its turn
 * slider sets how many turns the proposal lasts. The constructor that takes a civ ID builds a
 * fixed list: an opinion bar at index 0, the turn slider at index 1, Cancel, then Send.
 * actionElement depends on that order and reads the slider as element 1. Opening stores a
 * timestamp in the static Menu_InGame_OfferAlliance.lTime, which draw reads to run a 200 ms reveal
 * animation. Hiding the menu also hides every element.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_ProclaimIndependence extends SliderMenu {
	/**
	 * Target civ of the proposal. It stays -1 when the menu is built with the no-argument
	 * constructor.
	 */
	private int iOnCivID = -1;

	protected Menu_InGame_ProclaimIndependence() {
		List<MenuElement> list = new ArrayList<>();

		// The dialog is two civ-info panels wide and is centred horizontally in the call to
		// initMenu below.
		int w = CFG.CIV_INFO_MENU_WIDTH * 2;

		int y = CFG.PADDING;
		list.add(new Button_Flag_JustFrame(CFG.PADDING, y, true));
		y += list.get(list.size() - 1).getHeight();

		final int topHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

		SliderMenuTitle topMenu = new SliderMenuTitle(CFG.langManager.get("ProclaimIndependence"), CFG.BUTTON_HEIGHT * 3 / 5, true, true);

		int heightMAX;
		// Caps the height when the content, plus the title band, would run past the screen minus
		// one button row and two paddings. Example: GAME_HEIGHT 720, BUTTON_HEIGHT 60 and PADDING
		// 8 give a limit of 644. With topHeight 100 the cap is 544, but it never drops below six
		// text rows: with TEXT_HEIGHT 20 that floor is (20+16)*6 = 216.
		if (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + topHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) {
			heightMAX = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - topHeight, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
		} else {
			heightMAX = list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING;
		}

		initMenu(topMenu, CFG.GAME_WIDTH / 2 - w / 2, topHeight, w, heightMAX, list, false, true);

		updateLanguage();
	}

	protected Menu_InGame_ProclaimIndependence(int iOnCivID) {
		List<MenuElement> list = new ArrayList<>();

		this.iOnCivID = iOnCivID;

		final int w = CFG.CIV_INFO_MENU_WIDTH * 2;

		int h = 0;

		// The opinion bar spans both half-columns, so it takes the full inner width.
		list.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_guarantee_gives, 0, 5, 2, 0, CFG.BUTTON_WIDTH * 2) {
			@Override
			protected int getWidth() {
				return getElementW() * 2;
			}
		});
		// h adds up element heights so that Cancel and Send sit in one row below the slider.
		h += list.get(list.size() - 1).getHeight();


		// Placed one padding below the opinion bar, and its width is the full inner width less
		// four paddings.
		list.add(new Slider_FlagAction_Date(CFG.langManager.get("NumberOfTurns"), CFG.PADDING * 2, list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING, w - CFG.PADDING * 3 - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING * 4, 1, 60, 100, 0.65f) {
			@Override
			protected Color getColorLEFT() {
				return new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getB(), 0.65f);
			}

			@Override
			protected int getSliderHeight() {
				return CFG.PADDING * 2;
			}

			@Override
			protected int getWidth() {
				return getElementW() * 2 - CFG.PADDING * 4;
			}
		});
		// The extra padding here and on the next line leaves a double gap between the slider and
		// the button row.
		h += list.get(list.size() - 1).getHeight() + CFG.PADDING;

		h += CFG.PADDING;

		// Cancel is the second-to-last element, which actionElement treats as close-only. Its
		// width comes from the outer menu's getElementW. Example: a 400 px menu gives getW 396 and
		// a half-column of 198. With PADDING 8, Cancel starts at x 10 and is 186 wide.
		list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, h, CFG.BUTTON_WIDTH, true) {
			@Override
			protected int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});

		// Send must stay the last element, because actionElement triggers the proposal for the
		// last index.
		list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendProposal"), -1, 2, h, CFG.BUTTON_WIDTH, true) {
			@Override
			protected void buildElementHover() {

				List<MenuElement_Hover_v2_Element2> list = new ArrayList<>();

				List<MenuElement_Hover_v2_Element_Type> hoverRow = new ArrayList<>();
				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));

				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
				list.add(new MenuElement_Hover_v2_Element2(hoverRow));

				hoverRow.clear();

				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text("-0.5", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));

				list.add(new MenuElement_Hover_v2_Element2(hoverRow));
				hoverRow.clear();

				menuElementHover = new MenuElement_Hover_v2(list);
			}

			@Override
			protected void drawText(SpriteBatch batch, int xp, int yp, boolean active) {
				ImageManager.getImage(Images.diplo_guarantee_gives).draw(batch, getPosX() + getWidth() / 2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_guarantee_gives).getWidth() + CFG.PADDING) / 2f) + xp, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_guarantee_gives).getHeight() / 2 + yp);

				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_guarantee_gives).getWidth() + CFG.PADDING) / 2f) + ImageManager.getImage(Images.diplo_guarantee_gives).getWidth() + CFG.PADDING : getTextPos()) + xp, getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2f) + yp, getColor(active));
				CFG.fontMain.getData().setScale(1f);
			}

			@Override
			protected boolean getClickable() {
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= 5;
			}

			@Override
			protected int getPosX() {
				return getElementW() + CFG.PADDING / 2;
			}

			@Override
			protected int getSFX() {
				return SoundsManager.getSend();
			}

			@Override
			protected int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});

		final int topHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

		SliderMenuTitle topMenu = new SliderMenuTitle(CFG.langManager.get("ProclaimIndependence"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
			@Override
			protected void draw(SpriteBatch batch, int xp, int x, int y, int w, boolean active) {
				ImageManager.getImage(Images.dialog_title).draw2(batch, x - 2 + xp, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), w + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());

				ImageManager.getImage(Images.dialog_title).draw2(batch, x + w + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + xp, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

				batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getB(), 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + xp, y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, getHeight() - 2, false, true);

				batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getB(), 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, x + xp, y - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), w, getHeight() * 2 / 3, false, true);

				batch.setColor(new Color(0f, 0f, 0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, x + xp, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), w, CFG.PADDING, false, true);

				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, x + xp, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), w, 1);
				batch.setColor(new Color(0f, 0f, 0f, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + xp, y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);

				batch.setColor(new Color(0f, 0f, 0f, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + xp, y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);

				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, x + xp, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, x + w - w / 2 + xp, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1, true, false);

				batch.setColor(Color.WHITE);

				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), x + (int) (w - getTextWidth() * 0.8f) / 2 + xp, y + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1f);
			}
		};

		int heightMAX;
		if (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + topHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) {
			heightMAX = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - topHeight, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
		} else {
			heightMAX = list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING;
		}

		// Unlike the no-argument constructor, this passes true for the sixth flag.
		initMenu(topMenu, CFG.GAME_WIDTH / 2 - w / 2, topHeight, w, heightMAX, list, true, true);

		updateLanguage();

		// The slider starts at 60 turns. This has to run after initMenu, because only then is the
		// element reachable by index.
		getMenuElement(1).setCurrent(60);

		// Timestamp for the opening animation in draw. The field is shared with
		// Menu_InGame_OfferAlliance, so opening either dialog restarts the reveal.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	@Override
	protected final void actionElement(int id) {
		// Buttons are matched by their position from the end of the list, so elements added before
		// Cancel do not shift them.
		if (id == getMenuElementsSize() - 1) {
			// Sends the target civ, the player's civ and the slider's current turn count to
			// DiplomacyManager.
			DiplomacyManager.sendGuaranteeIndependence_AskProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());

			// Refreshes the top bar for the player's civ once the proposal is sent.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

			CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);

			setVisible(false);

		} else if (id == getMenuElementsSize() - 2) {
			setVisible(false);
		}
	}

	/**
	 * During the first 200 ms after opening, a scissor rectangle grows downward from the dialog's
	 * top edge. Its height scales with the elapsed share of 200 ms; at 100 ms, half of height plus
	 * one padding is visible. After that, the frame is drawn unanimated and clipped through
	 * beginClip.
	 */
	@Override
	protected void draw(SpriteBatch batch, int xp, int yp, boolean active) {
		if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
			// The scissor y is GAME_HEIGHT minus getPosY() because scissor coordinates count from
			// the bottom of the screen. The negative height makes the rectangle extend downward
			// from that point.
			Rectangle rectangle = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
			// Flushes the batch so that sprites queued before the scissor push are not clipped by
			// it.
			batch.flush();
			ScissorStack.pushScissors(rectangle); // BEGIN

			// top edge
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + xp, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + yp, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + xp, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + yp, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + xp, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + yp, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + xp, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + yp, getWidth() - 4, 1);

			batch.setColor(Color.WHITE);

			drawMenu(batch, xp, yp, active);

			batch.setColor(Color.WHITE);

			CFG.setRender_3(true);

			endClip(batch, xp, yp, active); // END

		} else {

			// top edge
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + xp, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + yp, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + xp, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + yp, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + xp, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + yp, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + xp, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + yp, getWidth() - 4, 1);

			batch.setColor(Color.WHITE);

			beginClip(batch, xp, yp, active); // BEGIN

			drawMenu(batch, xp, yp, active);

			batch.setColor(Color.WHITE);

			endClip(batch, xp, yp, active); // END
		}
	}

	@Override
	protected void drawScrollPos(SpriteBatch batch, int xp, int yp, boolean active) {
		// The scroll position is drawn only while the pointer is over the menu.
		if (active)
			super.drawScrollPos(batch, xp, yp, active);
	}

	/**
	 * Half of the inner width. Both buttons and the full-width elements size themselves from this
	 * value.
	 */
	protected final int getElementW() {
		return getW() / 2;
	}

	protected final int getW() {
		// The inner width is the menu width less 2 px on each side, matching the frame inset used
		// in draw.
		return getWidth() - 4;
	}

	@Override
	protected void setVisible(boolean b) {
		super.setVisible(b);

		// When the menu closes, each element is also hidden, so no element stays visible after the
		// dialog is gone.
		if (!b) {
			for (int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}

	@Override
	protected void updateLanguage() {
	}

}
