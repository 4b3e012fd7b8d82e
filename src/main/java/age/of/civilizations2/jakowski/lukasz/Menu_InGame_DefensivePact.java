/*
 * Builds and draws an in-game dialog in which the current-turn player proposes a defensive pact to
 * another civilization and picks its length in turns. The one-argument constructor lays out an
 * opinion button, a turns slider, and Cancel and Send buttons, and stores the target civ in
 * iOnCivID, which actionElement later hands to DiplomacyManager.sendDefensivePactProposal. The
 * no-argument constructor builds only a flag frame and leaves iOnCivID at -1. The constructor
 * stamps Menu_InGame_OfferAlliance.lTime, and draw reads it to run a 200 ms reveal through a
 * growing scissor rectangle. actionElement finds buttons by their position at the end of the
 * element list, so the order of the list.add calls matters.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_DefensivePact extends SliderMenu{
   /**
    * Target civilization of the proposal. It stays -1 when the no-argument constructor is used,
    * and actionElement sends it unchanged.
    */
   private int iOnCivID = -1;
   
   protected Menu_InGame_DefensivePact() {
      List<MenuElement> list = new ArrayList<MenuElement>();
      // Dialog width is twice CFG.CIV_INFO_MENU_WIDTH. getW and getElementW derive the two column
      // widths from the menu width at call time.
      int W = CFG.CIV_INFO_MENU_WIDTH * 2;
      int elementPosY = CFG.PADDING;
      list.add(new Button_Flag_JustFrame(CFG.PADDING, elementPosY, true));
      elementPosY += list.get(list.size() - 1).getHeight();
      
      // Title band height: two paddings, three fifths of a button height and the top_left2 image
      // height. It is passed to initMenu right after menuPosX and also counts in the screen-fit
      // check below.
      int H = CFG.PADDING * 2 + CFG.BUTTON_HEIGHT*3/5 + ImageManager.getImage(Images.top_left2).getHeight();
      SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("DefensivePact"), CFG.BUTTON_HEIGHT*3/5, true, true);
      int menuPosX = CFG.GAME_WIDTH/2 - W/2;
      int height;
      // If the content bottom plus padding plus H would pass the screen height less one button and
      // two paddings, height is clamped to that space. It is never allowed below six text rows of
      // TEXT_HEIGHT plus two paddings. Otherwise the height fits the content exactly: with a
      // content bottom of 300 and PADDING 5 it is 305.
      if(list.get(list.size() - 1).getPosY()
            + list.get(list.size() - 1).getHeight()
            + CFG.PADDING + H
            >
            CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2) {
         height = CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - H;
         if(height < (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6) {
            height = (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6;
         }
      }else {
         height = list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING;
      }
      // This variant passes false as the first boolean flag, where the proposal dialog passes
      // true.
      initMenu(title, menuPosX, H, W, height, list, false, true);
      updateLanguage();
   }
   
   protected Menu_InGame_DefensivePact(final int iOnCivID) {
      List<MenuElement> list = new ArrayList<MenuElement>();
      
      this.iOnCivID = iOnCivID;
      int W = CFG.CIV_INFO_MENU_WIDTH * 2;
      int elementPosY = 0;
      // Opinion row between the player's civ and the active civ. Its width override spans both
      // columns and is evaluated whenever the element asks, so it follows the menu width.
      list.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_defensive_pact, 0, 10, 2, 0, CFG.BUTTON_WIDTH*2) {
         @Override
         protected int getWidth() {
            return getElementW()*2;
         }
      });
      elementPosY += list.get(list.size() - 1).getHeight();
      
      // Turns slider, placed one padding below the opinion button. The constructor's later
      // setCurrent(60) and the send action both address it as element index 1, so it must stay
      // second in the list.
      list.add(new Slider_FlagAction_Date(CFG.langManager.get("NumberOfTurns"), CFG.PADDING*2, list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING, W - CFG.PADDING*3 - CFG.BUTTON_WIDTH, (CFG.TEXT_HEIGHT + CFG.PADDING*2) + CFG.PADDING*4, 1, 60, 60, 0.65f) {
         
         @Override
         protected Color getColorLEFT() {
            // A new Color is built on every call: the defensive pact diplomacy color at 0.65
            // alpha.
            return new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getR(),
                  CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getG(),
                  CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getB(),
                  0.65f
                  );
         }
         
         @Override
         protected int getSliderHeight() {
            return CFG.PADDING*2;
         }
         
         @Override
         protected int getWidth() {
            return getElementW()*2 - CFG.PADDING*4;
         }
         
      });
      
      // The button row starts one padding below the opinion button, and each button then adds the
      // slider's height. For Cancel, list.size()-1 points at the slider; for Send, list.size()-2
      // does, because Cancel has been appended by then.
      int posY = CFG.PADDING + elementPosY;
      
      // Cancel sits in the left column. Its width is half of getW less one and a half paddings,
      // matching Send.
      list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, posY + list.get(list.size() - 1).getHeight() + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
         
         @Override
         protected int getWidth() {
            return getElementW() - CFG.PADDING - CFG.PADDING/2;
         }
      });
      // Send must be the last element and Cancel the one before it, because actionElement matches
      // getMenuElementsSize()-1 and -2.
      list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendProposal"), -1, 2, posY + list.get(list.size() - 2).getHeight() + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
         
         @Override
         protected void buildElementHover() {
            // The hover is rebuilt from scratch each time: one line with the target's flag and
            // name, one with the cost text. A single list_writeLine is reused and cleared after
            // each line is wrapped.
            List<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
            
            List<MenuElement_Hover_v2_Element_Type> list_writeLine = new ArrayList<MenuElement_Hover_v2_Element_Type>();
            
            // ..... first hover line
            list_writeLine.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            // Reads the final constructor argument, not the field, so the hover always shows the
            // civ this dialog was opened for.
            list_writeLine.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
            list_writeLine.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
            list.add(new MenuElement_Hover_v2_Element2(list_writeLine));
            list_writeLine.clear();
            
            // ..... second hover line
            list_writeLine.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            // The cost figure is the literal string written here, drawn in the negative modifier
            // color.
            list_writeLine.add(new MenuElement_Hover_v2_Element_Type_Text("-1.0", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
            list_writeLine.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
            list.add(new MenuElement_Hover_v2_Element2(list_writeLine));
            list_writeLine.clear();
            
            // ... setting
            menuElementHover = new MenuElement_Hover_v2(list);   
         }
         
         @Override
         protected void drawText(SpriteBatch batch, int offsetX, int offsetY, boolean over) {
            {
               // Icon and text are centered together as one group, whose width is the text width
               // at 0.8 scale plus the icon width plus padding. Example: button width 200, text
               // width 100 (80 scaled), icon 20, padding 5 gives a group of 105 and an offset of
               // 52. The icon then starts at posX+48 and the text at posX+73.
               ImageManager.getImage(Images.diplo_defensive_pact).draw(batch,
                     getPosX()
                     + getWidth()/2
                     -
                     (int)((getTextWidth()*0.8f + ImageManager.getImage(Images.diplo_defensive_pact).getWidth() + CFG.PADDING)/2f)
                     + offsetX, 
                     getPosY()
                     + getHeight()/2
                     - ImageManager.getImage(Images.diplo_defensive_pact).getHeight()/2
                     + offsetY);
            }
            
            // Font scale drops to 0.8 only for this text and is reset to 1 below, so later text on
            // the shared font is unaffected.
            CFG.fontMain.getData().setScale(0.8f);
            CFG.drawText(batch, 
                  getText(),
                  
                  getPosX() + (getTextPos() < 0 ? getWidth()/2 - (int)((getTextWidth()*0.8f + ImageManager.getImage(Images.diplo_defensive_pact).getWidth() + CFG.PADDING)/2f) + ImageManager.getImage(Images.diplo_defensive_pact).getWidth() + CFG.PADDING : getTextPos()) + offsetX,
                  
                  getPosY() + getHeight()/2 - (int)(getTextHeight()*0.8f/2f) + offsetY, 
                  getColor(over));
            CFG.fontMain.getData().setScale(1f);

         }
         
         @Override
         protected boolean getClickable() {
            // Re-evaluated whenever the button checks it. Sending is possible only while the
            // current player's civ holds at least 10 diplomacy points.
            return (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= 10);
         }
         
         @Override
         protected int getPosX() {
            // Always places the button at the start of the right column, ignoring the x passed to
            // the constructor.
            return getElementW() + CFG.PADDING/2;
         }
         
         @Override
         protected int getSFX() {
            return SoundsManager.getSend();
         }
         
         @Override
         protected int getWidth() {
            return getElementW() - CFG.PADDING - CFG.PADDING/2;
         }
      });
      
      int H = CFG.PADDING * 2 + CFG.BUTTON_HEIGHT*3/5 + ImageManager.getImage(Images.top_left2).getHeight();
      // Custom title painting. The dialog_title image is drawn as a stretched body plus a
      // horizontally flipped cap at the right edge, then tinted pact-color layers, a dark bottom
      // gradient and border lines go on top.
      SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("DefensivePact"), CFG.BUTTON_HEIGHT*3/5, true, true) {
         
         @Override
         protected void draw(SpriteBatch batch, int offsetX, int posX, int posY, int width, boolean over) {
            //  ... base
            ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
            ImageManager.getImage(Images.dialog_title).draw2(batch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
            
            // Pact color at 0.165 alpha over the line texture, then at 0.375 over a gradient
            // covering the top two thirds of the title.
            batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getR(),
                  CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getG(),
                  CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getB(),
                  0.165f
                  ));
            ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
            
            batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getR(),
                  CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getG(),
                  CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getB(),
                  0.375f
                  ));
            ImageManager.getImage(Images.gradient).draw(batch, posX + offsetX, posY - (getHeight()*2/3) - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight()*2/3, false, true);
            
            //  ... bottom gradient
            batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
            // Dark 0.65 gradient one padding tall just above posY, shading the bottom of the
            // title.
            ImageManager.getImage(Images.gradient).draw(batch, posX + offsetX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
            
            //  ... end dialog title border.
            batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
            // A 1 px edge line in the new-game edge color, followed by two 1 px dark lines at
            // different alphas.
            ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
            batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
            ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
            batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
            ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

            batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
            // The flag-frame gradient is drawn as a left half and a mirrored right half. The
            // second starts at width - width/2, so odd widths still meet: for width 101 the halves
            // are 50 and start at 0 and 51.
            ImageManager.getImage(Images.slider_gradient).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1);
            ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width - width/2 + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1, true, false);
            
            // Resets the batch tint so the title text is not colored by the layers above.
            batch.setColor(Color.WHITE);
            
            CFG.fontMain.getData().setScale(0.8f);
            // Text is centered horizontally with (width - textWidth*0.8)/2 and vertically within
            // the title band.
            CFG.drawText(batch, getText(), (int)(width - getTextWidth()*0.8f)/2 + posX + offsetX, posY + 2 - getHeight() + (int)(getHeight() - getTextHeight()*0.8f)/2, Color.WHITE);
            CFG.fontMain.getData().setScale(1f);
               
         }
         
      };
      int menuPosX = CFG.GAME_WIDTH/2 - W/2;
      int height;
      if(list.get(list.size() - 1).getPosY()
            + list.get(list.size() - 1).getHeight()
            + CFG.PADDING + H
            >
            CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2) {
         height = CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - H;
         if(height < (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6) {
            height = (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6;
         }
      }else {
         height = list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING;
      }
      
      // This dialog passes true as the first flag, unlike the frame-only variant.
      initMenu(title, menuPosX, H, W, height, list, true, true);
      updateLanguage();
      // Index 1 is the turns slider, so the dialog opens at 60 turns.
      getMenuElement(1).setCurrent(60);
      // Starts the reveal timer that draw checks against the current time.
      Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
   }
   
   @Override
   protected void updateLanguage() {}
   
   @Override
   protected final void actionElement(int actionID) {
      // Send passes the target, the player's own civ and the slider value. It then refreshes the
      // top bar for the player's civ, shows a green "Sent!" toast for 4500 ms and hides the
      // dialog.
      if(actionID == getMenuElementsSize() - 1) { // SEND button
         DiplomacyManager.sendDefensivePactProposal(this.iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());
         CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
         
         CFG.toast.setInView(CFG.langManager.get("Sent") + "!",
               CFG.COLOR_TEXT_MODIFIER_POSITIVE);
         CFG.toast.setTimeInView(4500);
         
         setVisible(false);
      }
      else if(actionID == getMenuElementsSize() - 2) { // CANCEL button
         setVisible(false);
      }
   }
   
   @Override
   protected void draw(SpriteBatch batch, int offsetX, int offsetY, boolean over) {
      // For 200 ms after lTime the dialog is clipped by a scissor whose height is negative and
      // grows with elapsed time. y = GAME_HEIGHT - getPosY moves to the bottom-left origin.
      // Example: at 100 ms, with height 300 and PADDING 10, the scissor height is -(310*0.5) =
      // -155. flush runs first so sprites already queued are not clipped.
      if(Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
         Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime)/200f)));
         batch.flush();
         ScissorStack.pushScissors(scissors);
         
         {
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            
            batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
            // ... header gradient
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight()/4);
            
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);
            
            batch.setColor(Color.WHITE);
         }
         
         {
            // ... draw all buttons
            drawMenu(batch, offsetX, offsetY, over);
            batch.setColor(Color.WHITE);
         }
         
         // Only set while the reveal animation branch runs.
         CFG.setRender_3(true);
         
         // The animated branch closes with endClip just like the normal branch, which opened with
         // beginClip.
         endClip(batch, offsetX, offsetY, over);
      }
      else {
         {
            batch.setColor(Color.WHITE);

            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            
            batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
           
            // ... header gradient
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight()/4);
           
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);
           
            batch.setColor(Color.WHITE);
         }
         
         {
            // ... clip
            beginClip(batch, offsetX, offsetY, over);
            
            // ... draw all buttons
            drawMenu(batch, offsetX, offsetY, over);
            batch.setColor(Color.WHITE);
         }

         endClip(batch, offsetX, offsetY, over);
      }
   }
   
   @Override
   protected void drawScrollPos(SpriteBatch batch, int offsetX, int offsetY, boolean over) {
      // The scroll position indicator appears only while the pointer is over the menu.
      if(over)
         super.drawScrollPos(batch, offsetX, offsetY, over);
   }
   
   protected final int getElementW() {
      // Half of getW, one column. Example: menu width 400 gives getW 396 and a column of 198. With
      // PADDING 10 each bottom button is then 198-10-5 = 183 wide.
      return getW()/2;
   }
   
   protected final int getW() {
      // Removes the 2 px border that draw adds on each side of the frame.
      return getWidth() - 4;
   }
   
   @Override
   protected void setVisible(boolean visible) {
      // Hiding also hides every element, so none stays on screen. Showing again does not make them
      // visible here.
      super.setVisible(visible);
      if(!visible) {
         for(int i=0;i<getMenuElementsSize();i++) {
            getMenuElement(i).setVisible(false);
         }
      }
   }
}
