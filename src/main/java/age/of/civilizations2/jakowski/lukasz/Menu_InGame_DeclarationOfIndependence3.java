/*
 * Shows an in-game confirmation dialog centred on screen, with a title strip, a row-sized opinion
 * button and a Cancel/Confirm pair side by side. The constructor builds the elements, sizes the
 * menu to fit them, and stamps the shared `Menu_InGame_OfferAlliance.lTime` timestamp. `draw`
 * reads that timestamp to run a 200 ms reveal before drawing normally. `actionElement` tells the
 * buttons apart by their position from the end of the element list. On Confirm it calls
 * `DiplomacyManager.addFestivalInAllProvince` for the current player's civ and refreshes the
 * related menus.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_DeclarationOfIndependence3 extends SliderMenu {

	/**
	 * Holds the puppet-of civ ID of the civ passed to the constructor; -1 is only the value before
	 * the constructor sets it.
	 */
	private int iOnCivID = -1;

	protected Menu_InGame_DeclarationOfIndependence3(int iOnCivID) {

		List<MenuElement> list = new ArrayList<MenuElement>();

		this.iOnCivID = CFG.game.getCiv(iOnCivID).getPuppetOfCivID();

		int width = CFG.CIV_INFO_MENU_WIDTH * 2;

		// This button reports a width of 0, so it takes vertical space but no width. Its height
		// sets the y position shared by the two buttons below it.
		list.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID)
				.getCivID(), CFG.game.getCiv(CFG.getActiveCivInfo())
				.getPuppetOfCivID(), Images.diplo_lord, 0, 0, 0, 0, 0) {
			@Override
			protected int getWidth() {
				return 0;
			}
		});

		int lastPos = list.get(list.size() - 1).getHeight() + CFG.PADDING;

		// Cancel sits in the left half of the inner width. It is the second-to-last element, which
		// `actionElement` relies on.
		list.add(new Button_FlagActionSliderStyle(
				CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2,
				lastPos, CFG.BUTTON_WIDTH, true) {
			@Override
			protected int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});

		// Confirm must stay the last element added, because `actionElement` treats the last index
		// as Confirm. Its x comes from `getPosX()`, not the constructor argument 2.
		list.add(new Button_FlagActionSliderStyle(
				CFG.langManager.get("Confirm"), -1, 2, lastPos,
				CFG.BUTTON_WIDTH, true) {
			@Override
			protected void buildElementHover() {
				// Builds a two-row tooltip. The first row shows the sending civ's flag and name,
				// and the second shows a "-0.2" cost next to the diplomacy-points icon. `hoverRow`
				// is reused, so it is cleared after each row is wrapped.
				List<MenuElement_Hover_v2_Element2> hover = new ArrayList<MenuElement_Hover_v2_Element2>();
				List<MenuElement_Hover_v2_Element_Type> hoverRow = new ArrayList<MenuElement_Hover_v2_Element_Type>();
				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":",
						CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));

				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game
						.getPlayer(CFG.PLAYER_TURNID).getCivID(), 0, 0));

				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivName()));
				hover.add(new MenuElement_Hover_v2_Element2(hoverRow));
				hoverRow.clear();

				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(null) + ": ",
						CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text("-0.2",
						CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Image(
						Images.top_diplomacy_points, CFG.PADDING, 0));
				hover.add(new MenuElement_Hover_v2_Element2(hoverRow));
				hoverRow.clear();

				menuElementHover = new MenuElement_Hover_v2(hover);
			}

			@Override
			protected void drawText(SpriteBatch sb, int shiftX, int shiftY,
					boolean active) {

				// The icon and the text, scaled by 0.8, are centred together as one group of width
				// textWidth*0.8 + iconWidth + PADDING. For example, with width 186, text 100 (80
				// scaled), icon 24 and PADDING 8, the group is 112 wide and the icon starts at
				// 93-56 = 37.
				ImageManager
						.getImage(Images.diplo_lord)
						.draw(sb,
								getPosX()
										+ getWidth()
										/ 2
										- (int) ((getTextWidth() * 0.8f
												+ ImageManager.getImage(
														Images.diplo_lord)
														.getWidth() + CFG.PADDING) / 2.0f)
										+ shiftX,
								getPosY()
										+ getHeight()
										/ 2
										- ImageManager.getImage(
												Images.diplo_lord).getHeight()
										/ 2 + shiftY);

				// The font is shared, so the scale is set to 0.8 only for this text and reset to
				// 1.0 right after. Otherwise later text would draw shrunk.
				CFG.fontMain.getData().setScale(0.8f);

				// With no fixed text position, the text starts just after the icon plus PADDING.
				// In the example above that is 37+24+8 = 69, so the group ends at 149, which
				// equals 93+56.
				CFG.drawText(
						sb,
						getText(),
						(getTextPos() < 0 ? (getWidth()
								/ 2
								- (int) ((getTextWidth() * 0.8f
										+ ImageManager.getImage(
												Images.diplo_lord).getWidth() + CFG.PADDING) / 2.0f)
								+ ImageManager.getImage(Images.diplo_lord)
										.getWidth() + CFG.PADDING) : getTextPos())
								+ getPosX() + shiftX,
						getPosY() + getHeight() / 2
								- (int) (getTextHeight() * 0.8f / 2.0f)
								+ shiftY, getColor(active));

				CFG.fontMain.getData().setScale(1.0f);
			}

			@Override
			protected int getPosX() {
				// Puts Confirm just right of the centre line. If `getWidth()` were 400 and PADDING
				// 8, `getElementW()` is 198 and Confirm starts at 202, while Cancel spans 10 to
				// 196.
				return getElementW() + CFG.PADDING / 2;
			}

			@Override
			protected boolean getClickable() {
				return true;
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

		// The title image height is used as the menu's top offset, so the title strip fits above
		// the list.
		int titleHeight = ImageManager.getImage(Images.top_left2).getHeight();

		SliderMenuTitle titleMenu = new SliderMenuTitle(
				CFG.langManager.get("z32"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
			@Override
			protected void draw(SpriteBatch sb, int shiftX, int posX, int posY,
					int width, boolean active) {

				// The dialog title image is drawn twice: once stretched across the width minus one
				// image width, then as a horizontally flipped end cap at the right edge.
				ImageManager
						.getImage(Images.dialog_title)
						.draw2(sb,
								posX - 2 + shiftX,
								posY - getHeight()
										- ImageManager.getImage(
												Images.dialog_title).getHeight(),
								width
										+ 4
										- ImageManager.getImage(
												Images.dialog_title).getWidth(),
								getHeight());

				ImageManager
						.getImage(Images.dialog_title)
						.draw2(sb,
								posX
										+ width
										+ 2
										- ImageManager.getImage(
												Images.dialog_title).getWidth()
										+ shiftX,
								posY - getHeight()
										- ImageManager.getImage(
												Images.dialog_title).getHeight(),
								ImageManager.getImage(Images.dialog_title)
										.getWidth(), getHeight(), true, false);

				// Tinted overlays, a fade, an edge line, two dark lines and two mirrored
				// slider-gradient halves are layered in this order. Each `setColor` tints only the
				// draws that follow it.
				sb.setColor(new Color(0.3372549f, 0.34509805f, 0.6666667f, 0.165f));

				ImageManager.getImage(Images.line_32_off1).draw(sb,
						posX + shiftX,
						posY - getHeight() + 2
								- ImageManager.getImage(Images.line_32_off1).getHeight(),
						width, getHeight() - 2, false, true);

				sb.setColor(new Color(0.3372549f, 0.34509805f, 0.6666667f, 0.375f));

				ImageManager.getImage(Images.gradient).draw(sb,
						posX + shiftX,
						posY - getHeight() * 2 / 3
								- ImageManager.getImage(Images.gradient).getHeight(),
						width, getHeight() * 2 / 3, false, true);

				sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.650f));
				ImageManager.getImage(Images.gradient).draw(sb, posX + shiftX,
						posY - CFG.PADDING
								- ImageManager.getImage(Images.gradient).getHeight(),
						width, CFG.PADDING, false, true);

				sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);

				ImageManager.getImage(Images.pix255_255_255).draw(sb,
						posX + shiftX,
						posY - 1
								- ImageManager.getImage(Images.pix255_255_255).getHeight(),
						width, 1);

				sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(sb,
						posX + shiftX,
						posY - 2
								- ImageManager.getImage(Images.line_32_off1).getHeight(),
						width, 1);

				sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(sb,
						posX + shiftX,
						posY - 1
								- ImageManager.getImage(Images.line_32_off1).getHeight(),
						width, 1);

				sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r,
						CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));

				ImageManager.getImage(Images.slider_gradient).draw(sb,
						posX + shiftX,
						posY - 1
								- ImageManager.getImage(Images.slider_gradient)
										.getHeight(), width / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(sb,
						posX + width - width / 2 + shiftX,
						posY - 1
								- ImageManager.getImage(Images.slider_gradient)
										.getHeight(), width / 2, 1, true, false);

				sb.setColor(Color.WHITE);

				CFG.fontMain.getData().setScale(0.8f);
				// The title text is centred at 0.8 scale inside the title's own height, and the
				// font scale is restored afterwards.
				CFG.drawText(sb, getText(),
						posX + (int) (width - getTextWidth() * 0.8f) / 2
								+ shiftX,
						posY + 2 - getHeight()
								+ (int) ((getHeight() - getTextHeight() * 0.8f)) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1.0f);
			}
		};

		// The menu is centred horizontally using twice `CIV_INFO_MENU_WIDTH`.
		final int posX = CFG.GAME_WIDTH / 2 - width / 2, posY = titleHeight, maxHeight;

		// If the content plus the title would go past the screen height less one button and two
		// paddings, the height is clamped to the space left. The clamp is never less than six text
		// rows with padding. Otherwise the menu is exactly as tall as its content.
		if (list.get(list.size() - 1).getPosY()
				+ list.get(list.size() - 1).getHeight() + CFG.PADDING
				+ titleHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT
				- CFG.PADDING * 2) {
			maxHeight = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT
					- CFG.PADDING * 2 - titleHeight, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
		} else {
			maxHeight = list.get(list.size() - 1).getPosY()
					+ list.get(list.size() - 1).getHeight() + CFG.PADDING;
		}

		initMenu(titleMenu, posX, posY, width, maxHeight, list, true, true);

		updateLanguage();

		// Stamps the open time that `draw` uses to time the reveal animation.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	@Override
	protected final void actionElement(int elementID) {
		// Indices count from the end: with three elements, 2 is Confirm and 1 is Cancel. Index 0,
		// the opinion button, does nothing.
		if (elementID == getMenuElementsSize() - 1) {// confirm
			DiplomacyManager.addFestivalInAllProvince(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.toast.setInView(CFG.langManager.get("Sent") + "!",
					CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			// The "Sent!" toast stays visible for 4500 ms.
			CFG.toast.setTimeInView(4500);
			CFG.menuManager.rebuildInGame_Messages();
			CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);
			setVisible(false);
		} else if (elementID == getMenuElementsSize() - 2) {// cancel
			setVisible(false);
		}

	}

	@Override
	protected void updateLanguage() {
	}

	@Override
	protected void draw(SpriteBatch sb, int shiftX, int shiftY, boolean active) {
		// Once more than 200 ms have passed since opening, the menu draws fully inside the normal
		// clip.
		if (Menu_InGame_OfferAlliance.lTime + 200 < System.currentTimeMillis()) {
			// background under main menu
			sb.setColor(Color.WHITE);

			ImageManager.getImage(Images.new_game_top_edge).draw2(sb,
					getPosX() - 2 + shiftX,
					getPosY()
							- ImageManager.getImage(Images.new_game_top_edge).getHeight() + shiftY,
					getWidth()
							- ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
					getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(
					sb,
					getPosX() + 2 + getWidth()
							- ImageManager.getImage(Images.new_game_top_edge).getWidth()
							+ shiftX,
					getPosY()
							- ImageManager.getImage(Images.new_game_top_edge)
									.getHeight() + shiftY, ImageManager.getImage(
							Images.new_game_top_edge).getWidth(),
					getHeight() + CFG.PADDING, true, true);

			sb.setColor(new Color(0, 0, 0, 0.45f));

			ImageManager.getImage(Images.gradient).draw(sb,
					getPosX() + 2 + shiftX,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight()
							+ shiftY, getWidth() - 4, getHeight() / 4);

			ImageManager.getImage(Images.pix255_255_255).draw(sb,
					getPosX() + 2 + shiftX,
					getPosY()
							- ImageManager.getImage(Images.pix255_255_255).getHeight()
							+ shiftY, getWidth() - 4, 1);

			sb.setColor(Color.WHITE);

			// Only the menu elements are drawn between `beginClip` and `endClip`, so they are cut
			// to the menu area while the background frame is not.
			beginClip(sb, shiftX, shiftY, active);

			drawMenu(sb, shiftX, shiftY, active);

			sb.setColor(Color.WHITE);

			endClip(sb, shiftX, shiftY, active);
		} else {
			// During the first 200 ms the scissor height grows linearly with elapsed time, so the
			// menu unrolls downward. At 100 ms, half of height plus PADDING is visible. The y
			// value is flipped to a bottom-origin coordinate, and the negative height makes the
			// area extend down from the menu's top.
			Rectangle bounds = new Rectangle(getPosX() - 2,
					CFG.GAME_HEIGHT - getPosY(), getWidth() + 4,
					-(int) ((getHeight() + CFG.PADDING) * ((System
							.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));

			// Pending sprites are flushed first so that draws queued before this point are not cut
			// by the new scissor area.
			sb.flush();
			ScissorStack.pushScissors(bounds);

			// background under main menu
			sb.setColor(Color.WHITE);

			ImageManager.getImage(Images.new_game_top_edge).draw2(sb,
					getPosX() - 2 + shiftX,
					getPosY()
							- ImageManager.getImage(Images.new_game_top_edge).getHeight() + shiftY,
					getWidth()
							- ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
					getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(
					sb,
					getPosX() + 2 + getWidth()
							- ImageManager.getImage(Images.new_game_top_edge).getWidth()
							+ shiftX,
					getPosY()
							- ImageManager.getImage(Images.new_game_top_edge)
									.getHeight() + shiftY, ImageManager.getImage(
							Images.new_game_top_edge).getWidth(),
					getHeight() + CFG.PADDING, true, true);

			sb.setColor(new Color(0, 0, 0, 0.45f));

			ImageManager.getImage(Images.gradient).draw(sb,
					getPosX() + 2 + shiftX,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight()
							+ shiftY, getWidth() - 4, getHeight() / 4);

			ImageManager.getImage(Images.pix255_255_255).draw(sb,
					getPosX() + 2 + shiftX,
					getPosY()
							- ImageManager.getImage(Images.pix255_255_255).getHeight()
							+ shiftY, getWidth() - 4, 1);

			sb.setColor(Color.WHITE);

			drawMenu(sb, shiftX, shiftY, active);

			sb.setColor(Color.WHITE);

			CFG.setRender_3(true);

			endClip(sb, shiftX, shiftY, active);

		}
	}

	@Override
	protected void drawScrollPos(SpriteBatch sb, int shiftX, int shiftY,
			boolean active) {
		// The scroll position indicator is drawn only while the menu is active.
		if (active) {
			super.drawScrollPos(sb, shiftX, shiftY, active);
		}
	}

	protected final int getElementW() {
		// Half of the inner width; both buttons size and place themselves from it.
		return getW() / 2;
	}

	protected final int getW() {
		// The inner width drops 2 pixels on each side, matching the ±2 offsets used when drawing
		// the frame.
		return getWidth() - 4;
	}


	@Override
	protected void setVisible(boolean visible) {
		// When the menu is hidden, every element is hidden too, so no child element stays shown
		// after the dialog closes.
		super.setVisible(visible);

		if (!visible) {
			for (int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}

}
