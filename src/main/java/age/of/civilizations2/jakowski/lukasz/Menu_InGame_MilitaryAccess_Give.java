/*
 * Builds and runs an in-game dialog in which the current player offers military access to another
 * civilization for a number of turns chosen on a slider. The second constructor fills the element
 * list in a fixed order: an opinion header, the turns slider at index 1, then Cancel and Confirm
 * as the last two elements. actionElement relies on those positions. Confirming sends the proposal
 * through DiplomacyManager with the slider value, then hides the dialog. draw plays a 200 ms
 * downward reveal, timed from the timestamp Menu_InGame_OfferAlliance.lTime, which the constructor
 * resets.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements are laid out in two halves of the inner width, getElementW, so Cancel and Confirm sit
 * side by side.
 */
public class Menu_InGame_MilitaryAccess_Give extends SliderMenu{

    /**
     * Civilization that receives the offer, read by Confirm's hover and by actionElement. It stays
     * -1 when the no-argument constructor is used.
     */
    private int iOnCivID = -1;

    /**
     * Builds a minimal layout with only a flag frame and leaves iOnCivID at -1; it passes false
     * where the other constructor passes true to initMenu.
     */
    protected Menu_InGame_MilitaryAccess_Give(){
        List<MenuElement> list = new ArrayList<>();
        final int w = CFG.CIV_INFO_MENU_WIDTH*2;
        int h = CFG.PADDING;
        list.add(new Button_Flag_JustFrame(CFG.PADDING, h, true));

        h += list.get(list.size()-1).getHeight();

        final int TOP_HEIGHT = ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2;
        final int titleH = CFG.BUTTON_HEIGHT * 3 / 5;
        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("OfferMilitaryAccess"), titleH, true, true);
        int H = TOP_HEIGHT + titleH;
        // Menu height fits the content unless the content plus top bar and title would pass
        // GAME_HEIGHT minus one button and two paddings. In that case it is clamped to the space
        // left, but never below six text rows, e.g. TEXT_HEIGHT 20 and PADDING 8 give a floor of
        // (20+16)*6 = 216.
        initMenu(title, CFG.GAME_WIDTH / 2 - w / 2, H, w,
                list.get(list.size()-1).getPosY()+list.get(list.size()-1).getHeight() + CFG.PADDING + TOP_HEIGHT + titleH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - TOP_HEIGHT - titleH, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6) : list.get(list.size()-1).getPosY()+list.get(list.size()-1).getHeight() + CFG.PADDING, list, false, true);
        updateLanguage();
    }

    protected Menu_InGame_MilitaryAccess_Give(int iOnCivID){
        List<MenuElement> list = new ArrayList<>();
        this.iOnCivID = iOnCivID;
        final int w = CFG.CIV_INFO_MENU_WIDTH*2;

        int h = 0;

        // The header starts at h = 0 and is widened to both halves, so it spans the full inner
        // width.
        list.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_access_gives,0,4,2,h,CFG.BUTTON_WIDTH*2){
            @Override
            protected int getWidth(){
                return getElementW()*2;
            }
        });
        h += list.get(list.size()-1).getHeight();

        // The slider is placed one PADDING below the header's bottom edge, read from the list
        // rather than from h. Its width is then overridden to the full inner width minus four
        // paddings.
        list.add(new Slider_FlagAction_Date(CFG.langManager.get("NumberOfTurns"), CFG.PADDING*2, list.get(list.size()-1).getPosY() + list.get(list.size()-1).getHeight() + CFG.PADDING, w- CFG.PADDING*3- CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT+CFG.PADDING*2+ CFG.PADDING*4, 1, 60, 5, 0.65f){
            @Override
            protected Color getColorLEFT(){
                // A new Color is built on every call, tinting the filled part with the military
                // access diplomacy color at alpha 0.65.
                return new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.65f);
            }
            @Override
            protected int getSliderHeight(){
                return CFG.PADDING*2;
            }
            @Override
            protected int getWidth(){
                return getElementW()*2-CFG.PADDING*4;
            }
        });
        // Advancing h by the slider height plus two paddings sets the row where both buttons are
        // placed.
        h += list.get(list.size()-1).getHeight() + CFG.PADDING + CFG.PADDING;

        // Cancel must stay second to last because actionElement closes the dialog on index size-2.
        // It fills the left half minus one and a half paddings.
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING+2, h, CFG.BUTTON_WIDTH, true){
            @Override
            protected int getWidth(){
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });
        // Confirm must stay last because actionElement sends the proposal on index size-1. Its
        // getPosX override moves it into the right half.
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, h, CFG.BUTTON_WIDTH, true){
            @Override
            protected void buildElementHover(){
                // The hover has two rows, the recipient's flag and name, then the diplomacy point
                // cost. hoverRow is reused for the second row after clear().
                List<MenuElement_Hover_v2_Element2> hover = new ArrayList<>();
                List<MenuElement_Hover_v2_Element_Type> hoverRow = new ArrayList<>();
                hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal")+":",CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                hoverRow.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
                hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
                hover.add(new MenuElement_Hover_v2_Element2(hoverRow));
                hoverRow.clear();

                hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints")+": ",CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text("-0.4",CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                hoverRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));

                hover.add(new MenuElement_Hover_v2_Element2(hoverRow));
                hoverRow.clear();

                menuElementHover = new MenuElement_Hover_v2(hover);
            }
            @Override
            protected void drawText(SpriteBatch batch, final int oX, final int oY, boolean active){
                // Icon and text are centered as one group whose width is text width × 0.8 + icon
                // width + PADDING. For a 200 px button, 100 px text, a 24 px icon and PADDING 8,
                // the group is 112 px wide, the icon starts 44 px in and the text 76 px in.
                ImageManager.getImage(Images.diplo_access_gives).draw(batch, getPosX() + getWidth()/2 - (int)((getTextWidth()*0.8f + ImageManager.getImage(Images.diplo_access_gives).getWidth() + CFG.PADDING)/2f)  + oX, getPosY() + getHeight()/2 - ImageManager.getImage(Images.diplo_access_gives).getHeight()/2 + oY);

                // fontMain is shared, so the 0.8 scale is reset to 1 right after drawing to keep
                // other text at normal size.
                CFG.fontMain.getData().setScale(0.8f);
                // A negative getTextPos selects the centered group layout; otherwise the text goes
                // at that fixed offset.
                CFG.drawText(batch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 -(int)((getTextWidth()*0.8f + ImageManager.getImage(Images.diplo_access_gives).getWidth() + CFG.PADDING)/2f) + ImageManager.getImage(Images.diplo_access_gives).getWidth() + CFG.PADDING : getTextPos()) + oX, getPosY() + getHeight() / 2 - (int)(getTextHeight()*0.8f/2f) + oY, getColor(active));
                CFG.fontMain.getData().setScale(1f);
            }
            @Override
            protected boolean getClickable(){
                // Confirm can be clicked only while the player's civilization holds at least 4
                // diplomacy points.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= 4;
            }
            @Override
            protected int getPosX(){
                // Offsetting by half the inner width plus half a padding puts the button right of
                // Cancel with a small gap.
                return getElementW() + CFG.PADDING/2;
            }
            @Override
            protected int getSFX(){
                return SoundsManager.getSend();
            }
            @Override
            protected int getWidth(){
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });
        final int TOP_HEIGHT = ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2;
        final int titleH = CFG.BUTTON_HEIGHT * 3 / 5;
        // The title draws its own frame: a stretched left piece of dialog_title and a mirrored
        // right cap, tinted bands in the military access color, dark edge lines and centered text
        // scaled to 0.8.
        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("OfferMilitaryAccess"), titleH, true, true){
            @Override
            protected void draw(SpriteBatch batch, final int oX, final int x, final int y, final int width, boolean active){
                // The left piece stretches across the width minus the cap's width; the second call
                // draws the cap flipped horizontally so both ends match.
                ImageManager.getImage(Images.dialog_title).draw2(batch, x - 2 + oX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, x + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + oX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, x + oX, y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight()-2, false, true);

                batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, x + oX, y - getHeight()*2/3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight()*2/3, false, true);

                batch.setColor(new Color(0,0,0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, x + oX, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                //LINE
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, x + oX, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
                batch.setColor(new Color(0,0,0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, x + oX, y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                batch.setColor(new Color(0,0,0, 0.80f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, x + oX, y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(batch, x + oX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, x + width - width/2 + oX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1, true, false);

                // The batch color is reset to white so the tints above do not carry into the text
                // or later drawing.
                batch.setColor(Color.WHITE);
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), x + (int)(width - getTextWidth()*0.8f)/2 + oX, y + 2 - getHeight() + (int)(getHeight() - getTextHeight()*0.8f)/2, Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }
        };

        int H = TOP_HEIGHT + titleH;
        // Same height rule as the other constructor, but with true passed where that one passes
        // false.
        initMenu(title, CFG.GAME_WIDTH / 2 - w / 2, H, w,
                list.get(list.size()-1).getPosY()+list.get(list.size()-1).getHeight() + CFG.PADDING + TOP_HEIGHT + titleH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - TOP_HEIGHT - titleH, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6) : list.get(list.size()-1).getPosY()+list.get(list.size()-1).getHeight() + CFG.PADDING, list, true, true);
        updateLanguage();
        // Index 1 is the turns slider, so the offer starts at 10 turns. Reordering the list would
        // move this value to another element.
        getMenuElement(1).setCurrent(10);
        // Resetting the shared timestamp restarts the opening animation that draw times from it.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    protected final void actionElement(int pos){
        // Element positions map to actions: the last is Confirm and the second to last is Cancel.
        // Any other index does nothing.
        if (pos == getMenuElementsSize()-1){
            // Argument order is recipient, sender (the player's civilization), then the turn count
            // read from the slider at index 1.
            DiplomacyManager.sendMilitaryAccess_GiveProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());
            // The player's top bar is refreshed right after sending so it reflects the state after
            // the proposal.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.toast.setInView(CFG.langManager.get("Sent")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            // The "Sent!" toast stays on screen for 4500 ms.
            CFG.toast.setTimeInView(4500);
            setVisible(false);
        }else
        if (pos == getMenuElementsSize()-2){

            setVisible(false);
        }
    }

    @Override
    protected void draw(SpriteBatch batch,final int oX, final int oY, boolean active){
        // Once 200 ms have passed since lTime, the frame and background are drawn in full and the
        // menu content goes through the normal beginClip/endClip path.
        if (Menu_InGame_OfferAlliance.lTime + 200 < System.currentTimeMillis()){
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + oX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + oY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + oX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + oY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0,0,0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + oX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + oY, getWidth() - 4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + oX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + oY, (getWidth() - 4), 1);
            batch.setColor(Color.WHITE);

            beginClip(batch,oX,oY,active);
            drawMenu(batch, oX, oY, active);
            batch.setColor(Color.WHITE);
            endClip(batch,oX,oY,active);
            return;
        }else{
            // Opening animation: the visible area grows downwards during the first 200 ms
            Rectangle scissor = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
            // Flushing first keeps sprites batched before this point from being clipped by the new
            // scissor.
            batch.flush();
            ScissorStack.pushScissors(scissor);

            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + oX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + oY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + oX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + oY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0,0,0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + oX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + oY, getWidth() - 4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + oX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + oY, (getWidth() - 4), 1);
            batch.setColor(Color.WHITE);

            drawMenu(batch, oX, oY, active);
            batch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(batch, oX, oY, active);
        }
    }

    @Override
    protected void drawScrollPos(SpriteBatch batch,final int oX, final int oY, boolean active){
        // The scroll position is drawn only while the pointer is over the menu.
        if (active){
            super.drawScrollPos(batch, oX, oY, active);
        }
    }

    @Override
    protected void updateLanguage(){

    }

    /**
     * Half of the inner width; every element's width and x position is derived from it.
     */
    protected final int getElementW(){
        return getW()/2;
    }

    @Override
    protected void setVisible(boolean value){
        // Hiding also hides every element, but showing again does not make them visible.
        super.setVisible(value);
        if (!value){
            for(int i = 0; i < getMenuElementsSize(); i++){
                getMenuElement(i).setVisible(false);
            }
        }
    }

    /**
     * Inner width is the menu width minus 4, matching the 2 px frame edge on each side that draw
     * insets by.
     */
    protected final int getW(){
        return getWidth() - 4;
    }
}
