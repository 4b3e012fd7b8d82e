/*
 * Shows a dialog in which the current player proposes a non-aggression pact to the civilization
 * iOnCivID. The civ constructor builds four elements in a fixed order: an opinion/cost button, a
 * turn-count slider, Cancel and Send. initMenu centres the menu horizontally and caps its height
 * to fit the screen. draw plays a 200 ms top-down reveal, timed from the shared
 * Menu_InGame_OfferAlliance.lTime stamp, before switching to normal clipped drawing. actionElement
 * identifies Send and Cancel by their position at the end of the list and reads the slider at
 * index 1 as the pact length, so reordering elements breaks both.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_NonAggressionPact extends SliderMenu {
    /**
     * Target civilization of the proposal; stays -1 when built with the no-argument constructor,
     * and the Send hover and actionElement pass it straight to CFG.game and DiplomacyManager.
     */
    private int iOnCivID = -1;

    /**
     * Builds a menu holding only a flag frame, with the same centring and height rule as the civ
     * constructor, but with false instead of true for the first trailing initMenu flag.
     */
    protected Menu_InGame_NonAggressionPact() {
        super();

        List<MenuElement> list = new ArrayList<MenuElement>();
        int iWidth = 2 * CFG.CIV_INFO_MENU_WIDTH;

        list.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));

        int iSumH = list.get(list.size() - 1).getHeight() + CFG.PADDING;

        // Y position of the menu body: top_left2 image height plus two paddings, plus the title
        // bar height of 3/5 of a button height, so the body sits directly under the title.
        int iH = (ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2) + CFG.BUTTON_HEIGHT * 3 / 5;
        SliderMenuTitle title = new SliderMenuTitle(
                CFG.langManager.get("NonAggressionPact"), 
                CFG.BUTTON_HEIGHT * 3 / 5, true, true);

        // If the content bottom plus iH would pass GAME_HEIGHT minus a button and two paddings,
        // the height is clamped to the remaining space but never below six text rows; otherwise it
        // is exactly the content height. Example: GAME_HEIGHT 720, BUTTON_HEIGHT 60, PADDING 8, iH
        // 100, content bottom 300: limit 644, and 300+8+100=408 fits, so the height is 308.
        initMenu(title,
                CFG.GAME_WIDTH / 2 - iWidth / 2,
                iH,
                iWidth,
                (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + iH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iH,
                                (CFG.TEXT_HEIGHT + 2 * CFG.PADDING) * 6) : 
                        list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING),
                list,
                false, true);

        updateLanguage();
    }

    protected Menu_InGame_NonAggressionPact(int iCivID) {
        super();

        List<MenuElement> list = new ArrayList<MenuElement>();
        this.iOnCivID = iCivID;
        int iWidth = 2 * CFG.CIV_INFO_MENU_WIDTH;

        int iSumH = 0;
        // Opinion button spanning the full inner width; its cost icon is the non-aggression image,
        // and the numeric constructor arguments are passed through unchanged.
        list.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_non_aggression, 0, 8, 2, 0, CFG.BUTTON_WIDTH * 2) {
            @Override
            protected int getWidth() {
                return 2 * getElementW();
            }
        });
        // iSumH accumulates the vertical space used so far and becomes the y of the Cancel/Send
        // row.
        iSumH += list.get(list.size() - 1).getHeight();

        // Turn slider placed one padding below the opinion button; its value is forced to 60 after
        // initMenu and read by actionElement as the pact duration.
        list.add(new Slider_FlagAction_Date(
                CFG.langManager.get("NumberOfTurns"),
                2*CFG.PADDING, 
                list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING,
                iWidth - 3*CFG.PADDING - CFG.BUTTON_WIDTH,
                CFG.TEXT_HEIGHT + 2*CFG.PADDING + 4*CFG.PADDING, 1, 60, 60, 0.65f) {
            @Override
            protected int getWidth() {
                // Full inner width minus 2*PADDING on each side, matching the 2*PADDING x offset
                // so the slider is centred.
                return 2 * getElementW() - 4 * CFG.PADDING;
            }

            @Override
            protected int getSliderHeight() {
                return 2 * CFG.PADDING;
            }

            // Fill colour is the pact diplomacy colour at 0.65 alpha; a new Color object is built
            // on every call.
            @Override
            protected Color getColorLEFT() {
                return new Color(
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getR(),
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getG(),
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getB(),
                        0.65f);
            }
        });
        // Adds the slider height plus one padding, and the next line adds a second padding, so the
        // button row clears the slider's own top gap.
        iSumH += list.get(list.size() - 1).getHeight() + CFG.PADDING;

        iSumH += CFG.PADDING;
        // Cancel is the second-to-last element, which actionElement treats as cancel. Example:
        // menu width 400 gives getW 396 and getElementW 198; with PADDING 8 it is 198-8-4=186
        // wide, spanning x 10 to 196.
        list.add(new Button_FlagActionSliderStyle(
                CFG.langManager.get("Cancel"),
                -1,
                2 + CFG.PADDING,
                iSumH,
                CFG.BUTTON_WIDTH,
                true) {
            @Override
            protected int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });

        // Send must stay the last element. Its x is overridden to getElementW + PADDING/2, so with
        // the numbers above it spans 202 to 388, leaving a gap after Cancel.
        list.add(new Button_FlagActionSliderStyle(
                CFG.langManager.get("SendProposal"),
                -1,
                2,
                iSumH,
                CFG.BUTTON_WIDTH,
                true) {
            @Override
            protected int getPosX() {
                return getElementW() + CFG.PADDING/2;
            }

            @Override
            protected int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }

            // Re-evaluated on every call from the player's current diplomacy points, so the button
            // enables itself as soon as the total reaches 8.
            @Override
            protected boolean getClickable() {
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= 8;
            }

            // The hover has two rows: a label, then the target's flag and name, then the
            // diplomacy-point cost with its icon. listRow is cleared after each row so the same
            // list can build the next row.
            @Override
            protected void buildElementHover() {
                List<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
                List<MenuElement_Hover_v2_Element_Type> listRow = new ArrayList<MenuElement_Hover_v2_Element_Type>(); 

                listRow.add(new MenuElement_Hover_v2_Element_Type_Text(
                        CFG.langManager.get("SendProposal") + ":",
                        CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                listRow.add(new MenuElement_Hover_v2_Element_Type_Flag(
                        iOnCivID,
                        CFG.PADDING,
                        CFG.PADDING));
                listRow.add(new MenuElement_Hover_v2_Element_Type_Text(
                        CFG.game.getCiv(iOnCivID).getCivName()));
                list.add(new MenuElement_Hover_v2_Element2(listRow));
                listRow.clear();

                listRow.add(new MenuElement_Hover_v2_Element_Type_Text(
                        CFG.langManager.get("DiplomacyPoints") + ": ",
                        CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                listRow.add(new MenuElement_Hover_v2_Element_Type_Text(
                        "-0.8",
                        CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                listRow.add(new MenuElement_Hover_v2_Element_Type_Image(
                        Images.top_diplomacy_points,
                        CFG.PADDING,
                        0));
                list.add(new MenuElement_Hover_v2_Element2(listRow));
                listRow.clear();

                this.menuElementHover = new MenuElement_Hover_v2(list);
            }

            @Override
            protected int getSFX() {
                return SoundsManager.getSend();
            }

            // Centres the icon and the 0.8-scaled text together as one group whose width is
            // 0.8*textWidth + icon width + PADDING. Example: width 186, text 100, icon 20, PADDING
            // 8: the group is 108, so the icon starts at 93-54=39 and the text at 39+20+8=67,
            // unless getTextPos is non-negative.
            @Override
            protected void drawText(SpriteBatch batch, int iOffsetX, int iOffsetY, boolean bContains) {
                ImageManager.getImage(Images.diplo_non_aggression).draw(
                        batch,
                        getPosX() + getWidth()/2 - 
                        (int)((0.8f * getTextWidth() + ImageManager.getImage(Images.diplo_non_aggression).getWidth() + CFG.PADDING)/2.0f) + 
                        iOffsetX,
                        getPosY() + getHeight()/2 - ImageManager.getImage(Images.diplo_non_aggression).getHeight()/2 + 
                        iOffsetY);
                // fontMain is shared by all drawing code, so the scale is set only for this text
                // and restored to 1.0 right after the call.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch,
                        getText(),
                        (getTextPos() < 0 ?
                                getWidth()/2 - (int)((0.8f * getTextWidth() + ImageManager.getImage(Images.diplo_non_aggression).getWidth() + CFG.PADDING)/2.0f) 
                                + ImageManager.getImage(Images.diplo_non_aggression).getWidth() + CFG.PADDING :
                                    getTextPos()) + getPosX() + iOffsetX,
                                    getPosY() + getHeight()/2 - (int)(0.8f * getTextHeight()/2.0f) + iOffsetY,
                                    getColor(bContains));
                CFG.fontMain.getData().setScale(1.0f);

            }
        });

        int iH = (ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2) + CFG.BUTTON_HEIGHT * 3 / 5;
        // Custom title: a left dialog_title strip stretched to the width with a mirrored right
        // cap, pact-coloured bands, a dark gradient, edge lines and mirrored slider gradients,
        // then the text at 0.8 scale centred in the bar.
        SliderMenuTitle title = new SliderMenuTitle(
                CFG.langManager.get("NonAggressionPact"), 
                CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
            @Override
            protected void draw(SpriteBatch batch, int iOffsetX, int iX, int iY, int iW, boolean bActive) {
                ImageManager.getImage(Images.dialog_title).draw2(batch, iX - 2 + iOffsetX, iY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), iW + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, iX + iW + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iOffsetX, iY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
                batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getR(),
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getG(),
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getB(),
                        0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iX + iOffsetX, iY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iW, getHeight() - 2, false, true);
                batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getR(),
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getG(),
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getB(),
                        0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, iX + iOffsetX, iY - getHeight()*2/3 - ImageManager.getImage(Images.gradient).getHeight(), iW, getHeight()*2/3, false, true);
                batch.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, iX + iOffsetX, iY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iW, CFG.PADDING, false, true);
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, iX + iOffsetX, iY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iW, 1);
                batch.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iX + iOffsetX, iY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iW, 1);
                batch.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iX + iOffsetX, iY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iW, 1);
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b,
                        0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(batch, iX + iOffsetX, iY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iW/2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, iX + iW - iW/2 + iOffsetX, iY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iW/2, 1, true, false);
                // Resets the batch tint before the text so the title string is not drawn with the
                // last gradient colour.
                batch.setColor(Color.WHITE);

                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(
                        batch,
                        getText(),
                        (int)(iW - 0.8f * getTextWidth())/2 + iX + iOffsetX,
                        iY + 2 - getHeight() + (int)(getHeight() - 0.8f * getTextHeight())/2,
                        Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }
        };

        // Uses the same height rule as the other constructor, here based on the Send button, which
        // is the last element.
        initMenu(title,
                CFG.GAME_WIDTH / 2 - iWidth / 2,
                iH,
                iWidth,
                (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + iH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iH,
                                (CFG.TEXT_HEIGHT + 2 * CFG.PADDING) * 6) : 
                        list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING),
                list,
                true, true);

        updateLanguage();
        // Element 1 is the turn slider; it is set only after initMenu and updateLanguage, so the
        // dialog always opens at 60.
        this.getMenuElement(1).setCurrent(60);

        // Stores the opening time in the shared static that draw compares against for the 200 ms
        // reveal.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    /**
     * Does nothing, so the labels fetched from langManager at construction stay unchanged until
     * the menu is rebuilt.
     */
    @Override
    protected void updateLanguage() {
    }

    @Override
    protected void draw(SpriteBatch batch, int iOffsetX, int iOffsetY, boolean bActive) {
        // For the first 200 ms the menu is revealed through a growing scissor box. Y is flipped to
        // GAME_HEIGHT - getPosY because the scissor origin is at the bottom, and the negative
        // height extends downward by the elapsed fraction. Example: height 300, PADDING 8, 100 ms
        // elapsed gives -(308*0.5) = -154.
        if(Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            // opening animation: reveal the menu gradually through a growing scissor area
            Rectangle clipBounds = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));
            // Flushes sprites queued earlier so they are drawn before the scissor applies and are
            // not cut off by it.
            batch.flush();
            ScissorStack.pushScissors(clipBounds);

            batch.setColor(Color.WHITE);
            // Frame background: new_game_top_edge stretched across the width with a mirrored right
            // cap, then a dark gradient over the top quarter and a 1-px line along the top edge.
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iOffsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iOffsetY, getWidth() - 4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iOffsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iOffsetY, getWidth() - 4, 1);            
            batch.setColor(Color.WHITE);

            super.drawMenu(batch, iOffsetX, iOffsetY, bActive);

            batch.setColor(Color.WHITE);

            // Only the animation branch sets this flag before endClip; the steady branch opens the
            // clip with beginClip instead of pushing the scissor directly.
            CFG.setRender_3(true);
            super.endClip(batch, iOffsetX, iOffsetY, bActive);
        }else {
            // After 200 ms the same frame is drawn, and the contents are wrapped in the standard
            // beginClip/endClip pair.
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iOffsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iOffsetY, getWidth() - 4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iOffsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iOffsetY, getWidth() - 4, 1);            
            batch.setColor(Color.WHITE);

            super.beginClip(batch, iOffsetX, iOffsetY, bActive);
            super.drawMenu(batch, iOffsetX, iOffsetY, bActive);
            batch.setColor(Color.WHITE);
            super.endClip(batch, iOffsetX, iOffsetY, bActive);
        }
    }

    @Override
    protected void drawScrollPos(SpriteBatch batch, int iOffsetX, int iOffsetY, boolean bActive) {
        // The scroll indicator is drawn only while the pointer is over the menu.
        if(bActive)
            super.drawScrollPos(batch, iOffsetX, iOffsetY, bActive);
    }

    @Override
    protected final void actionElement(int iElementID) {
        // Indices are relative to the end of the list: the last element is Send and the one before
        // it is Cancel. The proposal passes the target, the proposing player's civ and the slider
        // value, then refreshes the top bar, shows a 4500 ms toast and hides the dialog.
        if(iElementID == getMenuElementsSize() - 1) {//send
            DiplomacyManager.sendNonAggressionProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.toast.setInView(CFG.langManager.get("Sent") + "!",
                    CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);
            this.setVisible(false);
        }else if(iElementID == getMenuElementsSize() - 2) {//cancel
            this.setVisible(false);
        }
    }

    @Override
    protected void setVisible(boolean bVisible) {
        super.setVisible(bVisible);

        if(!bVisible) {
            for(int iIndex=0; iIndex<getMenuElementsSize(); iIndex++) {
                getMenuElement(iIndex).setVisible(false);
            }
        }
    }

    /**
     * Half of the inner width; each button in the bottom row takes one half, and full-width
     * elements use twice this value.
     */
    protected final int getElementW() {
        return getW()/2;
    }

    /**
     * Subtracts the 2-px border on each side, matching the -2/+4 offsets used when the frame is
     * drawn.
     */
    protected final int getW() {
        return getWidth() - 4;
    }
}
