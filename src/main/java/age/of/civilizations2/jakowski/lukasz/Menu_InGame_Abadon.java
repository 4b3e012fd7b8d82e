/*
 * Builds the centred confirmation window for abandoning a province, with an info button that jumps
 * the map to the province, a Cancel button and a Confirm button. The second constructor fills
 * three elements in a fixed order, and actionElement relies on that order by counting indices back
 * from the end of the list. The province id is kept in a static field, so every instance shares it
 * and the latest constructor call wins. Opening the window stamps a shared timestamp in
 * Menu_InGame_OfferAlliance, which draw then uses to reveal the window top-down over 200 ms.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_Abadon extends SliderMenu {

    /**
     * Static, so it is shared by all instances and overwritten by each call to the two-argument
     * constructor; the no-argument constructor leaves it unchanged.
     */
    protected static int iProvinceID = -1;
    private int iOnCivID;

    /**
     * Builds a plain variant holding only a flag frame under a "Relations" title, with no province
     * or civ set.
     */
    protected Menu_InGame_Abadon() {

        iOnCivID = -1;

        List<MenuElement> menuElements = new ArrayList<>();

        int width = CFG.CIV_INFO_MENU_WIDTH * 2;
        int posX, posY;

        posX = CFG.PADDING;
        posY = CFG.PADDING;

        int menuTitleHeight;

        menuElements.add(new Button_Flag_JustFrame(posX, posY, true));

        posY += menuElements.get(menuElements.size() - 1).getHeight();

        // Title strip height: the top_left2 image height, plus padding above and below, plus three
        // fifths of a button height.
        menuTitleHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("Relations"), CFG.BUTTON_HEIGHT * 3 / 5, true, true);

        posX = CFG.GAME_WIDTH / 2 - width / 2;
        int height;
        // If the content bottom plus padding and title would pass the screen height minus one
        // button row and two paddings, the height is clamped to the space left, but never below
        // six text rows. For example, with GAME_HEIGHT 720, BUTTON_HEIGHT 60, PADDING 10, a title
        // of 80 and a content bottom of 600: 690 > 640, so height = max(560, (TEXT_HEIGHT + 20) *
        // 6).
        if (menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + menuTitleHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) {
            height = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menuTitleHeight, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        } else {
            height = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        }

        initMenu(title, posX, menuTitleHeight, width, height, menuElements, false, true);

        updateLanguage();
    }

    /**
     * Element order matters: index 0 is the abandon info button, index 1 is Cancel and index 2 is
     * Confirm, which matches the id checks in actionElement.
     */
    protected Menu_InGame_Abadon(int iOnCivID, int iProvinceID) {

        List<MenuElement> menuElements = new ArrayList<>();

        this.iOnCivID = iOnCivID;
        Menu_InGame_Abadon.iProvinceID = iProvinceID;

        int width = CFG.CIV_INFO_MENU_WIDTH * 2;
        int posX, posY;

        posX = 0;
        posY = 0;

        // Shows the current turn player's civ and the given province, and spans the full inner
        // width (two element widths).
        menuElements.add(new Button_Diplomacy_Abadon(CFG.langManager.get("Abandon") + ": ", Double.toString(0), CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iProvinceID, 2, 0, CFG.BUTTON_WIDTH * 2) {

            @Override
            protected int getWidth() {
                return getElementW() * 2;
            }
        });

        posY = posY + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;

        String text = CFG.langManager.get("Cancel");
        // Cancel sits in the left half, inset by PADDING + 2. Its width is one half minus one and
        // a half paddings, so the two buttons leave a gap between them.
        menuElements.add(new Button_FlagActionSliderStyle(text, -1, posX + CFG.PADDING + 2, posY, CFG.BUTTON_WIDTH, true) {

            @Override
            protected int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        text = CFG.langManager.get("Confirm");
        // The x of 2 passed here is not used for placement, because getPosX is overridden below to
        // put this button in the right half.
        menuElements.add(new Button_FlagActionSliderStyle(text, -1, 2, posY, CFG.BUTTON_WIDTH, true) {

            @Override
            protected int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

            // The hover tooltip is one row holding the flag of iOnCivID followed by the
            // abandon-province label.
            @Override
            protected void buildElementHover() {
                List<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
                List<MenuElement_Hover_v2_Element_Type> elementsTypes = new ArrayList<>();

                elementsTypes.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID));
                elementsTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AbandonProvince"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));

                elements.add(new MenuElement_Hover_v2_Element2(elementsTypes));

                elementsTypes.clear();

                menuElementHover = new MenuElement_Hover_v2(elements);
            }

            @Override
            protected void drawText(SpriteBatch sb, int moveX, int moveY, boolean active) {
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(sb, getText(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.8 / 2.0) + moveX, getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2.0f) + moveY, getColor(active));
                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            protected boolean getClickable() {
                return true;
            }

            @Override
            protected int getPosX() {
                // Starts the button just past the left half: getElementW() plus half a padding.
                return Menu_InGame_Abadon.this.getElementW() + CFG.PADDING / 2;
            }
        });

        int menuTitleHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("AbandonProvince"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {

            @Override
            protected void draw(SpriteBatch sb, int moveX, int posX, int posY, int width, boolean active) {
                ImageManager.getImage(Images.dialog_title).draw2(sb, posX - 2 + moveX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(sb, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + moveX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                sb.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE.b, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(sb, posX + moveX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
                sb.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE.b, 0.375f));
                ImageManager.getImage(Images.gradient).draw(sb, posX + moveX, posY - (getHeight() * 2 / 3) - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);

                sb.setColor(new Color(0f, 0f, 0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(sb, posX + moveX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(sb, posX + moveX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
                sb.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(sb, posX + moveX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                sb.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(sb, posX + moveX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(sb, posX + moveX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(sb, posX + width - width / 2 + moveX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);

                sb.setColor(Color.WHITE);
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(sb, getText(), (int) (width - getTextWidth() * 0.8f) / 2 + posX + moveX, posY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }
        };

        posX = CFG.GAME_WIDTH / 2 - width / 2;
        int height;
        // Same height clamp as in the first constructor, measured from the bottom of the last
        // element, which is the Confirm button.
        if (menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + menuTitleHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) {
            height = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menuTitleHeight, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        } else {
            height = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        }

        initMenu(title, posX, menuTitleHeight, width, height, menuElements, true, true);

        updateLanguage();

        // Passes each element's own current value back through setCurrent, so whatever setCurrent
        // does runs once with the starting values. Element 0 is skipped.
        for (int i = 1; i < getMenuElementsSize(); i++) {
            getMenuElement(i).setCurrent(getMenuElement(i).getCurrent());
        }

        // Resets the shared timestamp so that draw plays the 200 ms opening reveal for this
        // window.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    protected final void actionElement(int id) {

        if (id == getMenuElementsSize() - 1) {

            CFG.setDialogType(Dialog.ABADON);
        } else if (id == getMenuElementsSize() - 2) {

            setVisible(false);
        } else {

            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }
    }

    @Override
    protected void draw(SpriteBatch sb, int moveX, int moveY, boolean active) {

        // During the first 200 ms after opening, the window is drawn inside a scissor rectangle
        // that grows downward from its top edge.
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {

            // The y value converts the top-down UI position to the bottom-up scissor coordinates,
            // and the negative height extends the rectangle downward. For example, at 100 ms with
            // a height of 200 and PADDING 10, it reveals 210 * 0.5 = 105 px.
            Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));
            // Flushes the sprites already batched so that the new scissor rectangle does not clip
            // them.
            sb.flush();
            // This pushed rectangle takes the place of the beginClip call used in the steady
            // branch, and the frame ends with the same endClip call.
            ScissorStack.pushScissors(scissors);

            sb.setColor(Color.WHITE);

            // Frame drawn 2 px wider on each side than the menu, from a stretched top-edge image
            // plus its mirrored right cap, extending PADDING below the content.
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() - 2 + moveX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + moveY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + moveX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + moveY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            sb.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(sb, getPosX() + 2 + moveX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + moveY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + 2 + moveX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + moveY, getWidth() - 4, 1);

            sb.setColor(Color.WHITE);
            drawMenu(sb, moveX, moveY, active);
            sb.setColor(Color.WHITE);

            CFG.setRender_3(true);
            endClip(sb, moveX, moveY, active);
        } else {

            sb.setColor(Color.WHITE);

            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() - 2 + moveX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + moveY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + moveX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + moveY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            sb.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(sb, getPosX() + 2 + moveX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + moveY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + 2 + moveX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + moveY, getWidth() - 4, 1);

            sb.setColor(Color.WHITE);
            beginClip(sb, moveX, moveY, active);

            drawMenu(sb, moveX, moveY, active);
            sb.setColor(Color.WHITE);

            endClip(sb, moveX, moveY, active);
        }
    }

    @Override
    protected void drawScrollPos(SpriteBatch sb, int moveX, int moveY, boolean active) {

        if (active) {
            // The scroll position indicator is drawn only while the pointer is over the menu.
            super.drawScrollPos(sb, moveX, moveY, active);
        }
    }

    /**
     * Half of the inner width. For example, a menu width of 400 gives getW() = 396 and
     * getElementW() = 198.
     */
    protected final int getElementW() {

        return getW() / 2;
    }

    protected final int getW() {

        // Inner width: the menu width minus 4.
        return getWidth() - 4;
    }

    @Override
    protected void setVisible(boolean visible) {

        super.setVisible(visible);

        // Hiding the menu also marks every element hidden. Showing it does not make the elements
        // visible again.
        if (!visible) {

            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }

    @Override
    protected void updateLanguage() {

    }
}
