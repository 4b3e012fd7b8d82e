/*
 * Builds and draws an in-game dialog in which the current player asks the civilization iOnCivID
 * for military access for a chosen number of turns. The one-argument constructor stacks an opinion
 * row, a turn slider, and a Cancel and SendProposal button pair. It adds a custom-drawn title bar,
 * then sizes the menu to its content or clamps it to the screen. actionElement finds the two
 * buttons by their position at the end of the element list, so the order in which elements are
 * added matters. draw plays a 200 ms reveal driven by the shared timestamp
 * Menu_InGame_OfferAlliance.lTime, which the constructor resets.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog menu; its elements are laid out in two columns of getElementW() width inside a frame 2
 * pixels wide on each side.
 */
class Menu_InGame_MilitaryAccess_Ask extends SliderMenu{

    /**
     * Target civilization of the proposal; stays -1 when the no-argument constructor is used,
     * which only adds a flag frame.
     */
    private int iOnCivID = -1;

    protected Menu_InGame_MilitaryAccess_Ask(){
        super();
        List<MenuElement> menuElements = new ArrayList<>();
        int width = CFG.CIV_INFO_MENU_WIDTH * 2;
        int elementsY;
        //set flag
        menuElements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));
        elementsY = CFG.PADDING + menuElements.get(menuElements.size() - 1).getHeight();
        // Top of the menu body, placed below the top_left2 image plus two paddings and the title
        // height (3/5 of a button height), so the title strip drawn above posY fits.
        final int posY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        final SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("AskForMilitaryAccess"), CFG.BUTTON_HEIGHT * 3 / 5, true, true);
        int menuHeight;
        // If the content bottom plus padding, offset by posY, would pass GAME_HEIGHT -
        // BUTTON_HEIGHT - 2*PADDING, the height is clamped to the space left, but never below six
        // text rows; otherwise the menu fits its content exactly.
        if(menuElements.get(menuElements.size() - 1).getPosY() +
                menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + posY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT
                - CFG.PADDING * 2)
            menuHeight = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - posY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        else
            menuHeight = menuElements.get(menuElements.size() - 1).getPosY() +
                    menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        this.initMenu(sliderMenuTitle, CFG.GAME_WIDTH / 2 - width / 2, posY, width, menuHeight, menuElements,
                false, true);
        this.updateLanguage();
    }

    protected Menu_InGame_MilitaryAccess_Ask(final int iOnCivID_){

        List<MenuElement> menuElements = new ArrayList<>();
        // Assigned before the elements are built; the SendProposal hover reads this field whenever
        // it is rebuilt.
        iOnCivID = iOnCivID_;
        int width = CFG.CIV_INFO_MENU_WIDTH * 2;
        int elementsY;
        //opinion
        menuElements.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_access_has,0, 10, 2, 0,CFG.BUTTON_WIDTH * 2) {
            @Override
            protected int getWidth() {
                return getElementW() * 2;
            }
        });
        // Running Y cursor; the opinion row sits at the top, so the cursor starts at its bottom.
        elementsY = menuElements.get(menuElements.size() - 1).getHeight();
        // Turn slider placed one padding below the opinion row, with a declared height of
        // TEXT_HEIGHT + 6*PADDING.
        menuElements.add(new Slider_FlagAction_Date(CFG.langManager.get("NumberOfTurns"), CFG.PADDING * 2,
                menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING,
                width - CFG.PADDING * 3 - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING * 4, 1, 60, 60, 0.65f){

            @Override
            protected Color getColorLEFT(){
                // Tints the filled part of the slider with the military access diplomacy colour at
                // 0.65 alpha; a new Color is made on every call.
                return new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(),
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.65f);
            }

            @Override
            protected int getSliderHeight() {
                // Thin track of 2*PADDING instead of the default slider height.
                return (CFG.PADDING * 2);
            }

            @Override
            protected int getWidth() {
                return getElementW() * 2 - CFG.PADDING * 4;
            }
        });
        // Moves the cursor to one padding below the slider bottom, where the button row goes.
        // Example: opinion 40, TEXT_HEIGHT 20, PADDING 5 gives a slider 50 high spanning 45..95,
        // and elementsY = 40 + 50 + 10 = 100.
        elementsY += menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + CFG.PADDING;
        // Cancel must remain the second-to-last element, because actionElement treats index size-2
        // as cancel; it fills the left column less 1.5 paddings.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, elementsY, CFG.BUTTON_WIDTH, true){
            @Override
            protected int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });
        // SendProposal must remain the last element, because actionElement sends the proposal for
        // index size-1.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendProposal"), -1, 2, elementsY, CFG.BUTTON_WIDTH, true){

            @Override
            protected void buildElementHover(){
                // Hover has two rows: the target's flag and name, then a line showing the
                // diplomacy point cost with its icon.
                List<MenuElement_Hover_v2_Element2> menuElement_Hover_v2_element2s = new ArrayList<>();
                {
                    List<MenuElement_Hover_v2_Element_Type> menuElements_Hover_v2_element_types = new ArrayList<>();
                    menuElements_Hover_v2_element_types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                    menuElements_Hover_v2_element_types.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
                    menuElements_Hover_v2_element_types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
                    menuElement_Hover_v2_element2s.add(new MenuElement_Hover_v2_Element2(menuElements_Hover_v2_element_types));
                    menuElements_Hover_v2_element_types.clear();
                }
                {
                    List<MenuElement_Hover_v2_Element_Type> menuElements_Hover_v2_element_types = new ArrayList<>();
                    menuElements_Hover_v2_element_types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                    menuElements_Hover_v2_element_types.add(new MenuElement_Hover_v2_Element_Type_Text("-1.0", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                    menuElements_Hover_v2_element_types.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
                    menuElement_Hover_v2_element2s.add(new MenuElement_Hover_v2_Element2(menuElements_Hover_v2_element_types));
                    menuElements_Hover_v2_element_types.clear();
                }
                menuElementHover = new MenuElement_Hover_v2(menuElement_Hover_v2_element2s);
            }

            @Override
            protected void drawText(SpriteBatch spriteBatch, int x_offset, int y_offset, boolean hover) {

                // Icon and label are centred as one group whose width is textWidth*0.8 + icon
                // width + PADDING. Example: button 200, text 100, icon 20, PADDING 5 gives a group
                // of 105, the icon at x+48 and the text at x+73.
                ImageManager.getImage(Images.diplo_access_has).draw(spriteBatch,
                        getPosX() + getWidth()/2 - (int)((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_access_has).getWidth() + CFG.PADDING)/2f) + x_offset, getPosY() + getHeight()/2 - ImageManager.getImage(Images.diplo_access_has).getHeight()/2 + y_offset);

                // The font is shared, so the 0.8 scale must be reset to 1 after drawing or every
                // later text draw would shrink.
                CFG.fontMain.getData().setScale(0.8f);

                // A non-negative getTextPos() overrides the centred text X; the text is vertically
                // centred using the scaled height.
                CFG.drawText(spriteBatch, getText(), getPosX() + (getTextPos() < 0? getWidth()/2 - (int)((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_access_has).getWidth() + CFG.PADDING)/2f) + ImageManager.getImage(Images.diplo_access_has).getWidth() + CFG.PADDING : getTextPos()) + x_offset, getPosY() + getHeight()/2 - (int)(getTextHeight()*0.8f/2f) + y_offset, getColor(hover));

                CFG.fontMain.getData().setScale(1f);

            }

             @Override
             protected boolean getClickable() {
                 // The button is clickable only while the player's civ holds at least 10 diplomacy
                 // points; this is re-read each time the button is queried.
                 int playerCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
                 return (CFG.game.getCiv(playerCivID).getDiplomacyPoints() >= 10);
             }

             @Override
            protected int getSFX() {
                return SoundsManager.getSend();
            }

            @Override
            protected int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }

            @Override
            protected int getPosX() {
                // Places the button in the right column, half a padding past the left column's
                // width, leaving a gap next to Cancel.
                return getElementW() + CFG.PADDING/2;
            }
        });



        final int posY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        // Title bar with its own drawing: a stretched dialog_title body and a mirrored end cap,
        // military access tints, dark gradients, separator lines, then the title text centred at
        // 0.8 scale.
        final SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("AskForMilitaryAccess"), CFG.BUTTON_HEIGHT * 3 / 5, true, true){

            @Override
            protected void draw(SpriteBatch sb, int x_offset, int posX, int posY, int width, boolean hover) {

                // Left piece stretched to the full width minus the cap width; the next line draws
                // the cap flipped horizontally at the right edge, each widened by 2 pixels on both
                // sides.
                ImageManager.getImage(Images.dialog_title).draw2(sb, posX - 2 + x_offset, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());

                ImageManager.getImage(Images.dialog_title).draw2(sb,posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + x_offset, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                sb.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(),
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.165f));

                ImageManager.getImage(Images.line_32_off1).draw(sb,posX + x_offset, posY - getHeight() + 2 -
                        ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);

                sb.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(),
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.375f));

                ImageManager.getImage(Images.gradient).draw(sb,posX + x_offset, posY - getHeight() * 2/3 -
                        ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2/3, false, true);

                // Dark band one padding tall just above posY, shading the seam between the title
                // and the body.
                sb.setColor(new Color(0f, 0f, 0f, 0.65f));

                ImageManager.getImage(Images.gradient).draw(sb


                ,posX + x_offset, posY - CFG.PADDING -
                        ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);

                ImageManager.getImage(Images.pix255_255_255).draw(sb,posX + x_offset, posY - 1 -
                        ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);

                sb.setColor(new Color(0f, 0f, 0f, 0.55f));

                ImageManager.getImage(Images.line_32_off1).draw(sb,posX + x_offset, posY - 2 -
                        ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                sb.setColor(new Color(0f, 0f, 0f, 0.8f));

                ImageManager.getImage(Images.line_32_off1).draw(sb,posX + x_offset, posY - 1 -
                        ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                // Two half-width slider_gradient strips, the right one flipped, meet in the middle
                // of the bottom line.
                sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));

                ImageManager.getImage(Images.slider_gradient).draw(sb, posX + x_offset, posY - 1 -
                        ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1);

                ImageManager.getImage(Images.slider_gradient).draw(sb,posX + width - width/2 + x_offset, posY - 1 -
                        ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1, true, false);

                sb.setColor(Color.WHITE);

                // The title text uses the same 0.8 scale and reset as the button label; the scale
                // must return to 1 afterwards.
                CFG.fontMain.getData().setScale(0.8f);

                CFG.drawText(sb,getText(), posX + (int)(width - getTextWidth() * 0.8f)/2 + x_offset, posY + 2 - getHeight() +
                        (int)(getHeight() - getTextHeight() * 0.8f)/2, Color.WHITE);

                CFG.fontMain.getData().setScale(1f);
            }
        };
        int menuHeight;
        // Same fit-or-clamp rule as the no-argument constructor. Example: GAME_HEIGHT 720,
        // BUTTON_HEIGHT 40, PADDING 5, posY 100 gives a limit of 670; a content bottom of 300
        // gives 405, which fits, so menuHeight = 305.
        if(menuElements.get(menuElements.size() - 1).getPosY() +
                menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + posY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT
                - CFG.PADDING * 2)
            menuHeight = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - posY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        else
            menuHeight = menuElements.get(menuElements.size() - 1).getPosY() +
                    menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        this.initMenu(sliderMenuTitle, CFG.GAME_WIDTH / 2 - width / 2, posY, width, menuHeight, menuElements,
                true, true);
        this.updateLanguage();

        this.getMenuElement(1).setCurrent(60);

        // Restarts the shared reveal timer read by draw, so the slide-in plays each time this
        // dialog is created.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    protected final void actionElement(int element) {
        // Sends the request with target, sender (the player's civ) and the slider's turn count. It
        // then refreshes the top bar for the player's civ, shows a "Sent!" toast for 4500 ms and
        // hides the dialog.
        if(element == this.getMenuElementsSize() - 1){
            DiplomacyManager.sendMilitaryAccess_AskProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), this.getMenuElement(1).getCurrent());
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);
            this.setVisible(false);
        }
        else if(element == this.getMenuElementsSize() - 2){
            this.setVisible(false);
        }
    }

    @Override
    protected void updateLanguage(){ }

    @Override
    protected void draw(SpriteBatch spriteBatch, int x_offset, int y_offset, boolean hover){

        // slide-in animation during the first 200 ms
        if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {
            // Scissor rectangle in bottom-up screen coordinates: it starts at GAME_HEIGHT - posY
            // and grows downward with a negative height proportional to the elapsed share of 200
            // ms. Example: at 100 ms with height 300 and PADDING 5 the height is -(305*0.5) =
            // -152.
            final Rectangle rect = new Rectangle(
                    getPosX() - 2,
                    CFG.GAME_HEIGHT - getPosY(),
                    getWidth() + 4,
                    -((int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) /
                            200.0f))));
            // Flushes sprites already batched so that the scissor pushed next clips only this
            // dialog.
            spriteBatch.flush();
            ScissorStack.pushScissors(rect);

            spriteBatch.setColor(Color.WHITE);
            // Frame body stretched to the width minus one edge piece and extended one padding
            // below the content; the next call draws the flipped right edge piece.
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch,getPosX() - 2 + x_offset, getPosY() -
                    ImageManager.getImage(Images.new_game_top_edge).getHeight() + y_offset,
                    getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
                    getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() -
                            ImageManager.getImage(Images.new_game_top_edge).getWidth() + x_offset, getPosY() -
                            ImageManager.getImage(Images.new_game_top_edge).getHeight() + y_offset,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(),
                    getHeight() + CFG.PADDING, true, true);

            spriteBatch.setColor(new Color(0f, 0f, 0f, 0.45f));

            // Dark gradient over the top quarter of the body, inset 2 pixels to stay inside the
            // frame, followed by a 1-pixel line at the top.
            ImageManager.getImage(Images.gradient).draw(spriteBatch,getPosX() + 2 + x_offset,
                    getPosY() -
                            ImageManager.getImage(Images.gradient).getHeight() + y_offset,
                    getWidth() - 4, getHeight()/4);

            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch,getPosX() + 2  + x_offset,
                    getPosY() -
                            ImageManager.getImage(Images.pix255_255_255).getHeight() + y_offset,
                    getWidth() - 4, 1);
            spriteBatch.setColor(Color.WHITE);
            // During the reveal the menu is drawn without beginClip, under the scissor pushed
            // above.
            this.drawMenu(spriteBatch, x_offset, y_offset, hover);
            spriteBatch.setColor(Color.WHITE);

            CFG.setRender_3(true);
            this.endClip(spriteBatch, x_offset, y_offset, hover);
        }else{
            spriteBatch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch,getPosX() - 2 + x_offset, getPosY() -
                            ImageManager.getImage(Images.new_game_top_edge).getHeight() + y_offset,
                    getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
                    getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() -
                            ImageManager.getImage(Images.new_game_top_edge).getWidth() + x_offset, getPosY() -
                            ImageManager.getImage(Images.new_game_top_edge).getHeight() + y_offset,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(),
                    getHeight() + CFG.PADDING, true, true);

            spriteBatch.setColor(new Color(0f, 0f, 0f, 0.45f));

            ImageManager.getImage(Images.gradient).draw(spriteBatch,getPosX() + 2 + x_offset,
                    getPosY() -
                            ImageManager.getImage(Images.gradient).getHeight() + y_offset,
                    getWidth() - 4, getHeight()/4);

            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch,getPosX() + 2  + x_offset,
                    getPosY() -
                            ImageManager.getImage(Images.pix255_255_255).getHeight() + y_offset,
                    getWidth() - 4, 1);
            spriteBatch.setColor(Color.WHITE);

            // Once the reveal is over, drawing takes the usual clipped path between beginClip and
            // endClip.
            this.beginClip(spriteBatch, x_offset, y_offset, hover);
            this.drawMenu(spriteBatch, x_offset, y_offset, hover);
            spriteBatch.setColor(Color.WHITE);

            this.endClip(spriteBatch, x_offset, y_offset, hover);
        }
    }

    @Override
    protected void drawScrollPos(SpriteBatch batch, int x_offset, int y_offset, boolean hover){
        // The scroll position indicator is drawn only while the menu is hovered.
        if(hover)
            super.drawScrollPos(batch, x_offset, y_offset, hover);
    }

    /**
     * One column width: half of the inner width. Example: menu width 400 gives getW() 396 and a
     * column of 198.
     */
    protected final int getElementW(){
        return getW()/2;
    }
    protected final int getW(){
        // Inner width excludes the 2-pixel frame margin on each side that draw extends past posX.
        return getWidth() - 4;
    }

    @Override
    protected void setVisible(boolean visible_) {
        super.setVisible(visible_);

        // Hiding the menu also hides each element individually; showing it does not make them
        // visible again here.
        if(!visible_){
            for (int i = 0; i < this.getMenuElementsSize(); i++) {
                this.getMenuElement(i).setVisible(false);
            }
        }
    }
}
