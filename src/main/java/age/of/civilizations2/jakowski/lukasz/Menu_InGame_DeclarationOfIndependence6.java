/*
 * Builds an in-game confirmation dialog that lets the current player toggle the "closing the
 * commerce" flag on their own civilization. The constructor lays out three elements in a fixed
 * order: a zero-width opinion button, then Cancel, then Confirm. It sizes the menu to fit them or
 * to fit the screen, and stamps the shared Menu_InGame_OfferAlliance.lTime timer. actionElement
 * tells the buttons apart only by their index from the end of that list. draw uses the timer to
 * play a 200 ms top-down reveal before switching to normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

/**
 * A centred slider dialog twice the civ-info width whose title shows "my3" when the player's civ
 * already has commerce closed and "my2" otherwise.
 */
class Menu_InGame_DeclarationOfIndependence6 extends SliderMenu {
  /**
   * Holds the lord (puppet-of) civ of the civilization passed to the constructor.
   */
  private int iOnCivID;
  private int toProvinceID;
  protected Menu_InGame_DeclarationOfIndependence6(int onCivID) {
    super();
    List<MenuElement> el = new ArrayList<>();
    this.iOnCivID = CFG.game.getCiv(onCivID).getPuppetOfCivID();
    // Captures whichever province is active when the dialog is opened.
    this.toProvinceID = CFG.game.getActiveProvinceID();
    int menuW = CFG.CIV_INFO_MENU_WIDTH * 2;
    // Element 0 reports a width of 0, so it is not seen as a button, but its height still pushes
    // the Cancel and Confirm row down below it.
    el.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.game.getCiv(CFG.getActiveCivInfo()).getPuppetOfCivID(), Images.diplo_lord, 0, 0, 0, 0, 0) {
      @Override
      protected int getWidth() {
        return 0;
      }
    });
    // Cancel and Confirm share this row; it starts one padding below the bottom of element 0.
    int buttonsY = el.get(el.size() - 1).getHeight() + CFG.PADDING;
    // Element 1, so actionElement finds it at getMenuElementsSize() - 2. It sits in the left half
    // at x = PADDING + 2; with a 400 px menu and PADDING 8, getElementW() is 198 and its width is
    // 198 - 8 - 4 = 186.
    el.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, buttonsY, CFG.BUTTON_WIDTH, true) {
      @Override
      protected int getWidth() {
        return getElementW() - CFG.PADDING - CFG.PADDING / 2;
      }
    });
    // Element 2, the last one added, so actionElement treats index getMenuElementsSize() - 1 as
    // Confirm; adding elements after it would change which button triggers the toggle.
    el.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, buttonsY, CFG.BUTTON_WIDTH, true) {
      @Override
      protected void buildElementHover() {
        // The tooltip has two rows: the proposal sender's flag and name, then a "-0.2"
        // diplomacy-point line with its icon.
        List<MenuElement_Hover_v2_Element2> hover = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> hoverRow = new ArrayList<>();
        hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
        hoverRow.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), 0, 0));
        hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivName()));
        hover.add(new MenuElement_Hover_v2_Element2(hoverRow));
        // The row list is reused, so it is cleared after each row is handed to an Element2.
        hoverRow.clear();
        hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(null) + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
        hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text("-0.2", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        hoverRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
        hover.add(new MenuElement_Hover_v2_Element2(hoverRow));
        hoverRow.clear();

        this.menuElementHover = new MenuElement_Hover_v2(hover);
      }

      @Override
      protected void drawText(SpriteBatch g, int cornerX, int cornerY, boolean active) {
        // The icon and the 0.8-scaled text are centred as one group of width textWidth*0.8 +
        // iconWidth + PADDING; the icon starts at the group's left edge, centred vertically.
        ImageManager.getImage(Images.diplo_lord).draw(g,
            getPosX()
                + getWidth() / 2
                - (int)((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_lord).getWidth() + CFG.PADDING) / 2f)
                + cornerX,
            getPosY()
                + getHeight() / 2
                - ImageManager.getImage(Images.diplo_lord).getHeight() / 2
                + cornerY);
        // The shared font is scaled down only for this text and set back to 1 right after, so text
        // drawn later keeps its normal size. Unless getTextPos() gives a fixed offset, the text
        // starts just after the icon plus one padding.
        CFG.fontMain.getData().setScale(0.8f);
        CFG.drawText(g, getText(),
            getPosX()
                + ((getTextPos() < 0)? (getWidth() / 2
                - (int)((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_lord).getWidth() + CFG.PADDING) / 2f) + ImageManager.getImage(Images.diplo_lord).getWidth() + CFG.PADDING):getTextPos())
                + cornerX,
            getPosY()
                + getHeight() / 2
                - (int)(getTextHeight() * 0.8f / 2f) + cornerY,
            getColor(active));
        CFG.fontMain.getData().setScale(1);
      }

      @Override
      protected boolean getClickable() {
        return true;
      }

      @Override
      protected int getPosX() {
        // Places Confirm just right of the menu's midpoint: in the 400 px example, 198 + 4 = 202,
        // with the same width of 186 as Cancel.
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
    // The menu's top y is the height of the top_left2 image, and the same value is used in the
    // screen-fit check below.
    int posY = ImageManager.getImage(Images.top_left2).getHeight();
    SliderMenuTitle menuTitle = new SliderMenuTitle(
        CFG.game.getCiv(
            CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())
            .getClosingTheCommerce() ? CFG.langManager.get("my3")
            : CFG.langManager.get("my2"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
      @Override
      protected void draw(SpriteBatch g, int cornerX, int posX, int posY, int W, boolean active) {
        // Draws the title frame as a stretched left piece plus a mirrored right cap, then a tinted
        // band, gradients, dark edge lines and a two-half slider gradient mirrored about the
        // centre.
        ImageManager.getImage(Images.dialog_title).draw2(g,
            posX - 2 + cornerX,
            posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
            W + 4 - ImageManager.getImage(Images.dialog_title).getWidth(),
            getHeight());
        ImageManager.getImage(Images.dialog_title).draw2(g,
            posX + W + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + cornerX,
            posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
            ImageManager.getImage(Images.dialog_title).getWidth(),
            getHeight(),
            true,
            false);
        g.setColor(new Color(0.3372549f, 0.34509805f, 0.6666667f, 0.165f));
        ImageManager.getImage(Images.line_32_off1).draw(g, posX + cornerX,
            posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
            W,
            getHeight() - 2,
            false,
            true);
        g.setColor(new Color(0.3372549f, 0.34509805f, 0.6666667f, 0.375f));
        ImageManager.getImage(Images.gradient).draw(g, posX + cornerX,
            posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(),
            W,
            getHeight() * 2 / 3,
            false,
            true);
        g.setColor(new Color(0, 0, 0, 0.65f));
        ImageManager.getImage(Images.gradient).draw(g, posX + cornerX,
            posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(),
            W,
            CFG.PADDING,
            false,
            true);
        g.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
        ImageManager.getImage(Images.pix255_255_255).draw(g, posX + cornerX,
            posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(),
            W,
            1);
        g.setColor(new Color(0, 0, 0, 0.55f));
        ImageManager.getImage(Images.line_32_off1).draw(g, posX + cornerX,
            posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
            W,
            1);
        g.setColor(new Color(0, 0, 0, 0.8f));
        ImageManager.getImage(Images.line_32_off1).draw(g, posX + cornerX,
            posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(),
            W,
            1);
        g.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
        ImageManager.getImage(Images.slider_gradient).draw(g, posX + cornerX,
            posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
            W / 2,
            1);
        ImageManager.getImage(Images.slider_gradient).draw(g, posX + W - W / 2 + cornerX,
            posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
            W / 2,
            1,
            true,
            false);
        g.setColor(Color.WHITE);
        CFG.fontMain.getData().setScale(0.8f);
        // The title text is centred horizontally and vertically at 0.8 scale, and the font scale
        // is restored afterwards.
        CFG.drawText(g, getText(), (int)(W - getTextWidth() * 0.8f) / 2 + posX + cornerX, posY + 2 - getHeight() + (int)(getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
        CFG.fontMain.getData().setScale(1);
      }
    };
    // Centres the dialog horizontally on the game screen.
    int menuX = CFG.GAME_WIDTH / 2 - menuW / 2;
    int menuH;
    // Tests whether the bottom of the last element, plus padding and the top offset, would go past
    // the space left above one button height and two paddings at the bottom of the screen.
    if (el.get(el.size() - 1).getPosY()
        + el.get(el.size() - 1).getHeight()
        + CFG.PADDING
        + posY
        > CFG.GAME_HEIGHT
        - CFG.BUTTON_HEIGHT
        - CFG.PADDING * 2) {
      // When it does not fit, the height is clamped to the remaining screen space, but never below
      // six text rows of TEXT_HEIGHT + 2*PADDING each; overflow is left to the slider's scrolling.
      menuH = Math.max(CFG.GAME_HEIGHT
          - CFG.BUTTON_HEIGHT
          - CFG.PADDING * 2
          - posY,
          (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
    } else {
      // Otherwise the menu is just tall enough to end one padding below the last element.
      menuH = el.get(el.size() - 1).getPosY()
          + el.get(el.size() - 1).getHeight()
          + CFG.PADDING;
    }
    initMenu(menuTitle, menuX, posY, menuW, menuH, el, true, true);
    this.updateLanguage();
    // Resets the timer shared with Menu_InGame_OfferAlliance, which starts the 200 ms reveal in
    // draw; opening either menu restarts it.
    Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
  }

  @Override
  protected final void actionElement(int elID) {
    // Confirm flips the player's flag rather than setting it, so the same dialog both closes and
    // reopens commerce, matching the title choice in the constructor.
    if (elID == getMenuElementsSize() - 1) {
      //toggle closing of commerce
      Civilization onCiv = CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
      if (onCiv.getClosingTheCommerce()) onCiv.setClosingTheCommerce(false);
      else onCiv.setClosingTheCommerce(true);
      //toast
      CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
      CFG.toast.setTimeInView(4500);
      // After the toast, the messages menu is rebuilt and the current-wars menu is shown before
      // this dialog hides itself.
      CFG.menuManager.rebuildInGame_Messages();
      CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);
      this.setVisible(false);
    }
    else if (elID == getMenuElementsSize() - 2) {
      this.setVisible(false);
    }
  }

  @Override
  protected void draw(SpriteBatch g, int cornerX, int cornerY, boolean active) {
    // For 200 ms after lTime, the scissor height grows linearly from 0 to the full height plus
    // padding; at 100 ms it covers half.
    if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
      // The y value GAME_HEIGHT - getPosY() turns the top-down menu position into bottom-up
      // scissor coordinates, and the negative height makes the clip grow downward from the menu
      // top.
      Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
      // Flushing first makes sprites already batched draw without the new scissor; the same
      // rectangle applies to everything drawn until it is removed.
      g.flush();
      ScissorStack.pushScissors(scissors);

      g.setColor(Color.WHITE);
      ImageManager.getImage(Images.new_game_top_edge).draw2(g,
          getPosX() - 2 + cornerX,
          getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + cornerY,
          getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
          getHeight() + CFG.PADDING,
          false,
          true);
      ImageManager.getImage(Images.new_game_top_edge).draw2(g,
          getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + cornerX,
          getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + cornerY,
          ImageManager.getImage(Images.new_game_top_edge).getWidth(),
          getHeight() + CFG.PADDING,
          true,
          true);

      g.setColor(new Color(0, 0, 0, 0.45f));
      ImageManager.getImage(Images.gradient).draw(g,
          getPosX() + 2 + cornerX,
          getPosY() - ImageManager.getImage(Images.gradient).getHeight() + cornerY,
          getWidth() - 4,
          getHeight() / 4);
      ImageManager.getImage(Images.pix255_255_255).draw(g,
          getPosX() + 2 + cornerX,
          getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + cornerY,
          getWidth() - 4,
          1);
      g.setColor(Color.WHITE);
      drawMenu(g, cornerX, cornerY, active);
      g.setColor(Color.WHITE);

      // During the animation the normal beginClip is skipped because the reveal scissor is already
      // pushed, and endClip closes the drawing just as in the other branch.
      CFG.setRender_3(true);
      endClip(g, cornerX, cornerY, active);
    } else {
      g.setColor(Color.WHITE);
      ImageManager.getImage(Images.new_game_top_edge).draw2(g,
          getPosX() - 2 + cornerX,
          getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + cornerY,
          getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
          getHeight() + CFG.PADDING,
          false,
          true);
      ImageManager.getImage(Images.new_game_top_edge).draw2(g,
          getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + cornerX,
          getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + cornerY,
          ImageManager.getImage(Images.new_game_top_edge).getWidth(),
          getHeight() + CFG.PADDING,
          true,
          true);

      g.setColor(new Color(0, 0, 0, 0.45f));
      ImageManager.getImage(Images.gradient).draw(g,
          getPosX() + 2 + cornerX,
          getPosY() - ImageManager.getImage(Images.gradient).getHeight() + cornerY,
          getWidth() - 4,
          getHeight() / 4);
      ImageManager.getImage(Images.pix255_255_255).draw(g,
          getPosX() + 2 + cornerX,
          getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + cornerY,
          getWidth() - 4,
          1);
      g.setColor(Color.WHITE);
      // Once the animation has finished, the frame is drawn unclipped and only the menu contents
      // go between beginClip and endClip.
      this.beginClip(g, cornerX, cornerY, active);
      this.drawMenu(g, cornerX, cornerY, active);
      g.setColor(Color.WHITE);

      this.endClip(g, cornerX, cornerY, active);
    }
  }

  @Override
  protected void drawScrollPos(SpriteBatch g, int cornerX, int cornerY, boolean active) {
    // The scroll position indicator is drawn only while the dialog is the active menu.
    if (active) {
      super.drawScrollPos(g, cornerX, cornerY, active);
    }
  }



  /**
   * Half of the inner width; Cancel and Confirm are each sized from it, so both take about half of
   * the dialog.
   */
  protected final int getElementW() {
    return getW() / 2;
  }

  /**
   * The inner width is the menu width minus 4, matching the 2 px frame overhang on each side drawn
   * in draw.
   */
  protected final int getW() {
    return this.getWidth() - 4;
  }

  @Override
  protected void setVisible(boolean visible) {
    super.setVisible(visible);
    // Hiding the dialog hides every child element too; showing it again does not turn them back on
    // here.
    if (!visible) {
      for (int i = 0; i < this.getMenuElementsSize(); i++) {
        this.getMenuElement(i).setVisible(false);
      }
    }
  }

  /**
   * Left empty so the updateLanguage call in the constructor changes no element text; the button
   * labels and title keep the strings read when they were built.
   */
  @Override
  protected void updateLanguage() {
  }
}
