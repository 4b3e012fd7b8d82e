/*
 * Builds and draws a centered in-game dialog with a header title, an opinion row pairing the
 * current player's civ with the civ returned by getPuppetOfCivID for CFG.getActiveCivInfo(), and a
 * Cancel / Confirm pair of buttons placed side by side. The constructor lays out the elements top
 * to bottom, sizes the window to its content or to the screen, and stamps the shared open time
 * that draw reads for a 200 ms reveal. actionElement picks a button by its index counted from the
 * end of the element list, so the order must stay opinion row, Cancel, Confirm. Confirm recruits
 * armies for the player, refreshes the top bar and messages, shows a toast and opens the
 * current-wars menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_DeclarationOfIndependence4 extends SliderMenu {

    /**
     * Set once in the constructor to getPuppetOfCivID() of the civ passed in, and -1 before that.
     */
    private int iOnCivID = -1;

	protected Menu_InGame_DeclarationOfIndependence4(int iParCivID) {

		// Elements are appended in display order, and their indices matter: actionElement treats
		// the last entry as Confirm and the one before it as Cancel.
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();

        int iPosY = 0;

        iOnCivID = CFG.game.getCiv(iParCivID).getPuppetOfCivID();

        // The window is two civ-info widths wide, and getW and getElementW split that into two
        // equal button columns.
        int iWindowWidth = CFG.CIV_INFO_MENU_WIDTH * 2;


        // CIV + cost
        lMenuElements.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(),
                CFG.game.getCiv(CFG.getActiveCivInfo()).getPuppetOfCivID(),
                Images.diplo_lord,
                0, 0, 0, 0, 0) {
            // The opinion row reports a width of 0, and the layout below reads only its height.
            @Override
            protected int getWidth() {
                return 0;
            }
        });

        // The buttons start one PADDING below the opinion row; for example, a 40 px row with
        // PADDING 8 puts both buttons at y 48.
        iPosY += lMenuElements.get(lMenuElements.size() - 1).getHeight() + CFG.PADDING;

        lMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, iPosY, CFG.BUTTON_WIDTH, true) {
            @Override
            protected int getWidth() {
                // Each button gets half the inner width less one and a half PADDING; for example,
                // width 400 gives getW 396 and getElementW 198, so with PADDING 8 the width is 186
                // and Cancel spans x 10 to 196.
                return (getElementW() - CFG.PADDING - CFG.PADDING / 2);
            }
        });

        // Confirm is created at x 2, but the getPosX override moves it into the right column.
        lMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, iPosY, CFG.BUTTON_WIDTH, true) {
            @Override
            protected void buildElementHover() {
                // lElements is cleared after each row is added and then refilled for the next row
                // of the tooltip.
                List<MenuElement_Hover_v2_Element2> lTextForTooltip = new ArrayList<>();
                List<MenuElement_Hover_v2_Element_Type> lElements = new ArrayList<>();

                // The first tooltip row shows the proposal label with the current player's flag
                // and civ name.
                lElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                lElements.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), 0, 0));
                lElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivName()));
                lTextForTooltip.add(new MenuElement_Hover_v2_Element2(lElements));
                lElements.clear();

                // The second row shows a -0.2 value in the negative colour next to the
                // diplomacy-points icon.
                lElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(null) + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                lElements.add(new MenuElement_Hover_v2_Element_Type_Text("-0.2", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                lElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
                lTextForTooltip.add(new MenuElement_Hover_v2_Element2(lElements));
                lElements.clear();

                menuElementHover = new MenuElement_Hover_v2(lTextForTooltip);
            }

            // The icon and the 0.8-scaled text are centered as one group of width 0.8*textWidth +
            // iconWidth + PADDING; for example, width 200, textWidth 100, icon 20 and PADDING 8
            // give a group of 108, so the icon starts at +46 and the text at +74. If getTextPos()
            // is non-negative, the text uses that offset instead.
            @Override
            protected void drawText(SpriteBatch batch, int iParOffsetX, int iParOffsetY, boolean bParActive) {
                //draw icon
                ImageManager.getImage(Images.diplo_lord).draw(batch,
                        getPosX() + getWidth() / 2 - (int) ((0.8f * getTextWidth() + ImageManager.getImage(Images.diplo_lord).getWidth() + CFG.PADDING) / 2f) + iParOffsetX,
                        getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_lord).getHeight() / 2 + iParOffsetY);

                // fontMain is shared, so the reduced scale must be reset once this text is drawn.
                CFG.fontMain.getData().setScale(0.8f);

                CFG.drawText(batch,
                        getText(),
                        getPosX() + (getTextPos() < 0 ? (getWidth() / 2 - (int) ((0.8f * getTextWidth() + ImageManager.getImage(Images.diplo_lord).getWidth() + CFG.PADDING) / 2f) +
                                ImageManager.getImage(Images.diplo_lord).getWidth() + CFG.PADDING) : getTextPos() )+ iParOffsetX,
                        getPosY() + getHeight() / 2 - (int) ((getTextHeight() * 0.8f) / 2f) + iParOffsetY,
                        getColor(bParActive));
                // Restoring scale 1 keeps later text drawn with fontMain from being shrunk.
                CFG.fontMain.getData().setScale(1f);
            }

            @Override
            protected boolean getClickable() {
                return true;
            }
            @Override
            protected int getPosX() {
                // With getElementW 198 and PADDING 8, Confirm starts at x 202 and ends at 388,
                // leaving 12 px to the 400 px window edge.
                return (getElementW() + CFG.PADDING / 2);
            }
            @Override
            protected int getSFX() {
                // Plays the send sound when the button is pressed.
                return SoundsManager.getSend();
            }
            @Override
            protected int getWidth() {
                return (getElementW() - CFG.PADDING - CFG.PADDING / 2);
            }
        });

        // From here iPosY is the window's top on screen, below the top_left2 image, not a row
        // offset. The buttons keep the row they were given above.
        iPosY = ImageManager.getImage(Images.top_left2).getHeight();

        // The title bar is 3/5 of a button height tall and shows the text for key "z33".
        SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get("z33"), CFG.BUTTON_HEIGHT * 3/5, true, true) {
            @Override
            protected void draw(SpriteBatch batch, int iParOffsetX, int iParPosX, int iParPosY, int iParWidth, boolean bParActive) {

                // edge
                ImageManager.getImage(Images.dialog_title).draw2(batch, iParPosX - 2 + iParOffsetX, iParPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
                        iParWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                // The left piece of dialog_title is stretched over all but one image width. This
                // right piece fills that last width at the title's right end, using the flag pair
                // true, false.
                ImageManager.getImage(Images.dialog_title).draw2(batch, iParPosX + iParWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iParOffsetX,
                        iParPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
                        ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);


                //line
                batch.setColor(new Color(0.3372549f, 0.34509805f, 0.6666667f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iParPosX + iParOffsetX, iParPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iParWidth, getHeight() - 2,
                        false, true);
                //gradient 1
                batch.setColor(new Color(0.3372549f, 0.34509805f, 0.6666667f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, iParPosX + iParOffsetX, iParPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), iParWidth, getHeight() * 2 / 3,
                        false, true);

                // gradient 2
                batch.setColor(new Color(0f, 0f, 0f, 0.65f));
                // A black band, PADDING tall, is drawn at 0.65 alpha along the title's top.
                ImageManager.getImage(Images.gradient).draw(batch, iParPosX + iParOffsetX, iParPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iParWidth, CFG.PADDING,
                        false, true);


                // top edge
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, iParPosX + iParOffsetX, iParPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iParWidth, 1);

                // bottom edge
                batch.setColor(new Color(0f, 0f, 0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iParPosX + iParOffsetX, iParPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iParWidth, 1);
                batch.setColor(new Color(0f, 0f, 0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iParPosX + iParOffsetX, iParPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iParWidth, 1);


                // bottom slider edge
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                // The slider gradient is split into two halves of iParWidth / 2 each. The second
                // half is placed at iParWidth - iParWidth / 2 and uses the true, false flags, like
                // the right title edge.
                ImageManager.getImage(Images.slider_gradient).draw(batch, iParPosX + iParOffsetX, iParPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iParWidth / 2, 1);

                ImageManager.getImage(Images.slider_gradient).draw(batch, iParPosX + iParWidth - iParWidth / 2 + iParOffsetX, iParPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iParWidth / 2, 1,
                        true, false);

                batch.setColor(Color.WHITE);

                CFG.fontMain.getData().setScale(0.8f);
                // The title text is centered at 0.8 scale; for example, width 400 and text width
                // 150 give an x offset of (400 - 120) / 2 = 140.
                CFG.drawText(batch, getText(), (int) (iParWidth - 0.8f * this.getTextWidth()) / 2 + iParPosX + iParOffsetX,
                        iParPosY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }
        };

        // The height is the content height (last element bottom + PADDING) unless the content plus
        // the top offset would pass GAME_HEIGHT - BUTTON_HEIGHT - 2*PADDING. In that case it
        // becomes the remaining screen space, but never less than six text rows. For example, a
        // last bottom of 90 with PADDING 8 and top 50 stays under a 664 limit and gives height 98.
        initMenu(menuTitle, CFG.GAME_WIDTH / 2 - iWindowWidth / 2, iPosY, iWindowWidth,
                (lMenuElements.get(lMenuElements.size() - 1).getPosY() + lMenuElements.get(lMenuElements.size() - 1).getHeight() + CFG.PADDING + iPosY > (CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) ?
               Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iPosY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : lMenuElements.get(lMenuElements.size() - 1).getPosY() + lMenuElements.get(lMenuElements.size() - 1).getHeight() + CFG.PADDING)
                , lMenuElements, true, true);

        updateLanguage();
        // Writing this static time restarts the 200 ms reveal in draw, and any other menu that
        // sets it affects this one too.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

    @Override
    protected final void actionElement(int iParElementID) {
        // The last element is Confirm, so appending elements after it would change which index
        // triggers this branch.
        if (iParElementID == getMenuElementsSize() - 1) {

            final int iPlayerID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();

            // The recruitable-army data is refreshed first so the province list read below is
            // current.
            CFG.game_NextTurnUpdate.updateCivRecruitableArmy(iPlayerID);

            int iSize = CFG.game.getCiv(iPlayerID).lProvincesWithMoreRecruitableArmy.size();
            if (iSize > 0) {
                for (int i = 0; i < iSize; i++) {
                    // Each listed province is asked to recruit its recruitable amount, and the
                    // loop stops at the first recruitArmy call that returns false, leaving the
                    // remaining provinces untouched.
                    if (!CFG.game.getCiv(iPlayerID).recruitArmy(CFG.game.getCiv(iPlayerID).lProvincesWithMoreRecruitableArmy.get(i), CFG.gameAction.getRecruitableArmy(CFG.game.getCiv(iPlayerID).lProvincesWithMoreRecruitableArmy.get(i), iPlayerID))) {
                        break;
                    }
                }
            }

            // The top bar is refreshed for the player because recruiting can change the values it
            // shows.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            // The toast's view time is set to 4500.
            CFG.toast.setTimeInView(4500);

            CFG.menuManager.rebuildInGame_Messages();


            // The current-wars menu is shown before this dialog hides itself.
            CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);
            setVisible(false);

        } else if (iParElementID == getMenuElementsSize() - 2) {
            // Cancel only hides the dialog, with no game state changed.
            setVisible(false);
        }
    }
    @Override
    protected void updateLanguage() {
	}
    @Override
    protected void draw(SpriteBatch batch, int iParOffsetX, int iParOffsetY, boolean bParActive) {
        // For 200 ms after the open time, the dialog is revealed downward from its top edge.
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {

            // The scissor rectangle starts at the window top in flipped Y (GAME_HEIGHT -
            // getPosY()) and has a negative height that grows with elapsed time. For example,
            // after 100 ms with height 300 and PADDING 10, it spans -(310 * 0.5) = -155 px.
            final Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, - ((int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f))));

            // Flushing before pushScissors keeps sprites already batched from being clipped by the
            // new rectangle.
            batch.flush();
            ScissorStack.pushScissors(scissors);

            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iParOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iParOffsetY,
                    getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iParOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iParOffsetY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iParOffsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iParOffsetY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iParOffsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iParOffsetY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);


            drawMenu(batch, iParOffsetX, iParOffsetY, bParActive);
            batch.setColor(Color.WHITE);

            CFG.setRender_3(true);


            endClip(batch, iParOffsetX, iParOffsetY, bParActive);
        } else {
            // Once the reveal is over, the same frame and gradient are drawn unclipped, and only
            // drawMenu is wrapped in beginClip / endClip.
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iParOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iParOffsetY,
                    getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iParOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iParOffsetY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iParOffsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iParOffsetY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iParOffsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iParOffsetY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);

            beginClip(batch, iParOffsetX, iParOffsetY, bParActive);

            drawMenu(batch, iParOffsetX, iParOffsetY, bParActive);
            batch.setColor(Color.WHITE);

            endClip(batch, iParOffsetX, iParOffsetY, bParActive);
        }
    }
    @Override
    protected void drawScrollPos(SpriteBatch batch, int iParOffsetX, int iParOffsetY, boolean bParActive) {
        // The scroll position is drawn only while the pointer is over the menu.
        if (bParActive) {
            super.drawScrollPos(batch, iParOffsetX, iParOffsetY, bParActive);
        }
    }
    protected final int getElementW() {
		// Each button column is half of getW; for example, a 400 px window gives 396 / 2 = 198.
		return getW() / 2;
	}
    protected final int getW() {
        // This leaves 2 px on each side, matching the +2 / -4 insets that draw uses for the
        // gradient and top line.
        return getWidth() - 4;
    }
    @Override
    protected void setVisible(boolean bParVisible) {
		super.setVisible(bParVisible);

		// When the menu is hidden, every element is hidden too, which showing the menu again does
		// not undo.
		if (!bParVisible) {
			for (int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}
}
